/** Stand-in for Xiaomi's MiPushClient (push service, not rebuilt): registering only logs that push is unavailable. */
package com.xiaomi.mipush.sdk;

import android.content.Context;
import android.util.Log;

public class MiPushClient {
    private MiPushClient() {
    }

    public static void registerPush(Context context, String appId, String appKey) {
        Log.i("MiPushClient", "push is not available here; registerPush(" + appId + ") ignored");
    }
}

/*
 * Starts the Umeng SDK with a fixed app key and channel as a phone device, passing null as the
 * last argument.
 */
package com.valnora.geography.util.ums;

import android.content.Context;

import com.umeng.commonsdk.UMConfigure;

/**
 * 友盟统计. Called only once the user has agreed to the privacy policy.
 */
public class UmsHelper {
    private static final String APP_KEY = "YOUR_UMENG_APPKEY";
    private static final String CHANNEL = "simplified";

    public static void init(Context context) {
        UMConfigure.init(context, APP_KEY, CHANNEL, UMConfigure.DEVICE_TYPE_PHONE, null);
    }
}

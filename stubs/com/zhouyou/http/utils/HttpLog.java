/**
 * Stand-in for RxEasyHttp's HttpLog (not served): android.util.Log under the tag given to
 * EasyHttp.debug, silent unless debug is on.
 */
package com.zhouyou.http.utils;

import android.util.Log;

public final class HttpLog {
    private static volatile String tag = "RxEasyHttp";
    private static volatile boolean enabled;

    private HttpLog() {
    }

    public static void init(String logTag, boolean on) {
        tag = logTag;
        enabled = on;
    }

    public static void i(String msg) {
        if (enabled) Log.i(tag, String.valueOf(msg));
    }
}

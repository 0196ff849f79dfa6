/*
 * Asks the connectivity service for the active network and reports whether it is connected. A
 * missing service and no active network both count as offline.
 */
package com.valnora.geography.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.valnora.geography.UILApplication;

/**
 * 网络检测
 */
public class NetworkDetector {

    /**
     * True when the device has a connected network.
     */
    public static boolean detect() {
        ConnectivityManager manager = (ConnectivityManager) UILApplication.getInstance()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}

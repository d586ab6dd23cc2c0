/*
 * Tells whether the active network is connected, using the application context so callers need no
 * context of their own.
 */
package com.bravivan.water_monitoring_app.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.bravivan.water_monitoring_app.base.BaseApplication;

/**
 * 网络状态
 */
public class NetUtils {

    /**
     * 当前是否有可用网络
     */
    public static boolean isNetwork() {
        ConnectivityManager manager = (ConnectivityManager) BaseApplication.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Null when there is no active network, which counts as offline.
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}

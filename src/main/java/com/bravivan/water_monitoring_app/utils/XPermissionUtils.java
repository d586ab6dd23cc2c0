/*
 * Opens the system's app-details settings screen for this package so the user can grant
 * permissions by hand.
 */
package com.bravivan.water_monitoring_app.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import java.util.List;

/**
 * 权限相关
 */
public class XPermissionUtils {

    /**
     * 打开本应用的系统设置页, 让用户手动开启权限
     */
    public static void turnOnSettings(Activity activity, List<String> permissions, int requestCode) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
        // When the user leaves the settings screen, the activity's onActivityResult receives this
        // requestCode.
        activity.startActivityForResult(intent, requestCode);
    }
}

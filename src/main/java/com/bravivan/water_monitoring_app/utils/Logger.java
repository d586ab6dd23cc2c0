/*
 * Writes to Logcat at info level or at a given level; String.valueOf makes a null message print as
 * "null" instead of failing.
 */
package com.bravivan.water_monitoring_app.utils;

import android.util.Log;

/**
 * 日志输出
 */
public class Logger {

    public static void show(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    /**
     * level 为 android.util.Log 的级别, 如 Log.DEBUG (3)
     */
    public static void show(String tag, String msg, int level) {
        Log.println(level, tag, String.valueOf(msg));
    }
}

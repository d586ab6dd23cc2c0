/*
 * Keeps a static list of the activities that register themselves, so finishAll can finish all of
 * them at once and then empty the list.
 */
package com.bravivan.water_monitoring_app.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * 保存所有打开的页面, 以便一次全部关闭 (退出登录, 登录失效)
 */
public class ActivityCollector {

    /**
     * Static, so it holds each registered activity until it is removed or finishAll runs; adding
     * one twice leaves two entries.
     */
    private static final List<Activity> activities = new ArrayList<>();

    public static void addActivity(Activity activity) {
        activities.add(activity);
    }

    public static void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    /**
     * 关闭所有页面
     */
    public static void finishAll() {
        // Iterates over a copy so a removeActivity call during the loop cannot change the list
        // being walked.
        for (Activity activity : new ArrayList<>(activities)) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        activities.clear();
    }
}

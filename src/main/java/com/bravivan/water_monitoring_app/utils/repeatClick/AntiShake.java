/*
 * Drops repeated taps; check remembers one last id and one last time, shared by every caller in
 * the process.
 */
package com.bravivan.water_monitoring_app.utils.repeatClick;

import android.os.SystemClock;

/**
 * 防止重复点击
 */
public class AntiShake {

    /**
     * 两次点击的最短间隔 (毫秒)
     */
    private static final long INTERVAL = 1000;

    private static Object lastId;
    private static long lastTime;

    /**
     * 同一个 id 在间隔内再次点击时返回 true (应忽略)
     */
    public static boolean check(Object id) {
        // elapsedRealtime is not affected by changes to the wall clock.
        long now = SystemClock.elapsedRealtime();
        // Example: the same id at 0 ms and 600 ms gives true, and at 1200 ms false. A blocked tap
        // does not update lastTime. A different id or null always passes and becomes the new last
        // id.
        if (id != null && id.equals(lastId) && now - lastTime < INTERVAL) {
            return true;
        }
        lastId = id;
        lastTime = now;
        return false;
    }
}

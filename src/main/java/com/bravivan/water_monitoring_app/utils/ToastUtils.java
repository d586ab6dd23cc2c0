/*
 * Shows a short toast from any thread by posting it to the main looper when the caller is
 * elsewhere.
 */
package com.bravivan.water_monitoring_app.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/**
 * 提示文字, 可在任意线程调用 (拦截器在网络线程中调用)
 */
public class ToastUtils {

    public static void showToast(final Context context, final String msg) {
        // A null context shows nothing.
        if (context == null) {
            return;
        }
        // On the main thread the toast shows at once; from any other thread it is posted and shows
        // later, after this method has returned.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
        } else {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
                }
            });
        }
    }
}

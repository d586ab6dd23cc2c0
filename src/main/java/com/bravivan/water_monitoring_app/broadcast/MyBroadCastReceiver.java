/*
 * Shows a short toast saying the alarm was turned off for every broadcast received, ignoring the
 * intent.
 */
package com.bravivan.water_monitoring_app.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

public class MyBroadCastReceiver extends BroadcastReceiver {
    /**
     * Android needs this public no-argument constructor to create a receiver declared in the
     * manifest.
     */
    public MyBroadCastReceiver() {
    }

    @Override
    public void onReceive(Context context, Intent intent) {

        Toast.makeText(context, "已关闭警报", Toast.LENGTH_SHORT).show();

    }
}

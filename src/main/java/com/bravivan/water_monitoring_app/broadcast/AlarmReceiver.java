/*
 * Starts the alarm playback service whenever any broadcast reaches this receiver.
 */
package com.bravivan.water_monitoring_app.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.bravivan.water_monitoring_app.service.PlayingMusicServices;

public class AlarmReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // 启动播放警报音乐的服务
        Intent mediaService = new Intent(context, PlayingMusicServices.class);
        // If the service is already running, Android delivers another start to it instead of
        // creating a second one.
        context.startService(mediaService);
    }
}

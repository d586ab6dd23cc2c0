/*
 * Raises alarms as a started service. onCreate creates the notification channel, registers with
 * the default EventBus and registers a receiver for the "com.complete" action. Each warning event
 * starts a looping alarm ringtone and posts a notification whose button sends that action back to
 * this package. That broadcast stops and releases the player and clears the app's notifications.
 * mMediaPlayer is the shared state, null whenever nothing is playing, and onDestroy undoes both
 * registrations before releasing the player.
 */
package com.bravivan.water_monitoring_app.service;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 预警警报服务: 收到 "warns-" 开头的 MessageEvent 时播放系统警报铃声并发出通知,
 * 收到 "com.complete" 广播 (通知上的 "关闭警报") 时停止铃声
 */
public class PlayingMusicServices extends Service {

    private static final String WARNING_PREFIX = "warns-";
    private static final String ACTION_COMPLETE = "com.complete";
    private static final String CHANNEL_ID = "warning";

    /**
     * Null means no alarm is playing; startAlarm uses this as its guard and stopAlarm sets it back
     * to null.
     */
    private MediaPlayer mMediaPlayer;
    private NotificationManager mNotificationManager;

    /**
     * 关闭警报
     */
    private final BroadcastReceiver mCompleteReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            stopAlarm();
            // cancelAll removes every notification this app posted, not only the one whose button
            // was pressed.
            mNotificationManager.cancelAll();
        }
    };

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null refuses binding, so the service can only be started.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // Notification channels exist only from Android O; the builder below names this channel,
        // so it has to exist before the first warning on those versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            mNotificationManager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "预警提醒", NotificationManager.IMPORTANCE_HIGH));
        }
        EventBus.getDefault().register(this);
        IntentFilter filter = new IntentFilter(ACTION_COMPLETE);
        // From Android 13 a receiver must declare whether it is exported; RECEIVER_NOT_EXPORTED
        // keeps broadcasts from other apps out.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(mCompleteReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(mCompleteReceiver, filter);
        }
    }

    /**
     * 预警消息: 响铃并显示预警内容
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        String message = event.getMessage();
        // A null message or one without the prefix is ignored. Example: "warns-水位超限" rings and
        // shows "水位超限".
        if (message != null && message.startsWith(WARNING_PREFIX)) {
            String text = message.substring(WARNING_PREFIX.length());
            startAlarm();
            showNotification(text);
        }
    }

    /**
     * 循环播放系统警报铃声, 正在播放时不重复开始
     */
    private void startAlarm() {
        // A second warning while the alarm loops only adds a notification; the running player is
        // kept as it is.
        if (mMediaPlayer != null) {
            return;
        }
        Uri uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM);
        mMediaPlayer = new MediaPlayer();
        try {
            mMediaPlayer.setDataSource(this, uri);
            mMediaPlayer.setAudioAttributes(new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_ALARM)
                    .build());
            mMediaPlayer.setLooping(true);
            // prepare() runs synchronously; a failure anywhere in the setup lands in the catch
            // below.
            mMediaPlayer.prepare();
            mMediaPlayer.start();
        } catch (Exception e) {
            e.printStackTrace();
            // Releases the half-built player and resets the field to null, so the next warning can
            // try again.
            stopAlarm();
        }
    }

    /**
     * 停止并释放铃声
     */
    private void stopAlarm() {
        if (mMediaPlayer != null) {
            // stop() only runs while playing, but release() runs in every case so the player's
            // resources are freed.
            if (mMediaPlayer.isPlaying()) {
                mMediaPlayer.stop();
            }
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
    }

    /**
     * 显示预警通知, 带 "关闭警报" 按钮 (发送 "com.complete" 广播)
     */
    private void showNotification(String text) {
        Intent intent = new Intent(ACTION_COMPLETE);
        // Restricting the broadcast to this package is what lets the not-exported receiver still
        // get it.
        intent.setPackage(getPackageName());
        // Every warning uses request code 0 and an equal intent, so all these notifications share
        // one PendingIntent.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(this, 0, intent, PendingIntent.FLAG_IMMUTABLE);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(android.R.drawable.ic_dialog_alert)
                .setContentTitle("预警提醒")
                .setContentText(text)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .addAction(0, "关闭警报", pendingIntent);
        // 同一条预警只保留一个通知
        mNotificationManager.notify(text.hashCode(), builder.build());
    }

    @Override
    public void onDestroy() {
        // Unregistering from EventBus first means no new warning can start a player after
        // stopAlarm has released it.
        EventBus.getDefault().unregister(this);
        unregisterReceiver(mCompleteReceiver);
        stopAlarm();
        super.onDestroy();
    }
}

/*
 * Checks the alarm chain around the main screen. The test registers itself on the default EventBus
 * and collects each MessageEvent message in posted. It also holds a created PlayingMusicServices
 * through a ServiceController, so player can read its private media player. The first test
 * supplies a last known GPS fix and a registered alarm sound, then follows the fetched warnings
 * into events, a playing sound and notifications, a repeat after sixty seconds, and the close
 * action. The second test starts without permissions, goes through the prompt and a denial, then
 * grants them. It checks one fetch, no player and no further fetches after the screen is
 * destroyed, and finally that AlarmReceiver starts the service.
 */
package com.bravivan.water_monitoring_app;

import static android.Manifest.permission.ACCESS_COARSE_LOCATION;
import static android.Manifest.permission.ACCESS_FINE_LOCATION;
import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.media.MediaPlayer;
import android.media.RingtoneManager;

import com.bravivan.water_monitoring_app.activity.MainFristActivity;
import com.bravivan.water_monitoring_app.broadcast.AlarmReceiver;
import com.bravivan.water_monitoring_app.service.MessageEvent;
import com.bravivan.water_monitoring_app.service.PlayingMusicServices;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.TreeSet;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

/**
 * Job 13: the warning alarm. Each location fix of the main screen fetches the real-time warnings
 * and posts one "warns-" MessageEvent each; PlayingMusicServices sounds the alarm and shows the
 * text until "com.complete"; AlarmReceiver starts the service.
 */
public class WarningAlarmTest extends AppTestCase {

    /**
     * Application used for permissions, system services and broadcasts.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Every posted MessageEvent message in arrival order; the tests wait on its size.
     */
    private final List<String> posted = new ArrayList<>();
    /**
     * Created in setUp and destroyed in tearDown, so the service exists for the whole test.
     */
    private ServiceController<PlayingMusicServices> service;

    @Before
    public void setUp() {
        // Location and storage permissions are granted by default; the second test denies them
        // again.
        shadowOf(app).grantPermissions(ACCESS_COARSE_LOCATION, ACCESS_FINE_LOCATION, WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE);
        // EventBus.getDefault is shared across tests, so tearDown must unregister this instance.
        EventBus.getDefault().register(this);
        service = Robolectric.buildService(PlayingMusicServices.class).create();
    }

    @After
    public void tearDown() {
        service.destroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * EventBus calls this for each MessageEvent posted while the test is registered.
     */
    @Subscribe
    public void onMessageEvent(MessageEvent event) {
        posted.add(event.getMessage());
    }

    @Test
    public void eachFixFetchesWarningsThatSoundTheAlarmUntilClosed() throws Exception {
        // The GPS fix, set as the last known location below, gives the main screen's location
        // client a position.
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(29.56);
        fix.setLongitude(106.55);
        fix.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        // Registering the default alarm ringtone with a 10000 ms duration lets ShadowMediaPlayer
        // prepare and play it. The second test leaves it unregistered, so there it cannot play.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM)),
                new ShadowMediaPlayer.MediaInfo(10000, 0));
        login("city", "city123");
        Robolectric.buildActivity(MainFristActivity.class).setup();
        // Setting up the main screen starts PlayingMusicServices.
        assertEquals(PlayingMusicServices.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());

        // The city user receives three warnings, each arriving as one event prefixed with warns-.
        waitFor(() -> posted.size() == 3);
        assertEquals(Arrays.asList("warns-东川镇雨量站雨量较大,请准备转移", "warns-南湖镇雨量站雨量较大,请准备转移",
                "warns-西岭镇雨量站雨量较大,请立即转移"), posted);
        MediaPlayer player = player();
        assertTrue(player.isPlaying());
        // Notification texts are compared as a sorted set, so the order in which they were posted
        // does not matter.
        assertEquals(new TreeSet<>(Arrays.asList("东川镇雨量站雨量较大,请准备转移", "南湖镇雨量站雨量较大,请准备转移",
                "西岭镇雨量站雨量较大,请立即转移")), notificationTexts());

        // Advancing 60 seconds triggers the next fetch, which posts the same three warnings again.
        ShadowLooper.idleMainLooper(60, TimeUnit.SECONDS);
        waitFor(() -> posted.size() == 6);
        assertEquals(posted.subList(0, 3), posted.subList(3, 6));

        Notification shown = shadowOf(notifications()).getAllNotifications().get(0);
        assertEquals("关闭警报", shown.actions[0].title.toString());
        // Sending the action's PendingIntent runs the close path: the player ends and is cleared,
        // the notifications go and a toast confirms.
        shown.actions[0].actionIntent.send();
        settle();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
        assertNull(player());
        assertTrue(notificationTexts().isEmpty());
        assertEquals("已关闭警报", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void failedFixFetchesUntilScreenClosesUnplayableAlarmNotifiesReceiverStartsService() throws Exception {
        // No last known location: every fix fails; the alarm sound is not registered: it can't play.
        // The permissions are not held at the start: nothing is fetched until they are granted at the prompt.
        shadowOf(app).denyPermissions(ACCESS_COARSE_LOCATION, ACCESS_FINE_LOCATION, WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE);
        login("county", "county123");
        ActivityController<MainFristActivity> main = Robolectric.buildActivity(MainFristActivity.class).setup();
        ShadowActivity.PermissionsRequest prompt = shadowOf(main.get()).getLastRequestedPermission();
        // The main screen's permission request uses code 104, and the result calls below pass it
        // back.
        assertEquals(104, prompt.requestCode);
        settle();
        assertTrue(posted.isEmpty());
        // denied for good: no new prompt, a dialog points to the settings
        main.get().onRequestPermissionsResult(104, prompt.requestedPermissions, new int[]{-1, -1, -1, -1});
        settle();
        // assertSame shows that no new request was made, since the last prompt is still the same
        // object.
        assertSame(prompt, shadowOf(main.get()).getLastRequestedPermission());
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("尚未开启定位权限，请前往开启"));
        shadowOf(app).grantPermissions(prompt.requestedPermissions);
        // A new int array is all 0, which is PERMISSION_GRANTED in each slot.
        main.get().onRequestPermissionsResult(104, prompt.requestedPermissions, new int[prompt.requestedPermissions.length]);
        // The county user receives a single warning.
        waitFor(() -> posted.size() == 1);
        assertEquals("warns-东川镇雨量站雨量较大,请准备转移", posted.get(0));
        // With no registered sound the player stays null, yet the notification still shows.
        assertNull(player());
        assertEquals(new TreeSet<>(Arrays.asList("东川镇雨量站雨量较大,请准备转移")), notificationTexts());
        // Once the main screen is gone, its location client fetches no more.
        main.pause().stop().destroy();
        // A full minute passes, as long as the wait that produced the repeat in the first test.
        ShadowLooper.idleMainLooper(60, TimeUnit.SECONDS);
        settle();
        assertEquals(1, posted.size());

        // Clears the record so the next started service read is the receiver's, not the one the
        // main screen started.
        shadowOf(app).clearStartedServices();
        // An explicit broadcast addressed to AlarmReceiver.
        app.sendBroadcast(new Intent(app, AlarmReceiver.class));
        settle();
        assertEquals(PlayingMusicServices.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
    }

    /**
     * Reads the private mMediaPlayer field of the service that setUp created; null means there is
     * no player.
     */
    private MediaPlayer player() throws Exception {
        Field field = PlayingMusicServices.class.getDeclaredField("mMediaPlayer");
        field.setAccessible(true);
        return (MediaPlayer) field.get(service.get());
    }

    private NotificationManager notifications() {
        return (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /**
     * Text of every shown notification; the TreeSet sorts the texts and keeps equal ones only
     * once.
     */
    private TreeSet<String> notificationTexts() {
        TreeSet<String> texts = new TreeSet<>();
        for (Notification n : shadowOf(notifications()).getAllNotifications()) {
            texts.add(n.extras.getString(Notification.EXTRA_TEXT));
        }
        return texts;
    }
}

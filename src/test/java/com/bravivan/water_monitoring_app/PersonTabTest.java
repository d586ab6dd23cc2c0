/*
 * Drives the person tab of the main screen under Robolectric as the logged-in county user. Each
 * test first calls openPersonTab, which logs in, builds MainFristActivity, taps the tab button and
 * keeps the activity in a field. nextStarted later reads that activity to find the screen an item
 * launched. The tests check the shown region, version and cache size and the clearing of the
 * cache, the fingerprint switch against the stored preference before and after a fingerprint is
 * enrolled, and both buttons of the logout dialog. Stored values are read back through SpUtils.
 */
package com.bravivan.water_monitoring_app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.hardware.fingerprint.FingerprintManager;
import android.view.View;

import com.bravivan.water_monitoring_app.activity.AboutUsActivity;
import com.bravivan.water_monitoring_app.activity.ChangePasswordActivity;
import com.bravivan.water_monitoring_app.activity.LoginActivity;
import com.bravivan.water_monitoring_app.activity.MainFristActivity;
import com.bravivan.water_monitoring_app.activity.MessageFeedbackActivity;
import com.bravivan.water_monitoring_app.fragment.MainPersonFragment;
import com.bravivan.water_monitoring_app.utils.SpUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowFingerprintManager;
import org.robolectric.shadows.ShadowToast;

/**
 * Job 14: the person tab (MainPersonFragment) of a logged-in county user's main screen; also
 * that its items open the screens of jobs 15 to 17.
 */
public class PersonTabTest extends AppTestCase {

    /**
     * Application context from Robolectric, used both for the cache directory and for the SpUtils
     * reads, so the tests see what the app wrote.
     */
    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * Set by openPersonTab; each test must call it before using this field or nextStarted.
     */
    private MainFristActivity activity;

    @Test
    public void showsRegionVersionAndCacheAndClearsIt() throws IOException {
        // 2048 bytes is 2.0 in units of 1024, which matches the 2.0KB expected on the tab below.
        File cached = new File(app.getCacheDir(), "tiles.bin");
        try (FileOutputStream out = new FileOutputStream(cached)) {
            out.write(new byte[2048]);
        }
        View tab = openPersonTab();
        assertEquals("东川县", text(tab, R.id.tv_name));
        assertEquals("V1.0", text(tab, R.id.tv_version));
        assertEquals("2.0KB", text(tab, R.id.tv_cache));
        // Tapping the cache size opens a confirm dialog, and only its positive button clears the
        // cache; the toast, the 0B text and the deleted file are then checked.
        click(tab.findViewById(R.id.tv_cache));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_tv_positive));
        assertEquals("清除缓存成功", ShadowToast.getTextOfLatestToast());
        assertEquals("0B", text(tab, R.id.tv_cache));
        assertFalse(cached.exists());

        // Parallel arrays: items[i] must launch screens[i], so both keep the same length and
        // order.
        int[] items = {R.id.ll_passWord, R.id.ll_opinion, R.id.ll_aboutus};
        Class<?>[] screens = {ChangePasswordActivity.class, MessageFeedbackActivity.class, AboutUsActivity.class};
        for (int i = 0; i < items.length; i++) {
            click(tab.findViewById(items[i]));
            // getNextStartedActivity takes the intent off Robolectric's queue, so each pass sees
            // only the launch from its own tap.
            assertEquals(screens[i].getName(), nextStarted(activity));
        }
    }

    @Test
    public void fingerprintSwitchStaysOnOnlyWithEnrolledFingerprint() {
        View tab = openPersonTab();
        View fingerprintSwitch = tab.findViewById(R.id.switch_phone);
        // No fingerprint hardware is reported yet, so the tap is refused; reading with a default
        // of true makes the check fail if false was never stored.
        click(fingerprintSwitch);
        assertFalse(SpUtils.getBoolean(app, "switchFingerprint", true));
        // Reporting hardware and one enrolled fingerprint through the shadow lets the next tap be
        // accepted.
        ShadowFingerprintManager fingerprints = Shadow.extract(activity.getSystemService(FingerprintManager.class));
        fingerprints.setIsHardwareDetected(true);
        fingerprints.setDefaultFingerprints(1);
        // the refused switch went back off, so this tap turns it on
        click(fingerprintSwitch);
        // A default of false here means the assertion passes only if true was written.
        assertTrue(SpUtils.getBoolean(app, "switchFingerprint", false));
        click(fingerprintSwitch);
        assertFalse(SpUtils.getBoolean(app, "switchFingerprint", true));
    }

    @Test
    public void versionCheckGoesOnAndLogoutReturnsToLogin() {
        View tab = openPersonTab();
        click(tab.findViewById(R.id.ll_version));
        settle();
        assertFalse(activity.isFinishing());

        click(tab.findViewById(R.id.tv_exit));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_tv_negative));
        assertFalse(activity.isFinishing());
        assertEquals("2", SpUtils.getString(app, "GroupId", null));

        click(tab.findViewById(R.id.tv_exit));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_tv_positive));
        // Confirming finishes the screen, starts LoginActivity and removes the session keys
        // checked below.
        assertTrue(activity.isFinishing());
        assertEquals(LoginActivity.class.getName(), nextStarted(activity));
        // Each key is passed as the assertion message, so a failure names the key that was left
        // behind.
        for (String key : new String[]{"token", "GroupId", "loginCountryName"}) {
            assertNull(key, SpUtils.getString(app, key, null));
        }
    }

    /** Logs the county user in, opens the main screen and taps its person tab; returns the tab. */
    private View openPersonTab() {
        // Login stores the session values that MainFristActivity and its person tab read.
        login("county", "county123");
        activity = Robolectric.buildActivity(MainFristActivity.class).setup().get();
        // Lets the screen's startup work finish before the tab button is tapped.
        settle();
        click(activity.findViewById(R.id.rb_me));
        return tab(activity, MainPersonFragment.class).getView();
    }

    /**
     * Returns the class name of the next activity this one started, or null when none is queued.
     */
    private static String nextStarted(Activity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }
}

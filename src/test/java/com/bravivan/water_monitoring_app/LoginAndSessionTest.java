/*
 * Drives the login screen and the main screen under Robolectric against the backend that
 * AppTestCase starts. It checks what a login leaves in SpUtils, which tab fragments the main
 * screen shows for each stored GroupId, and how a rejected token ends the session. Two tests call
 * login, which stores token, GroupId and loginCountryName the way the login screen does, and then
 * build MainFristActivity so its startup requests use those keys. The session test writes the keys
 * itself instead. The helpers submit, startedClass and shown fill the form, consume the next
 * started intent and find the single visible tab fragment.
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
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.bravivan.water_monitoring_app.activity.LoginActivity;
import com.bravivan.water_monitoring_app.activity.MainFristActivity;
import com.bravivan.water_monitoring_app.fragment.MainMapFragment;
import com.bravivan.water_monitoring_app.fragment.MainPersonFragment;
import com.bravivan.water_monitoring_app.fragment.MainRainfallFragment;
import com.bravivan.water_monitoring_app.fragment.MainRainfallTwoFragment;
import com.bravivan.water_monitoring_app.fragment.MainStatisticalFragment;
import com.bravivan.water_monitoring_app.fragment.MainStatisticalTwoFragment;
import com.bravivan.water_monitoring_app.utils.SpUtils;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Jobs 1 (log in), 2 (the main screen's tabs by group), 3 (county list of group "4") and 18
 * (a "-1" reply ends the session).
 */
public class LoginAndSessionTest extends AppTestCase {

    /**
     * The Robolectric application, used as the Context for reading and writing the SpUtils keys
     * that the screens share.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    @Test
    public void loginOpensMainScreenAndStoresKeys() {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        submit(activity, "city", "city123");
        // The login reply arrives on a background thread, so the test polls until a started intent
        // is queued. peek leaves the intent in place for startedClass to consume.
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(MainFristActivity.class.getName(), startedClass(activity));
        assertTrue(activity.isFinishing());
        // These values come from the backend's data for the city account, and they are the keys
        // the main screen reads on startup.
        assertEquals("4", SpUtils.getString(app, "GroupId", ""));
        assertEquals("临江市", SpUtils.getString(app, "loginCountryName", ""));
        assertFalse(SpUtils.getString(app, "token", "").isEmpty());
    }

    @Test
    public void emptyFieldOrWrongPasswordIsTold() {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // An empty user name is rejected before anything is sent. The next submit shows that a
        // password of only a space also counts as missing.
        submit(activity, "", "city123");
        assertEquals("请输入用户名", ShadowToast.getTextOfLatestToast());
        submit(activity, "city", " ");
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        // nothing was sent: a request shows its loading dialog
        assertNull(ShadowDialog.getLatestDialog());
        // Well-formed but wrong credentials do reach the backend, so the error toast has to be
        // awaited rather than read at once.
        submit(activity, "city", "city321");
        waitFor(() -> "用户名或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        // getNextStartedActivity both checks and consumes the intent. Null means the failed login
        // started nothing and the screen stays open.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void countyUserTabsShowOneAtATime() {
        login("county", "county123");
        // The controller is kept so that the same activity can be recreated later, as on a
        // configuration change.
        ActivityController<MainFristActivity> controller = Robolectric.buildActivity(MainFristActivity.class).setup();
        MainFristActivity activity = controller.get();
        // This uses settle rather than waitFor because there is no single condition to poll, only
        // replies that are already under way.
        settle();
        assertEquals(MainStatisticalTwoFragment.class, shown(activity).getClass());
        // tabs and fragments are parallel arrays: clicking tabs[i] must leave exactly fragments[i]
        // visible. The last entry goes back to the first tab.
        int[] tabs = {R.id.rb_map, R.id.rb_warning, R.id.rb_me, R.id.rb_main};
        Class<?>[] fragments = {MainMapFragment.class, MainRainfallFragment.class, MainPersonFragment.class,
                MainStatisticalTwoFragment.class};
        for (int i = 0; i < tabs.length; i++) {
            click(activity.findViewById(tabs[i]));
            assertEquals(fragments[i], shown(activity).getClass());
        }
        // group "2" fetches no county list
        assertTrue(SpUtils.getDataList(app, "Area_id").isEmpty());

        // recreated, the screen shows its new first tab alone, none of the restored ones
        MainFristActivity recreated = controller.recreate().get();
        settle();
        // shown only looks at visible fragments, so this count of one is what rules out restored
        // fragments lingering hidden beside the new one.
        assertEquals(1, recreated.getSupportFragmentManager().getFragments().size());
        assertEquals(MainStatisticalTwoFragment.class, shown(recreated).getClass());
        // a group with no tab set shows no tab, and a tapped tab does nothing
        SpUtils.setString(app, "GroupId", "9");
        MainFristActivity noTabs = Robolectric.buildActivity(MainFristActivity.class).setup().get();
        click(noTabs.findViewById(R.id.rb_map));
        // The list is empty, not merely all hidden, so tapping rb_map created no fragment at all.
        assertTrue(noTabs.getSupportFragmentManager().getFragments().isEmpty());
    }

    @Test
    public void cityUserGetsItsTabsAndCountyList() {
        login("city", "city123");
        MainFristActivity activity = Robolectric.buildActivity(MainFristActivity.class).setup().get();
        // The county list reaches SpUtils asynchronously, so the test polls Area_id until it
        // fills. The county test shows that group "2" gets no list.
        waitFor(() -> !SpUtils.getDataList(app, "Area_id").isEmpty());
        // Area_name and Area_id are parallel lists in reply order, so index i of each describes
        // the same county.
        assertEquals(Arrays.asList("东川县", "西岭县", "南湖县"), SpUtils.getDataList(app, "Area_name"));
        assertEquals(Arrays.asList("101", "102", "103"), SpUtils.getDataList(app, "Area_id"));
        assertEquals(MainStatisticalFragment.class, shown(activity).getClass());
        click(activity.findViewById(R.id.rb_warning));
        assertEquals(MainRainfallTwoFragment.class, shown(activity).getClass());
    }

    @Test
    public void unknownTokenEndsTheSession() {
        // The token is written directly, with no login, so the backend does not know it.
        SpUtils.setString(app, "token", "forgotten");
        SpUtils.setString(app, "GroupId", "4");
        SpUtils.setString(app, "loginCountryName", "临江市");
        MainFristActivity activity = Robolectric.buildActivity(MainFristActivity.class).setup().get();
        // This waits only for the first LoginActivity start. The two settles that follow give the
        // second "-1" reply time to arrive, so a duplicate toast or login screen would be caught.
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        // the county list and the overview both get "-1": one toast and one login screen
        settle();
        settle();
        int logins = 0;
        // Drains every queued intent and counts only those aimed at LoginActivity. Other
        // activities started along the way are ignored.
        for (Intent next; (next = shadowOf(activity).getNextStartedActivity()) != null; ) {
            if (next.getComponent() != null && LoginActivity.class.getName().equals(next.getComponent().getClassName())) {
                logins++;
            }
        }
        assertEquals(1, logins);
        // A toast count of exactly one shows that the two "-1" replies produced a single toast
        // rather than one each.
        assertEquals(1, ShadowToast.shownToastCount());
        assertEquals("登录已失效，请重新登录", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
        // With null as the default, each key has to be gone (or itself null) for the assertion to
        // pass; a blank value would fail.
        for (String key : new String[]{"token", "GroupId", "loginCountryName"}) {
            assertNull(key, SpUtils.getString(app, key, null));
        }
    }

    private static void submit(LoginActivity activity, String name, String password) {
        ((EditText) activity.findViewById(R.id.et_username)).setText(name);
        ((EditText) activity.findViewById(R.id.et_password)).setText(password);
        // The tap goes through click, so any work the handler posted has run by the time submit
        // returns.
        click(activity.findViewById(R.id.tv_login));
    }

    private static String startedClass(Activity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        // Throws a NullPointerException if nothing was started; the caller's waitFor ensures an
        // intent is queued first.
        return next.getComponent().getClassName();
    }

    /** The one tab fragment not hidden. */
    private static Fragment shown(FragmentActivity activity) {
        Fragment found = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (!f.isHidden()) {
                // A second visible fragment fails the test here, so every caller also checks that
                // tabs replace each other rather than stack.
                assertNull("two tabs shown", found);
                found = f;
            }
        }
        // Returns null when there are no fragments or all of them are hidden; the callers'
        // getClass then throws.
        return found;
    }
}

/*
 * Drives three account screens under Robolectric against the API from RetrofitHelper. It checks
 * feedback submission with its empty-input message, a password change that fails with the wrong
 * old password and then succeeds, and the about screen's labels and back arrow. login, waitFor and
 * the view click come from AppTestCase. The password test restores the original password in a
 * finally block so later logins as county still work.
 */
package com.bravivan.water_monitoring_app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import com.bravivan.water_monitoring_app.activity.AboutUsActivity;
import com.bravivan.water_monitoring_app.activity.ChangePasswordActivity;
import com.bravivan.water_monitoring_app.activity.MessageFeedbackActivity;
import com.bravivan.water_monitoring_app.bean.LoginBean;
import com.bravivan.water_monitoring_app.net.netApi.InterfaceApi;
import com.bravivan.water_monitoring_app.net.netApi.RetrofitHelper;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

/**
 * Jobs 15 (feedback), 16 (change password) and 17 (about us), each screen opened with the
 * login's stored keys.
 */
public class AccountScreensTest extends AppTestCase {

    @Test
    public void feedbackIsSentAndClosesTheScreen() {
        login("county", "county123");
        MessageFeedbackActivity activity = Robolectric.buildActivity(MessageFeedbackActivity.class).setup().get();
        // Submitting with no text first checks the required-field toast before anything is sent.
        click(activity, R.id.tv_submit);
        assertEquals("请输入您要反馈的留言", ShadowToast.getTextOfLatestToast());
        ((EditText) activity.findViewById(R.id.et_content)).setText("  东川镇雨量站读数偏低 ");
        click(activity, R.id.tv_submit);
        // The submission completes asynchronously, so the test waits for the screen to finish
        // instead of asserting at once.
        waitFor(activity::isFinishing);
        assertEquals("问题反馈成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void changedPasswordIsSentAndTheOldOneRefused() {
        LoginBean user = login("county", "county123");
        InterfaceApi api = RetrofitHelper.getInterfaceApi();
        ChangePasswordActivity activity = Robolectric.buildActivity(ChangePasswordActivity.class).setup().get();
        try {
            // The wrong old password comes first; the refusal must leave the screen open for a
            // second attempt.
            changePassword(activity, "county000", "county456");
            waitFor(() -> "原密码错误".equals(ShadowToast.getTextOfLatestToast()));
            assertFalse(activity.isFinishing());
            changePassword(activity, "county123", "county456");
            waitFor(activity::isFinishing);
            assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
            // Asks the server directly, not just the screen: the old password now gets code 400
            // and the new one 200.
            assertEquals("400", api.SUBMIT_LOGIN("county", "county123", "").blockingFirst().getCode());
            assertEquals("200", api.SUBMIT_LOGIN("county", "county456", "").blockingFirst().getCode());
        } finally {
            // Runs even when an assertion fails, changing county456 back to county123 with the
            // token from the first login.
            api.SUBMIT_CHANGE_PASSWORD(user.getToken(), "county456", "county123", "county123").blockingFirst();
        }
    }

    @Test
    public void aboutUsShowsNameAndVersionAndGoesBack() {
        AboutUsActivity activity = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        assertEquals("水情监测", ((TextView) activity.findViewById(R.id.tv_app_name)).getText().toString());
        assertEquals("V1.0", ((TextView) activity.findViewById(R.id.tv_version)).getText().toString());
        click(activity, R.id.titlebar_iv_left);
        // The back arrow's finish() shows in isFinishing at once, so no waiting is needed here.
        assertTrue(activity.isFinishing());
    }

    private static void changePassword(Activity activity, String oldPassword, String newPassword) {
        ((EditText) activity.findViewById(R.id.et_old_password)).setText(oldPassword);
        ((EditText) activity.findViewById(R.id.et_new_password)).setText(newPassword);
        ((EditText) activity.findViewById(R.id.et_yes_password)).setText(newPassword);
        click(activity, R.id.tv_submit);
    }

    /**
     * A tap a second after the last one (the feedback screen ignores a second tap within a
     * second); idling lets ButterKnife take the next tap.
     */
    private static void click(Activity activity, int id) {
        // Robolectric's clock moves forward without real waiting, so this gap adds no time to the
        // test.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        click(activity.findViewById(id));
    }
}

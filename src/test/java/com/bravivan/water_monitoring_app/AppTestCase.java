package com.bravivan.water_monitoring_app;

import static org.junit.Assert.fail;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bravivan.water_monitoring_app.base.BaseApplication;
import com.bravivan.water_monitoring_app.base.BaseBean;
import com.bravivan.water_monitoring_app.bean.LoginBean;
import com.bravivan.water_monitoring_app.net.netApi.RetrofitHelper;
import com.bravivan.water_monitoring_app.utils.SpUtils;

import java.lang.reflect.Field;
import java.util.List;
import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import stubserver.BackendServer;

/**
 * Base of the app's tests: starts the backend stand-in once per JVM on a free loopback port and
 * points the app at it, logs users in through the app's own API, and waits for replies.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {

    static {
        backendUrl();
    }

    /** The backend stand-in's base URL; the first call starts it. */
    public static synchronized String backendUrl() {
        String url = System.getProperty("monitor.base.url");
        if (url == null) {
            url = BackendServer.start(0, "stubs/server/data.json").baseUrl();
            System.setProperty("monitor.base.url", url);
        }
        return url;
    }

    /** Logs in through the app's API and stores the keys as the login screen does. */
    protected static LoginBean login(String name, String password) {
        BaseBean<List<LoginBean>> reply = RetrofitHelper.getInterfaceApi().SUBMIT_LOGIN(name, password, "").blockingFirst();
        LoginBean bean = reply.getData().get(0);
        SpUtils.setString(BaseApplication.getContext(), "token", bean.getToken());
        SpUtils.setString(BaseApplication.getContext(), "GroupId", bean.getGroup_id());
        SpUtils.setString(BaseApplication.getContext(), "loginCountryName", bean.getArea_name());
        return bean;
    }

    /** Runs the main looper until the condition holds (replies arrive on background threads). */
    protected static void waitFor(Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 10000;
        try {
            while (System.currentTimeMillis() < end) {
                ShadowLooper.idleMainLooper();
                if (condition.call()) {
                    return;
                }
                Thread.sleep(20);
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        fail("condition not met in time");
    }

    /** Lets the replies already under way arrive. */
    protected static void settle() {
        for (int i = 0; i < 15; i++) {
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        ShadowLooper.idleMainLooper();
    }

    /** Runs what is left on the main looper, such as ButterKnife's re-enabling of clicks. */
    @After
    public void idleMainLooperAfterTest() {
        ShadowLooper.idleMainLooper();
    }

    /** Taps the view and runs what the tap posted. */
    protected static void click(View view) {
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    /** What a pull does: the spinner starts and the layout's listener runs. */
    protected static void pull(SwipeRefreshLayout layout) throws Exception {
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        layout.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
    }

    /** The main screen's tab fragment of this type. */
    protected static <T extends Fragment> T tab(FragmentActivity activity, Class<T> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError(type.getSimpleName() + " not shown");
    }

    /** The text of the TextView with this id under root. */
    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    /** Every shown text under the view, one line each. */
    protected static String texts(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView tv = (TextView) view;
            CharSequence text = tv.getText().length() > 0 ? tv.getText() : tv.getHint();
            if (text != null && text.length() > 0) {
                out.append(text).append('\n');
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }
}

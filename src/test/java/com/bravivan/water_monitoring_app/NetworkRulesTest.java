/*
 * Checks network rules that sit below the screens: the app's OkHttpClient interceptors reacting to
 * errorCode in a fixed reply, the failure raised when no network is active, and OkHttpCookies
 * surviving Java serialization. reply copies the app's client and appends one interceptor that
 * answers every request itself, so the interceptors ahead of it act on a chosen body without
 * involving the backend. The no-network case is checked twice: once on the API call itself and
 * once as the login screen's toast.
 */
package com.bravivan.water_monitoring_app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.widget.EditText;

import com.bravivan.water_monitoring_app.activity.LoginActivity;
import com.bravivan.water_monitoring_app.net.RetrofitManager;
import com.bravivan.water_monitoring_app.net.cookie.OkHttpCookies;
import com.bravivan.water_monitoring_app.net.gson.ResultException;
import com.bravivan.water_monitoring_app.net.netApi.RetrofitHelper;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import okhttp3.Cookie;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * Job 18's TokenInterceptor (errorCode 10007 and 10002), job 19 (no network) and part of job 20
 * (OkHttpCookies surviving serialization).
 */
public class NetworkRulesTest extends AppTestCase {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void tokenInterceptorActsOnErrorCodes() throws IOException {
        // The callFactory of the app's Retrofit is its OkHttpClient, so the test reuses the app's
        // own interceptors.
        OkHttpClient client = (OkHttpClient) RetrofitManager.getInstance().newRetrofit(backendUrl()).callFactory();
        // A reply with errorCode 10000 is the control case: it must lead to neither a new screen
        // nor a toast.
        reply(client, "{\"errorCode\":10000}");
        assertNull(shadowOf(app).getNextStartedActivity());
        assertNull(ShadowToast.getTextOfLatestToast());
        reply(client, "{\"errorCode\":10007}");
        // The login screen is started on the application rather than on an activity, since no
        // screen takes part in this request.
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        reply(client, "{\"errorCode\":10002}");
        // The toast for 10002 is posted to the main looper, so the looper is run before the toast
        // is read.
        ShadowLooper.idleMainLooper();
        assertEquals("网络请求失败，请稍后再试", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void noNetworkStopsRequestsAndIsTold() {
        // With a null active network, the app sees no connectivity.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        // test() subscribes and records the outcome. The call must fail with the app's
        // ResultException carrying code "-10001", not with a connection error.
        RetrofitHelper.getInterfaceApi().SUBMIT_LOGIN("city", "city123", "").test()
                .assertError(e -> e instanceof ResultException && "-10001".equals(((ResultException) e).getCode()));
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.et_username)).setText("city");
        ((EditText) activity.findViewById(R.id.et_password)).setText("city123");
        activity.findViewById(R.id.tv_login).performClick();
        // Through the screen, the same failure has to surface as a toast, which is awaited because
        // it is delivered on the main looper.
        waitFor(() -> "网络异常，请稍后再试".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void okHttpCookiesSurviveSerialization() throws Exception {
        // One cookie is host-only, secure and httpOnly with an expiry, and the other is
        // domain-wide without any of these, so each kind of field is carried through.
        Cookie[] cookies = {
                new Cookie.Builder().name("sid").value("a1").expiresAt(1893456000000L).hostOnlyDomain("example.org")
                        .path("/app").secure().httpOnly().build(),
                new Cookie.Builder().name("lang").value("zh").domain("example.org").path("/").build()};
        for (Cookie cookie : cookies) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
                out.writeObject(new OkHttpCookies(cookie));
            }
            try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray()))) {
                // Cookie.equals compares every field, so any field lost in the write and read
                // fails the test here.
                assertEquals(cookie, ((OkHttpCookies) in.readObject()).getCookies());
            }
        }
    }

    /** Runs a request through the app's client; the reply is the given body. */
    private static void reply(OkHttpClient client, String json) throws IOException {
        // addInterceptor appends after the app's own interceptors, so this last one answers with a
        // 200 and the given body, and the earlier ones act on that reply.
        OkHttpClient served = client.newBuilder().addInterceptor(chain -> new Response.Builder()
                .request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                .body(ResponseBody.create(MediaType.get("application/json"), json)).build()).build();
        // Only the host of the URL matters here; the response is closed to release its body.
        served.newCall(new Request.Builder().url(backendUrl() + "any").build()).execute().close();
    }
}

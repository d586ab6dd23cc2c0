/*
 * Runs the rest of the chain first, then reads the response body as JSON without consuming it. It
 * opens LoginActivity when errorCode equals NetConstants.TOKEN_INVALID and shows a toast when it
 * equals NetConstants.REQUEST_FAILURE. The response is returned unchanged in every case.
 */
package com.bravivan.water_monitoring_app.net.interceptor;

import android.content.Context;
import android.content.Intent;

import com.bravivan.water_monitoring_app.activity.LoginActivity;
import com.bravivan.water_monitoring_app.base.BaseApplication;
import com.bravivan.water_monitoring_app.net.base.NetConstants;
import com.bravivan.water_monitoring_app.utils.Logger;
import com.bravivan.water_monitoring_app.utils.ToastUtils;

import java.io.IOException;
import java.nio.charset.Charset;

import okhttp3.Interceptor;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;

import org.json.JSONException;
import org.json.JSONObject;

public class TokenInterceptor implements Interceptor {

    private static String TAG = "TokenInterceptor";
    @Override
    public Response intercept(Chain chain) throws IOException {

        Response response = chain.proceed(chain.request());

        //响应体转为 json
        ResponseBody body = response.body();
        BufferedSource source = body.source();
        source.request(Long.MAX_VALUE); // Buffer the entire body.
        Buffer buffer = source.buffer();
        // Reading a clone leaves the original buffer intact, so whoever reads the response body
        // later still gets all of its bytes.
        Buffer clone = buffer.clone();
        String reString = clone.readString(Charset.defaultCharset());

        JSONObject object = null;
        try {

            object = new JSONObject(reString);

        } catch (JSONException e) {

            // A body that is not a JSON object leaves object null, and both errorCode checks below
            // are skipped.
            e.printStackTrace();
        }

        // optInt returns 0 when errorCode is absent or cannot be turned into a number, so such
        // bodies match only if a constant equals 0.
        if (object != null && object.optInt("errorCode") == NetConstants.TOKEN_INVALID ){

            Logger.show(TAG,"--->登录失效");

            GotoLoginActivity(BaseApplication.getContext());
        }


        if (object != null && object.optInt("errorCode") == NetConstants.REQUEST_FAILURE ){
            Logger.show(TAG,"--->请求失败");
            //请求失败
            ToastUtils.showToast(BaseApplication.getContext(),"网络请求失败，请稍后再试");
        }

        return response;
    }

    private void GotoLoginActivity(Context context) {
        // FLAG_ACTIVITY_NEW_TASK lets startActivity work from a context that is not an Activity.
        context.startActivity(new Intent(context, LoginActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

}

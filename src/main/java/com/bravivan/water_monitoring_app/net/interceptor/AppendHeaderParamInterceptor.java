/*
 * Adds a "sign" header, read through SpUtils with the application context, to each outgoing
 * request, then passes the rebuilt request down the chain.
 */
package com.bravivan.water_monitoring_app.net.interceptor;

import com.bravivan.water_monitoring_app.base.BaseApplication;
import com.bravivan.water_monitoring_app.utils.SpUtils;

import java.io.IOException;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class AppendHeaderParamInterceptor implements Interceptor {

    @Override public Response intercept(Chain chain) throws IOException {

        Request request = chain.request();
        // Headers.Builder.add appends rather than replaces, so an existing "sign" header stays
        // next to the new one.
        Headers headers = request.headers().newBuilder().add("sign", SpUtils.getString(BaseApplication.getContext(), "sign","")).build();

        return chain.proceed(request.newBuilder().headers(headers).build());
    }
}

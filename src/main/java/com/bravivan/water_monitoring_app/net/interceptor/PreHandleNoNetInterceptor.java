/*
 * Stops a request before anything is sent when NetUtils reports no network, throwing a
 * ResultException with code -10001 instead of calling proceed.
 */
package com.bravivan.water_monitoring_app.net.interceptor;

import com.bravivan.water_monitoring_app.net.gson.ResultException;
import com.bravivan.water_monitoring_app.utils.NetUtils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

public class PreHandleNoNetInterceptor implements Interceptor {
    @Override public Response intercept(Chain chain) throws IOException {

        //判断是否有网
        if (!NetUtils.isNetwork()) {

            throw new ResultException("-10001","当前网络不通，请确认网络后重试");
        }
        // Only reached when a network is available; the request passes on unchanged.
        return chain.proceed(chain.request());
    }
}

/*
 * Lazily creates one OkHttpClient with three interceptors and a shared timeout, and builds
 * Retrofit instances on it for any base URL. Every API created through newRetrofit therefore
 * shares connections and interceptors.
 */
package com.bravivan.water_monitoring_app.net;

import com.bravivan.water_monitoring_app.net.base.NetConstants;
import com.bravivan.water_monitoring_app.net.interceptor.AppendHeaderParamInterceptor;
import com.bravivan.water_monitoring_app.net.interceptor.PreHandleNoNetInterceptor;
import com.bravivan.water_monitoring_app.net.interceptor.TokenInterceptor;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 创建 Retrofit: RxJava2 + Gson, 共用一个带拦截器的 OkHttpClient
 */
public class RetrofitManager {

    /**
     * volatile, so the double-checked getInstance publishes a fully built instance to other
     * threads.
     */
    private static volatile RetrofitManager instance;

    private final OkHttpClient mOkHttpClient;

    private RetrofitManager() {
        // Interceptors run in the order added: the no-network check, then header parameters, then
        // token handling. CONNECT_TIME_OUT is used for connect, read and write alike, in
        // milliseconds.
        mOkHttpClient = new OkHttpClient.Builder()
                // 无网络时直接结束请求
                .addInterceptor(new PreHandleNoNetInterceptor())
                .addInterceptor(new AppendHeaderParamInterceptor())
                .addInterceptor(new TokenInterceptor())
                .connectTimeout(NetConstants.CONNECT_TIME_OUT, TimeUnit.MILLISECONDS)
                .readTimeout(NetConstants.CONNECT_TIME_OUT, TimeUnit.MILLISECONDS)
                .writeTimeout(NetConstants.CONNECT_TIME_OUT, TimeUnit.MILLISECONDS)
                .build();
    }

    public static RetrofitManager getInstance() {
        // The first check avoids locking once the instance is set; the second, under the lock,
        // stops two threads that both saw null from building two clients.
        if (instance == null) {
            synchronized (RetrofitManager.class) {
                if (instance == null) {
                    instance = new RetrofitManager();
                }
            }
        }
        return instance;
    }

    /**
     * 返回整体按 BaseBean 解析, 由页面自己判断 code
     */
    public Retrofit newRetrofit(String baseUrl) {
        // Each call builds a new Retrofit object, though all share mOkHttpClient, so a caller
        // should keep the result rather than rebuild it per request.
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(mOkHttpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }
}

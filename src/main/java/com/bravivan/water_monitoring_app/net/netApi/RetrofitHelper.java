/*
 * Builds one InterfaceApi at class load and hands that same instance to every caller.
 */
package com.bravivan.water_monitoring_app.net.netApi;

import com.bravivan.water_monitoring_app.net.RetrofitManager;

public  class RetrofitHelper {

/**
 * The system property monitor.base.url, when set, replaces the default base URL.
 */
public static final String BASE_URL = System.getProperty("monitor.base.url", "http://api.monitor-service.example:52765/");

    private static final InterfaceApi mInterfaceApi = RetrofitManager.getInstance().newRetrofit(BASE_URL).create(InterfaceApi.class);

    public static InterfaceApi getInterfaceApi(){

        return mInterfaceApi;
    }
}

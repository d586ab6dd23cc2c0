/*
 * Builds AMap location settings and clients. getDefaultOption asks for continuous, high-accuracy
 * fixes with addresses. initLocation attaches an option and a listener to a new client but does
 * not start it, so the caller has to start it and later stop it.
 */
package com.bravivan.water_monitoring_app.utils;

import android.content.Context;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;

/**
 * 高德定位的参数与客户端
 */
public class LocationUtils {

    /**
     * 连续定位的间隔 (毫秒), 主页每次定位后都会查询一次预警
     */
    private static final long INTERVAL = 60 * 1000;

    /**
     * 默认定位参数: 高精度, 连续定位, 返回地址
     */
    public static AMapLocationClientOption getDefaultOption() {
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // 60 * 1000 = 60,000 ms between fixes; the interval only matters because
        // setOnceLocation(false) keeps the client locating.
        option.setInterval(INTERVAL);
        option.setOnceLocation(false);
        option.setNeedAddress(true);
        return option;
    }

    /**
     * 创建定位客户端并设置参数和回调, 由调用者启动
     */
    public static AMapLocationClient initLocation(Context context, AMapLocationClientOption option, AMapLocationListener listener) {
        AMapLocationClient client = new AMapLocationClient(context);
        client.setLocationOption(option);
        client.setLocationListener(listener);
        return client;
    }
}

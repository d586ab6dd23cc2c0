/*
 * Shared network constants, declared in an interface: a connect timeout, server result codes and
 * application event codes.
 */
package com.bravivan.water_monitoring_app.net.base;

public interface NetConstants {

    /**
     * 基础网络请求配置
     */
    long CONNECT_TIME_OUT = 60000;

    /**
     * 请求成功
     */
    int REQUEST_SUCCESS = 10000;

    /**
     * 请求失败
     */
    int REQUEST_FAILURE = 10002;

    /**
     * 未注册
     */
    int UN_REGISTER = 1;

    /**
     * 更新apk
     */
    int EVENT_INSTALL_UPDATE_APK = 103;

    int TOKEN_INVALID = 10007;
}

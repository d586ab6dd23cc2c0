package com.bravivan.water_monitoring_app.base;

import android.app.Application;
import android.content.Context;

import com.tencent.bugly.Bugly;

/**
 * 应用入口: 保存全局 Context 并初始化 Bugly (崩溃上报与版本更新)
 */
public class BaseApplication extends Application {

    /**
     * Bugly 的 appId, 由系统属性 "bugly.appid" 给出
     */
    private static final String BUGLY_APP_ID = System.getProperty("bugly.appid", "0000000000");

    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        Bugly.init(getApplicationContext(), BUGLY_APP_ID, false);
    }

    /**
     * 全局的 Application Context, 供拦截器和工具类使用
     */
    public static Context getContext() {
        return context;
    }
}

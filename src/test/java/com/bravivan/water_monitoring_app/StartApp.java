package com.bravivan.water_monitoring_app;

import android.app.Activity;

import com.bravivan.water_monitoring_app.activity.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * The README's start command: the launcher activity under Robolectric, against the backend
 * stand-in that AppTestCase starts on this machine; prints what the screen shows.
 */
public class StartApp extends AppTestCase {

    @Test
    public void start() {
        Activity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        settle();
        System.out.println("backend stand-in: " + backendUrl());
        System.out.println("screen " + activity.getClass().getSimpleName() + ":");
        System.out.print(texts(activity.getWindow().getDecorView()));
    }
}

/*
 * Reads and writes the private "config" SharedPreferences file for strings, booleans and string
 * lists. Lists are stored with Gson as one JSON string under their key. Every write uses apply(),
 * so memory is updated at once and the disk write happens in the background.
 */
package com.bravivan.water_monitoring_app.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * SharedPreferences ("config") 的读写
 */
public class SpUtils {

    private static final String NAME = "config";

    private static SharedPreferences getSp(Context context) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static String getString(Context context, String key, String defValue) {
        return getSp(context).getString(key, defValue);
    }

    public static void setString(Context context, String key, String value) {
        getSp(context).edit().putString(key, value).apply();
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return getSp(context).getBoolean(key, defValue);
    }

    public static void setBoolean(Context context, String key, boolean value) {
        getSp(context).edit().putBoolean(key, value).apply();
    }

    /**
     * 删除一个键
     */
    public static void removeString(Context context, String key) {
        // Removes the key whatever type of value it holds.
        getSp(context).edit().remove(key).apply();
    }

    /**
     * 保存字符串列表 (存为 JSON)
     */
    public static void setDataList(Context context, String tag, List<String> dataList) {
        // Example: a list of "a" and "b" is stored as the string ["a","b"].
        getSp(context).edit().putString(tag, new Gson().toJson(dataList)).apply();
    }

    /**
     * 读取字符串列表, 没有保存时为空列表
     */
    public static List<String> getDataList(Context context, String tag) {
        // A key that was never saved gives a new empty list rather than null, so callers can add
        // to it straight away.
        String json = getSp(context).getString(tag, null);
        if (json == null) {
            return new ArrayList<>();
        }
        // The TypeToken subclass keeps the List<String> type for Gson, which a plain List.class
        // would lose to type erasure.
        return new Gson().fromJson(json, new TypeToken<List<String>>() {
        }.getType());
    }
}

// Stand-in for the AMap search SDK (com.amap.api.services.weather): the weather service cannot be
// reached here, so searches are answered from the small table weather.json beside this class.
package com.amap.api.services.weather;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Looks the query's city up in the weather table and answers the listener on the main thread:
 * code 1000 with the live weather, or {@link #CODE_UNKNOWN_CITY} for a place the table lacks.
 * The table holds no forecasts, so a forecast query gets {@link #CODE_NO_DATA}.
 */
public class WeatherSearch {
    public static final int CODE_SUCCESS = 1000;
    public static final int CODE_UNKNOWN_CITY = 1802;
    public static final int CODE_NO_DATA = 1803;
    public static final int CODE_NO_QUERY = 1901;

    /** Receives the answers of {@link #searchWeatherAsyn()}. */
    public interface OnWeatherSearchListener {
        void onWeatherLiveSearched(LocalWeatherLiveResult result, int rCode);

        void onWeatherForecastSearched(LocalWeatherForecastResult result, int rCode);
    }

    private static JSONObject table;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private WeatherSearchQuery query;
    private OnWeatherSearchListener listener;

    public WeatherSearch(Context context) {
    }

    public void setQuery(WeatherSearchQuery query) {
        this.query = query;
    }

    public void setOnWeatherSearchListener(OnWeatherSearchListener listener) {
        this.listener = listener;
    }

    /** Answers the current query later, on the main thread. */
    public void searchWeatherAsyn() {
        final WeatherSearchQuery asked = query;
        final OnWeatherSearchListener to = listener;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (to != null) {
                    answer(asked, to);
                }
            }
        });
    }

    private static void answer(WeatherSearchQuery asked, OnWeatherSearchListener to) {
        if (asked != null && asked.getType() == WeatherSearchQuery.WEATHER_TYPE_FORECAST) {
            // the table holds live weather only
            to.onWeatherForecastSearched(new LocalWeatherForecastResult(null), CODE_NO_DATA);
            return;
        }
        JSONObject place = asked == null || asked.getCity() == null ? null : table().optJSONObject(asked.getCity().trim());
        int code = asked == null ? CODE_NO_QUERY : place == null ? CODE_UNKNOWN_CITY : CODE_SUCCESS;
        LocalWeatherLive live = place == null ? null : new LocalWeatherLive(place.optString("weather"),
                place.optString("temperature"), place.optString("windDirection"), place.optString("windPower"),
                place.optString("humidity"), place.optString("reportTime"));
        to.onWeatherLiveSearched(new LocalWeatherLiveResult(live), code);
    }

    /** The table from the class path, read once. */
    private static synchronized JSONObject table() {
        if (table == null) {
            try (InputStream in = WeatherSearch.class.getResourceAsStream("weather.json")) {
                if (in == null) {
                    throw new IOException("weather.json is not on the class path");
                }
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
                table = new JSONObject(out.toString("UTF-8"));
            } catch (IOException | JSONException e) {
                throw new IllegalStateException("cannot read the weather table", e);
            }
        }
        return table;
    }
}

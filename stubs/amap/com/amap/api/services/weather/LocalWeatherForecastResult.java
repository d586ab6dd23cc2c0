// Stand-in for the AMap search SDK (com.amap.api.services.weather): the answer to a forecast query.
package com.amap.api.services.weather;

/**
 * The forecast found (null: the weather table holds none).
 */
public class LocalWeatherForecastResult {
    private final LocalWeatherForecast forecast;

    LocalWeatherForecastResult(LocalWeatherForecast forecast) {
        this.forecast = forecast;
    }

    public LocalWeatherForecast getForecastResult() {
        return forecast;
    }
}

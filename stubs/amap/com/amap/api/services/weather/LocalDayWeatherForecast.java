// Stand-in for the AMap search SDK (com.amap.api.services.weather): one day of a forecast.
package com.amap.api.services.weather;

/**
 * One forecast day (the stand-in's table holds none, so none is made).
 */
public abstract class LocalDayWeatherForecast {
    public abstract String getDate();

    public abstract String getDayWeather();

    public abstract String getDayTemp();

    public abstract String getNightTemp();
}

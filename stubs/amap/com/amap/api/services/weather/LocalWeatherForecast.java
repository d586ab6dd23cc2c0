// Stand-in for the AMap search SDK (com.amap.api.services.weather): the forecast of one place.
package com.amap.api.services.weather;

import java.util.List;

/**
 * The forecast days of one place (the stand-in's table holds none, so none is made).
 */
public abstract class LocalWeatherForecast {
    public abstract List<LocalDayWeatherForecast> getWeatherForecast();
}

// Stand-in for the AMap search SDK (com.amap.api.services.weather): the live weather of one place.
package com.amap.api.services.weather;

/**
 * Live weather as read from the weather table.
 */
public class LocalWeatherLive {
    /**
     * Unlike AMap's LocalWeatherLive, this stub keeps no province, city or adcode, and has no
     * getters for them.
     */
    private final String weather;
    private final String temperature;
    private final String windDirection;
    private final String windPower;
    private final String humidity;
    private final String reportTime;

    LocalWeatherLive(String weather, String temperature, String windDirection, String windPower,
                     String humidity, String reportTime) {
        this.weather = weather;
        this.temperature = temperature;
        this.windDirection = windDirection;
        this.windPower = windPower;
        this.humidity = humidity;
        this.reportTime = reportTime;
    }

    public String getWeather() {
        return weather;
    }

    public String getTemperature() {
        return temperature;
    }

    public String getWindDirection() {
        return windDirection;
    }

    public String getWindPower() {
        return windPower;
    }

    public String getHumidity() {
        return humidity;
    }

    public String getReportTime() {
        return reportTime;
    }
}

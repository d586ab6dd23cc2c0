// Stand-in for the AMap search SDK (com.amap.api.services.weather): the answer to a live query.
package com.amap.api.services.weather;

/**
 * The live weather found (null when the place is unknown).
 */
public class LocalWeatherLiveResult {
    private final LocalWeatherLive live;

    LocalWeatherLiveResult(LocalWeatherLive live) {
        this.live = live;
    }

    public LocalWeatherLive getLiveResult() {
        return live;
    }
}

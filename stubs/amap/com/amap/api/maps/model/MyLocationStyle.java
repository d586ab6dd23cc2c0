// Stand-in for the AMap map SDK (com.amap.api.maps.model): how the map shows the user's position.
package com.amap.api.maps.model;

/**
 * The interval of the map's own position updates, the kind of position display and whether the
 * position dot shows.
 */
public class MyLocationStyle {
    private long interval = 2000;
    private int myLocationType;
    private boolean showMyLocation = true;

    public MyLocationStyle interval(long interval) {
        this.interval = interval;
        return this;
    }

    public MyLocationStyle myLocationType(int type) {
        this.myLocationType = type;
        return this;
    }

    public MyLocationStyle showMyLocation(boolean show) {
        this.showMyLocation = show;
        return this;
    }

    public long getInterval() {
        return interval;
    }
}

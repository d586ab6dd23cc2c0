// Stand-in for the AMap map SDK (com.amap.api.maps.model): a marker placed on the map.
package com.amap.api.maps.model;

import com.amap.api.maps.AMap;

/**
 * A marker made by {@link AMap#addMarker}: keeps its options and an object of the caller's, and
 * shows or hides its info window through the map.
 */
public class Marker {
    private final AMap map;
    private final MarkerOptions options;
    private Object object;

    public Marker(AMap map, MarkerOptions options) {
        this.map = map;
        this.options = options;
    }

    public MarkerOptions getOptions() {
        return options;
    }

    public LatLng getPosition() {
        return options.getPosition();
    }

    public void setObject(Object object) {
        this.object = object;
    }

    public Object getObject() {
        return object;
    }

    public void showInfoWindow() {
        map.showInfoWindow(this);
    }

    public void hideInfoWindow() {
        map.hideInfoWindow(this);
    }

    public boolean isInfoWindowShown() {
        return map.isInfoWindowShown(this);
    }
}

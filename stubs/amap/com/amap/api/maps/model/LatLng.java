// Stand-in for the AMap map SDK (com.amap.api.maps.model): a point on the earth.
package com.amap.api.maps.model;

/**
 * Latitude and longitude in degrees.
 */
public class LatLng {
    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public String toString() {
        return "lat/lng: (" + latitude + "," + longitude + ")";
    }
}

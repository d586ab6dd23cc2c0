// Stand-in for the AMap map SDK (com.amap.api.maps.model): where the map looks.
package com.amap.api.maps.model;

/**
 * The point at the centre of the map and the zoom level.
 */
public class CameraPosition {
    public final LatLng target;
    public final float zoom;

    public CameraPosition(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}

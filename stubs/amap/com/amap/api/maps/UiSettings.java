// Stand-in for the AMap map SDK (com.amap.api.maps): which map controls show.
package com.amap.api.maps;

/**
 * Keeps the control switches set on it (the stand-in map draws no controls).
 */
public class UiSettings {
    private boolean myLocationButtonEnabled;
    private boolean compassEnabled;

    public void setMyLocationButtonEnabled(boolean enabled) {
        this.myLocationButtonEnabled = enabled;
    }

    public void setCompassEnabled(boolean enabled) {
        this.compassEnabled = enabled;
    }
}

// Stand-in for the AMap location SDK (com.amap.api.location): the listener that receives fixes.
package com.amap.api.location;

/**
 * Receives every fix (or failure) of an {@link AMapLocationClient}, on the main thread.
 */
public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}

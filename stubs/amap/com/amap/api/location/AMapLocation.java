// Stand-in for the AMap location SDK (com.amap.api.location): one fix, or the reason there is none.
package com.amap.api.location;

import android.location.Location;
import android.location.LocationManager;

/**
 * A fix taken from Android's own location. Error code 0 means the fix holds a position; any other
 * code comes with an error text. No reverse geocoding is done, so the address parts are empty.
 */
public class AMapLocation extends Location {
    public static final int LOCATION_SUCCESS = 0;
    /** No provider has a position yet. */
    public static final int ERROR_CODE_FAILURE_LOCATION = 4;
    /** The app holds neither location permission. */
    public static final int ERROR_CODE_FAILURE_LOCATION_PERMISSION = 12;

    private int errorCode;
    private String errorInfo = "success";

    /** A successful fix copied from the given location. */
    public AMapLocation(Location location) {
        super(location);
    }

    /** A failed fix with its code and text. */
    public AMapLocation(int errorCode, String errorInfo) {
        super("amap");
        this.errorCode = errorCode;
        this.errorInfo = errorInfo;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    /** Where the fix came from: 1 satellites, 5 network, 0 none. */
    public int getLocationType() {
        if (errorCode != LOCATION_SUCCESS) {
            return 0;
        }
        return LocationManager.GPS_PROVIDER.equals(getProvider()) ? 1 : 5;
    }

    public String getCountry() {
        return "";
    }

    public String getProvince() {
        return "";
    }

    public String getCity() {
        return "";
    }

    public String getDistrict() {
        return "";
    }

    public String getAddress() {
        return "";
    }
}

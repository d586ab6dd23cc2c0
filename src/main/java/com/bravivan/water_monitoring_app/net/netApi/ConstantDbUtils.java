/*
 * Holds a single shared constant, LOCATION_CAMERA_CODE, set to 104.
 */
package com.bravivan.water_monitoring_app.net.netApi;

public class ConstantDbUtils {

    public static final int LOCATION_CAMERA_CODE = 104;
}

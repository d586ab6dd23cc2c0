// Stand-in for the AMap map SDK (com.amap.api.maps.model): a marker's icon.
package com.amap.api.maps.model;

import android.graphics.Bitmap;

/**
 * The bitmap a marker shows.
 */
public class BitmapDescriptor {
    private final Bitmap bitmap;

    BitmapDescriptor(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public int getWidth() {
        return bitmap.getWidth();
    }

    public int getHeight() {
        return bitmap.getHeight();
    }
}

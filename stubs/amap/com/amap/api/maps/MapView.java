// Stand-in for the AMap map SDK (com.amap.api.maps): the map's view. It shows a plain background
// and holds the markers and info window as child views.
package com.amap.api.maps;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;

/**
 * Holds one {@link AMap}. The owner forwards its lifecycle. A tap that no marker or info window
 * takes is a map click; every touch goes to the map's touch listener.
 */
public class MapView extends FrameLayout {
    private final AMap map;
    private boolean loaded;
    private float downX;
    private float downY;

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        map = new AMap(this);
    }

    public AMap getMap() {
        return map;
    }

    /** Restores the camera that {@link #onSaveInstanceState} kept. */
    public void onCreate(Bundle state) {
        if (state != null && state.containsKey("amap.camera.zoom")) {
            map.setCamera(new LatLng(state.getDouble("amap.camera.lat"), state.getDouble("amap.camera.lng")),
                    state.getFloat("amap.camera.zoom"));
        }
    }

    public void onResume() {
        map.setResumed(true);
    }

    public void onPause() {
        map.setResumed(false);
    }

    public void onDestroy() {
        map.setResumed(false);
        map.clear();
    }

    public void onSaveInstanceState(Bundle out) {
        CameraPosition camera = map.getCameraPosition();
        out.putDouble("amap.camera.lat", camera.target.latitude);
        out.putDouble("amap.camera.lng", camera.target.longitude);
        out.putFloat("amap.camera.zoom", camera.zoom);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        post(new Runnable() {
            @Override
            public void run() {
                map.relayout();
                if (!loaded) {
                    loaded = true;
                    map.mapLoaded();
                }
            }
        });
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        map.touched(event);
        return super.dispatchTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
            downY = event.getY();
        } else if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
            if (Math.abs(event.getX() - downX) <= slop && Math.abs(event.getY() - downY) <= slop) {
                performClick();
                map.clicked(event.getX(), event.getY());
            }
        }
        return true;
    }
}

// Stand-in for the AMap map SDK (com.amap.api.maps): the map controller. No tiles are drawn; the
// map keeps a camera (centre and zoom in Web Mercator) and places markers and info windows as
// views in its MapView.
package com.amap.api.maps;

import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.GradientDrawable;
import android.location.Location;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The map of one {@link MapView}: camera, markers, info window, listeners and display switches.
 */
public class AMap {
    public static final int MAP_TYPE_NORMAL = 1;
    public static final int MAP_TYPE_SATELLITE = 2;
    public static final int MAP_TYPE_NIGHT = 3;

    public interface OnMapLoadedListener {
        void onMapLoaded();
    }

    /** Returns true when it handled the click; otherwise the map shows the marker's info window. */
    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng latLng);
    }

    public interface OnMapTouchListener {
        void onTouch(MotionEvent event);
    }

    public interface OnMyLocationChangeListener {
        void onMyLocationChange(Location location);
    }

    /** Builds a marker's info window: the whole window, or else just its contents. */
    public interface InfoWindowAdapter {
        View getInfoWindow(Marker marker);

        View getInfoContents(Marker marker);
    }

    public interface OnInfoWindowClickListener {
        void onInfoWindowClick(Marker marker);
    }

    /** Width of the whole world in pixels at zoom 0. */
    private static final double TILE = 256;

    private final MapView view;
    private final UiSettings uiSettings = new UiSettings();
    private final List<Marker> markers = new ArrayList<>();
    private final Map<Marker, View> markerViews = new HashMap<>();
    /** Starts over the middle of China. */
    private LatLng target = new LatLng(35, 105);
    private float zoom = 4;
    private float minZoom = 3;
    private float maxZoom = 20;
    private int mapType = MAP_TYPE_NORMAL;
    private int myLocationType;
    private boolean trafficEnabled;
    private boolean indoorMap;
    private boolean myLocationEnabled;
    private boolean resumed;
    private MyLocationStyle myLocationStyle = new MyLocationStyle();
    private AMapLocationClient locationClient;
    private Marker infoMarker;
    private View infoView;

    private OnMapLoadedListener mapLoadedListener;
    private OnMarkerClickListener markerClickListener;
    private OnMapClickListener mapClickListener;
    private OnMapTouchListener mapTouchListener;
    private OnMyLocationChangeListener myLocationChangeListener;
    private InfoWindowAdapter infoWindowAdapter;
    private OnInfoWindowClickListener infoWindowClickListener;

    AMap(MapView view) {
        this.view = view;
        setMapType(MAP_TYPE_NORMAL);
    }

    public void moveCamera(CameraUpdate update) {
        apply(update);
    }

    /** Moves at once (the stand-in does not animate). */
    public void animateCamera(CameraUpdate update) {
        apply(update);
    }

    public CameraPosition getCameraPosition() {
        return new CameraPosition(target, zoom);
    }

    public void setMinZoomLevel(float level) {
        minZoom = level;
        setCamera(target, zoom);
    }

    public void setMaxZoomLevel(float level) {
        maxZoom = level;
        setCamera(target, zoom);
    }

    private void apply(CameraUpdate update) {
        if (update.bounds == null) {
            setCamera(update.target != null ? update.target : target, Float.isNaN(update.zoom) ? zoom : update.zoom);
            return;
        }
        if (update.bounds.southwest == null) {
            return;
        }
        double west = x(update.bounds.southwest.longitude);
        double east = x(update.bounds.northeast.longitude);
        double north = y(update.bounds.northeast.latitude);
        double south = y(update.bounds.southwest.latitude);
        double scale = Math.min(Math.max(1, width() - 2 * update.padding) / (east - west),
                Math.max(1, height() - 2 * update.padding) / (south - north));
        setCamera(new LatLng(lat((north + south) / 2), lon((west + east) / 2)),
                (float) (Math.log(scale / TILE) / Math.log(2)));
    }

    void setCamera(LatLng newTarget, float newZoom) {
        target = newTarget;
        zoom = Math.max(minZoom, Math.min(maxZoom, newZoom));
        relayout();
    }

    // Web Mercator: the world as 0..1 from west and from north.
    private static double x(double longitude) {
        return (longitude + 180) / 360;
    }

    private static double y(double latitude) {
        double sin = Math.sin(Math.toRadians(Math.max(-85, Math.min(85, latitude))));
        return 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
    }

    private static double lon(double x) {
        return x * 360 - 180;
    }

    private static double lat(double y) {
        return Math.toDegrees(Math.atan(Math.sinh((0.5 - y) * 2 * Math.PI)));
    }

    private double worldSize() {
        return TILE * Math.pow(2, zoom);
    }

    private int width() {
        return view.getWidth() > 0 ? view.getWidth() : view.getResources().getDisplayMetrics().widthPixels;
    }

    private int height() {
        return view.getHeight() > 0 ? view.getHeight() : view.getResources().getDisplayMetrics().heightPixels;
    }

    /** Pixel in the MapView of a point. */
    PointF toScreen(LatLng point) {
        double world = worldSize();
        return new PointF((float) ((x(point.longitude) - x(target.longitude)) * world + width() / 2.0),
                (float) ((y(point.latitude) - y(target.latitude)) * world + height() / 2.0));
    }

    /** Point under a pixel of the MapView. */
    LatLng fromScreen(float px, float py) {
        double world = worldSize();
        return new LatLng(lat(y(target.latitude) + (py - height() / 2.0) / world),
                lon(x(target.longitude) + (px - width() / 2.0) / world));
    }

    public Marker addMarker(MarkerOptions options) {
        final Marker marker = new Marker(this, options);
        ImageView icon = new ImageView(view.getContext());
        if (options.getIcon() != null) {
            icon.setImageBitmap(options.getIcon().getBitmap());
        } else {
            icon.setImageDrawable(dot(Color.RED, 16));
        }
        icon.setTag(marker);
        icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (markerClickListener == null || !markerClickListener.onMarkerClick(marker)) {
                    showInfoWindow(marker);
                }
            }
        });
        view.addView(icon, wrap());
        markers.add(marker);
        markerViews.put(marker, icon);
        relayout();
        return marker;
    }

    /** Removes all markers and the info window. */
    public void clear() {
        hideInfoWindow(infoMarker);
        for (View icon : markerViews.values()) {
            view.removeView(icon);
        }
        markers.clear();
        markerViews.clear();
    }

    /** Shows the marker's window from the info-window adapter (nothing shows without one). */
    public void showInfoWindow(final Marker marker) {
        if (!markers.contains(marker)) {
            return;
        }
        hideInfoWindow(infoMarker);
        View window = null;
        if (infoWindowAdapter != null) {
            window = infoWindowAdapter.getInfoWindow(marker);
            if (window == null) {
                window = infoWindowAdapter.getInfoContents(marker);
            }
        }
        if (window == null) {
            return;
        }
        window.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (infoWindowClickListener != null) {
                    infoWindowClickListener.onInfoWindowClick(marker);
                }
            }
        });
        view.addView(window, wrap());
        infoMarker = marker;
        infoView = window;
        relayout();
    }

    public void hideInfoWindow(Marker marker) {
        if (marker != null && marker == infoMarker) {
            view.removeView(infoView);
            infoMarker = null;
            infoView = null;
        }
    }

    public boolean isInfoWindowShown(Marker marker) {
        return marker != null && marker == infoMarker;
    }

    /** Places each marker's icon at its anchor and the info window above its marker. */
    void relayout() {
        for (Marker marker : markers) {
            View icon = markerViews.get(marker);
            boolean shown = marker.getPosition() != null && marker.getOptions().isVisible();
            icon.setVisibility(shown ? View.VISIBLE : View.GONE);
            if (!shown) {
                continue;
            }
            icon.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            PointF p = toScreen(marker.getPosition());
            place(icon, Math.round(p.x - marker.getOptions().getAnchorU() * icon.getMeasuredWidth()),
                    Math.round(p.y - marker.getOptions().getAnchorV() * icon.getMeasuredHeight()));
        }
        if (infoView != null) {
            View icon = markerViews.get(infoMarker);
            infoView.setVisibility(icon.getVisibility());
            infoView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            FrameLayout.LayoutParams at = (FrameLayout.LayoutParams) icon.getLayoutParams();
            place(infoView, at.leftMargin + (icon.getMeasuredWidth() - infoView.getMeasuredWidth()) / 2,
                    at.topMargin - infoView.getMeasuredHeight());
        }
    }

    private static void place(View child, int left, int top) {
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) child.getLayoutParams();
        if (params.leftMargin != left || params.topMargin != top) {
            params.leftMargin = left;
            params.topMargin = top;
            child.setLayoutParams(params);
        }
    }

    private static FrameLayout.LayoutParams wrap() {
        return new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.LEFT);
    }

    private GradientDrawable dot(int color, int dp) {
        GradientDrawable dot = new GradientDrawable();
        dot.setShape(GradientDrawable.OVAL);
        dot.setColor(color);
        int size = Math.round(dp * view.getResources().getDisplayMetrics().density);
        dot.setSize(size, size);
        return dot;
    }

    void mapLoaded() {
        if (mapLoadedListener != null) {
            mapLoadedListener.onMapLoaded();
        }
    }

    void touched(MotionEvent event) {
        if (mapTouchListener != null) {
            mapTouchListener.onTouch(event);
        }
    }

    void clicked(float px, float py) {
        if (mapClickListener != null) {
            mapClickListener.onMapClick(fromScreen(px, py));
        }
    }

    public void setMyLocationStyle(MyLocationStyle style) {
        myLocationStyle = style;
    }

    /** While enabled and the view is resumed, the map follows the device position itself. */
    public void setMyLocationEnabled(boolean enabled) {
        // No location dot is drawn in this stub, unlike AMap, which marks the device position on
        // the map; here fixes only reach the change listener.
        myLocationEnabled = enabled;
        updateMyLocation();
    }

    /**
     * Only stored; the type changes nothing in this stub, unlike AMap, where it sets how the map
     * follows the position.
     */
    public void setMyLocationType(int type) {
        myLocationType = type;
    }

    void setResumed(boolean resumed) {
        this.resumed = resumed;
        updateMyLocation();
    }

    private void updateMyLocation() {
        boolean run = myLocationEnabled && resumed;
        if (run && locationClient == null) {
            AMapLocationClientOption option = new AMapLocationClientOption();
            option.setInterval(myLocationStyle.getInterval());
            locationClient = new AMapLocationClient(view.getContext());
            locationClient.setLocationOption(option);
            locationClient.setLocationListener(new AMapLocationListener() {
                @Override
                public void onLocationChanged(AMapLocation location) {
                    // Failed fixes are dropped here, so the listener hears of successful fixes
                    // only.
                    if (location.getErrorCode() != AMapLocation.LOCATION_SUCCESS) {
                        return;
                    }
                    if (myLocationChangeListener != null) {
                        myLocationChangeListener.onMyLocationChange(location);
                    }
                }
            });
            locationClient.startLocation();
        } else if (!run && locationClient != null) {
            locationClient.onDestroy();
            locationClient = null;
        }
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    /** Normal, satellite or night; the stand-in shows each as a plain background colour. */
    public void setMapType(int type) {
        mapType = type;
        view.setBackgroundColor(type == MAP_TYPE_SATELLITE ? Color.rgb(58, 84, 58)
                : type == MAP_TYPE_NIGHT ? Color.rgb(30, 36, 50) : Color.rgb(236, 232, 222));
    }

    /**
     * Only stored here; no traffic layer is drawn, unlike AMap, which overlays live traffic when
     * this is enabled.
     */
    public void setTrafficEnabled(boolean enabled) {
        trafficEnabled = enabled;
    }

    /**
     * Only stored; no indoor map is ever shown, unlike AMap.
     */
    public void showIndoorMap(boolean show) {
        indoorMap = show;
    }

    public void setOnMapLoadedListener(OnMapLoadedListener listener) {
        mapLoadedListener = listener;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        mapClickListener = listener;
    }

    public void setOnMapTouchListener(OnMapTouchListener listener) {
        mapTouchListener = listener;
    }

    public void setOnMyLocationChangeListener(OnMyLocationChangeListener listener) {
        myLocationChangeListener = listener;
    }

    public void setInfoWindowAdapter(InfoWindowAdapter adapter) {
        infoWindowAdapter = adapter;
    }

    public void setOnInfoWindowClickListener(OnInfoWindowClickListener listener) {
        infoWindowClickListener = listener;
    }
}

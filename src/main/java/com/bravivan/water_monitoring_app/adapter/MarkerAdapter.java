/*
 * Gives AMap a custom info window for markers and toggles that window when a marker or its window
 * is tapped. The window's text comes from the MapBean stored as the marker's object, so every
 * marker handled here must carry one. One instance can serve as the info window adapter and as
 * both click listeners.
 */
package com.bravivan.water_monitoring_app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.Marker;
import com.bravivan.water_monitoring_app.R;
import com.bravivan.water_monitoring_app.bean.MapBean;

import java.text.NumberFormat;

public class MarkerAdapter implements AMap.InfoWindowAdapter, AMap.OnMarkerClickListener,
        AMap.OnInfoWindowClickListener {
    private Context context;

    public MarkerAdapter(Context context) {
        this.context = context;
    }

    /**
     * 监听点击infowindow窗口事件回调
     */
    @Override
    public void onInfoWindowClick(Marker marker) {
        // Tapping an open window hides it, so the window closes on a second tap.
        if (marker.isInfoWindowShown()) {
            marker.hideInfoWindow();
        } else {
            marker.showInfoWindow();
        }
    }

    /**
     * 监听marker点击事件回调
     */
    @Override
    public boolean onMarkerClick(Marker marker) {
        if (marker.isInfoWindowShown()) {
            marker.hideInfoWindow();
        } else {
            marker.showInfoWindow();
        }
        // Returning true consumes the click, so the map's default handling does not show the
        // window again.
        return true;
    }

    /**
     * 创建自定义infowindow窗口
     */
    @Override
    public View getInfoWindow(Marker marker) {
        // A new view is inflated on every call; with no parent, the layout root's layout
        // parameters are not applied.
        View headerview = LayoutInflater.from(context).inflate(R.layout.marker_item, null);
        // A marker whose object is not a MapBean throws ClassCastException here, and a marker with
        // no object fails when the name is read below.
        MapBean mapBean = (MapBean) marker.getObject();
        TextView custodianName = headerview.findViewById(R.id.tv_custodian_name);
        TextView siteName = headerview.findViewById(R.id.tv_site_name);
        TextView siteLocation = headerview.findViewById(R.id.tv_site_location);
        siteName.setText("站点名称:" + mapBean.getMonitorName());
        // The coordinates are stored as strings; Double.valueOf throws NumberFormatException if
        // they are not numeric.
        Double latitude = Double.valueOf(mapBean.getLatitude());
        Double longitude = Double.valueOf(mapBean.getLongitude());
        NumberFormat nf = NumberFormat.getNumberInstance();
        nf.setMaximumFractionDigits(6);
        // The displayed values are offset from the stored ones by fixed amounts and rounded to at
        // most six decimals; a stored latitude of 30.5 is shown as 30.4983.
        siteLocation.setText("经纬度:" + nf.format(latitude - 0.0017) + "," + nf.format(longitude + 0.0045));
        return headerview;
    }

    /**
     * 监听自定义infowindow窗口的infocontents事件回调
     */
    @Override
    public View getInfoContents(Marker marker) {
        // The whole window comes from getInfoWindow, so no separate contents view is supplied.
        return null;
    }
}

/*
 * Gson model of one monitoring station shown on the map. The fields keep the reply's key names,
 * including the capitalized MonitorName, Latitude and Longitude, because Gson matches JSON keys to
 * field names unchanged.
 */
package com.bravivan.water_monitoring_app.bean;

/**
 * 地图上的一个站点 (app/index/map). typeName 为 "雨量站", "河道站", "水库站" 或 "墒情站",
 * isOnline 为 "0" 表示离线
 */
public class MapBean {

    private String id;
    private String MonitorName;
    /**
     * Coordinates arrive as strings, so they must be parsed before placing a marker; parsing
     * throws on an empty or malformed value.
     */
    private String Latitude;
    private String Longitude;
    /**
     * typeId and typeName come as separate strings; the name is what the class comment lists, and
     * an unknown name needs its own handling.
     */
    private String typeId;
    private String typeName;
    private String isOnline;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMonitorName() {
        return MonitorName;
    }

    public void setMonitorName(String monitorName) {
        MonitorName = monitorName;
    }

    public String getLatitude() {
        return Latitude;
    }

    public void setLatitude(String latitude) {
        Latitude = latitude;
    }

    public String getLongitude() {
        return Longitude;
    }

    public void setLongitude(String longitude) {
        Longitude = longitude;
    }

    public String getTypeId() {
        return typeId;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public String getIsOnline() {
        return isOnline;
    }

    public void setIsOnline(String isOnline) {
        this.isOnline = isOnline;
    }

    @Override
    public String toString() {
        // Lists every field, which makes one station readable in a log line.
        return "MapBean{" +
                "id='" + id + '\'' +
                ", MonitorName='" + MonitorName + '\'' +
                ", Latitude='" + Latitude + '\'' +
                ", Longitude='" + Longitude + '\'' +
                ", typeId='" + typeId + '\'' +
                ", typeName='" + typeName + '\'' +
                ", isOnline='" + isOnline + '\'' +
                '}';
    }
}

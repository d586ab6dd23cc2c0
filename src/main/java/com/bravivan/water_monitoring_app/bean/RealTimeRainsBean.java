/*
 * Plain record of one real-time rain reading at a device: a name, a rain amount, a warning flag, a
 * rise value, text fields for proportions, and start and end times.
 */
package com.bravivan.water_monitoring_app.bean;

public class RealTimeRainsBean {

    private int id;
    private String name;
    /**
     * Boxed Double, so it stays null when unset, and unboxing it to a double would then throw
     * NullPointerException.
     */
    private Double rain;
    /**
     * A boolean field named iswarn gives the bean getter the name isIswarn.
     */
    private boolean iswarn;
    /**
     * rain_rise is an int, so an unset value reads as 0 rather than null.
     */
    private int rain_rise;
    private String warn_prop;
    private String rain_prop;
    /**
     * deviceid is text and is kept separate from the int id.
     */
    private String deviceid;
    private String start_time;
    private String end_time;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Double getRain() {
        return rain;
    }

    public void setRain(Double rain) {
        this.rain = rain;
    }

    public boolean isIswarn() {
        return iswarn;
    }

    public void setIswarn(boolean iswarn) {
        this.iswarn = iswarn;
    }

    public int getRain_rise() {
        return rain_rise;
    }

    public void setRain_rise(int rain_rise) {
        this.rain_rise = rain_rise;
    }

    public String getRain_prop() {
        return rain_prop;
    }

    public void setRain_prop(String rain_prop) {
        this.rain_prop = rain_prop;
    }

    public String getDeviceid() {
        return deviceid;
    }

    public void setDeviceid(String deviceid) {
        this.deviceid = deviceid;
    }

    public String getStart_time() {
        return start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    /**
     * The text starts with DataBean{ and lists every field except warn_prop; a null rain prints as
     * null.
     */
    @Override
    public String toString() {
        return "DataBean{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", rain=" + rain +
                ", iswarn=" + iswarn +
                ", rain_rise=" + rain_rise +
                ", rain_prop=" + rain_prop +
                ", deviceid='" + deviceid + '\'' +
                ", start_time='" + start_time + '\'' +
                ", end_time='" + end_time + '\'' +
                '}';
    }

    public String getWarn_prop() {
        return warn_prop;
    }

    public void setWarn_prop(String warn_prop) {
        this.warn_prop = warn_prop;
    }
}

/*
 * Holds one warning record as seven string fields with plain getters and setters, and renders them
 * all in toString.
 */
package com.bravivan.water_monitoring_app.bean;

public class WarningRecordBean {

    private String id;
    private String monitor_id;
    /**
     * The spelling monitorn_name is shared by the getter, the setter and toString, so renaming it
     * means changing all of them together.
     */
    private String monitorn_name;
    private String rain;
    private String warning;
    private String warning_type;
    private String add_time;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMonitor_id() {
        return monitor_id;
    }

    public void setMonitor_id(String monitor_id) {
        this.monitor_id = monitor_id;
    }

    public String getMonitorn_name() {
        return monitorn_name;
    }

    public void setMonitorn_name(String monitorn_name) {
        this.monitorn_name = monitorn_name;
    }

    public String getRain() {
        return rain;
    }

    public void setRain(String rain) {
        this.rain = rain;
    }

    public String getWarning() {
        return warning;
    }

    public void setWarning(String warning) {
        this.warning = warning;
    }

    public String getWarning_type() {
        return warning_type;
    }

    public void setWarning_type(String warning_type) {
        this.warning_type = warning_type;
    }

    public String getAdd_time() {
        return add_time;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }

    @Override
    public String toString() {
        // Each value is wrapped in single quotes and a null field prints as 'null'; for example,
        // id "7" with everything else unset gives WarningRecordBean{id='7', monitor_id='null',
        // ...}.
        return "WarningRecordBean{" +
                "id='" + id + '\'' +
                ", monitor_id='" + monitor_id + '\'' +
                ", monitorn_name='" + monitorn_name + '\'' +
                ", rain='" + rain + '\'' +
                ", warning='" + warning + '\'' +
                ", warning_type='" + warning_type + '\'' +
                ", add_time='" + add_time + '\'' +
                '}';
    }
}

/*
 * Gson model of one river station's reading: name, water level, flow, a property string, an end
 * time and a rise direction.
 */
package com.bravivan.water_monitoring_app.bean;

/**
 * 河道水情的一行 (Water/waterTimeRain). water_rise 为 1 表示上涨, -1 表示下降
 */
public class RiverRainFallRegimesBean {

    private String name;
    /**
     * 水位和流量, 与 RealTimeRainsBean.rain 一样为 Double, 可能为 null
     */
    private Double water;
    /**
     * Boxed like water, so a missing value stays null rather than 0; unboxing it into a double
     * throws NullPointerException.
     */
    private Double flow;
    private String water_prop;
    private String end_time;
    /**
     * A primitive int, so a missing key reads as 0, which is neither 1 nor -1.
     */
    private int water_rise;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Double getWater() {
        return water;
    }

    public void setWater(Double water) {
        this.water = water;
    }

    public Double getFlow() {
        return flow;
    }

    public void setFlow(Double flow) {
        this.flow = flow;
    }

    public String getWater_prop() {
        return water_prop;
    }

    public void setWater_prop(String water_prop) {
        this.water_prop = water_prop;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public int getWater_rise() {
        return water_rise;
    }

    public void setWater_rise(int water_rise) {
        this.water_rise = water_rise;
    }
}

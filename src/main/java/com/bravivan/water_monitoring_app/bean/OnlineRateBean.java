/*
 * Serializable per-area record of online and total counts, every value held as a string. Two pairs
 * of count fields exist side by side: inline_num with sum_num, and onlineNum with sumNum. Nothing
 * here copies one pair into the other, so each pair holds only what its own setters were given.
 */
package com.bravivan.water_monitoring_app.bean;

import java.io.Serializable;

public class OnlineRateBean implements Serializable{

    private String area_id;
    private String area_name;
    /**
     * Counts are strings, so any rate built from them must parse them first.
     */
    private String inline_num;
    private String sum_num;
    private String onlineNum;  //在线
    private String sumNum;   //在线和离线总计


    public String getArea_id() {
        return area_id;
    }

    public void setArea_id(String area_id) {
        this.area_id = area_id;
    }

    public String getArea_name() {
        return area_name;
    }

    public void setArea_name(String area_name) {
        this.area_name = area_name;
    }

    public String getInline_num() {
        return inline_num;
    }

    public void setInline_num(String inline_num) {
        this.inline_num = inline_num;
    }

    public String getSum_num() {
        return sum_num;
    }

    public void setSum_num(String sum_num) {
        this.sum_num = sum_num;
    }

    public String getOnlineNum() {
        return onlineNum;
    }

    public void setOnlineNum(String onlineNum) {
        this.onlineNum = onlineNum;
    }

    public String getSumNum() {
        return sumNum;
    }

    public void setSumNum(String sumNum) {
        this.sumNum = sumNum;
    }
}

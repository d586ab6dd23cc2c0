/*
 * Gson model of one login entry; LoginActivity reads only the first entry of the returned list and
 * saves these three values under their keys.
 */
package com.bravivan.water_monitoring_app.bean;

/**
 * 登录返回: token, 用户组 ("2" 县区用户, "4" 市级用户) 和所属区域名称,
 * 分别保存为 "token", "GroupId", "loginCountryName"
 */
public class LoginBean {

    /**
     * Sent back as the token argument of later calls such as SUBMIT_CHANGE_PASSWORD.
     */
    private String token;
    private String group_id;
    private String area_name;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getGroup_id() {
        return group_id;
    }

    public void setGroup_id(String group_id) {
        this.group_id = group_id;
    }

    public String getArea_name() {
        return area_name;
    }

    public void setArea_name(String area_name) {
        this.area_name = area_name;
    }

    @Override
    public String toString() {
        return "LoginBean{" +
                "token='" + token + '\'' +
                ", group_id='" + group_id + '\'' +
                ", area_name='" + area_name + '\'' +
                '}';
    }
}

/*
 * Detail record for one monitoring site, covering identity and type, location, contacts, photo
 * references, and current and past rainfall. Rain readings come as a list of the nested RainBean,
 * and history comes as a list of RainHistoryBean; both nested types are plain name-value pairs
 * with text values. Nothing here validates or converts any field.
 */
package com.bravivan.water_monitoring_app.bean;

import java.util.List;

/**
 * Not Serializable, unlike OnlineRateBean and OnlineRateDetailsBean, so it cannot be passed where
 * a Serializable is required.
 */
public class SiteDetailsBean {
    private String id;
    /**
     * Capitalised names such as MonitorCode and Address are kept, and the accessors use the same
     * spelling after get and set.
     */
    private String MonitorCode;
    private String MonitorName;
    private String MonitorClassId;
    private String Address;
    /**
     * Coordinates are held as text and must be parsed before numeric use; parsing null throws
     * NullPointerException, and parsing blank text throws NumberFormatException.
     */
    private String Longitude;
    private String Latitude;
    private String SprvsrName;
    /**
     * Telephone and protectTel are separate fields; neither falls back to the other.
     */
    private String Telephone;
    private String protectName;
    private String protectTel;   //电话
    private String SprvsrImg;  // 监理相片
    private String protentImg; //责任人照片
    private String equipmentImg;  //设备照片1
    private String scienceImg;  //科普水尺照片1

    private String equipmentImg_two;  //设备照片2
    private String scienceImg_two;  //科普水尺照片2

    /**
     * area_id and typeId are text here, while OnlineRateDetailsBean keeps typeId as an int.
     */
    private String area_id;
    private String typeId;
    private String typeName;
    /**
     * Inside this class RainBean names the nested SiteDetailsBean.RainBean, which shadows the
     * top-level bean.RainBean in the same package. Entries here therefore carry name and
     * rainAmount but no rain field.
     */
    private List<RainBean> rain;  //降雨
    /**
     * Each entry is a name with a rain value, both text, kept in the order they were set.
     */
    private List<RainHistoryBean> rainHistory; //降雨历史
    /**
     * rainDay is a single text value stored apart from the rain and rainHistory lists.
     */
    private String rainDay;
    private String tm;   //数据时间

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMonitorCode() {
        return MonitorCode;
    }

    public void setMonitorCode(String MonitorCode) {
        this.MonitorCode = MonitorCode;
    }

    public String getMonitorName() {
        return MonitorName;
    }

    public void setMonitorName(String MonitorName) {
        this.MonitorName = MonitorName;
    }

    public String getMonitorClassId() {
        return MonitorClassId;
    }

    public void setMonitorClassId(String MonitorClassId) {
        this.MonitorClassId = MonitorClassId;
    }

    public String getAddress() {
        return Address;
    }

    public void setAddress(String Address) {
        this.Address = Address;
    }

    public String getLongitude() {
        return Longitude;
    }

    public void setLongitude(String Longitude) {
        this.Longitude = Longitude;
    }

    public String getLatitude() {
        return Latitude;
    }

    public void setLatitude(String Latitude) {
        this.Latitude = Latitude;
    }

    public String getSprvsrName() {
        return SprvsrName;
    }

    public void setSprvsrName(String SprvsrName) {
        this.SprvsrName = SprvsrName;
    }

    public String getTelephone() {
        return Telephone;
    }

    public void setTelephone(String Telephone) {
        this.Telephone = Telephone;
    }

    public String getProtectName() {
        return protectName;
    }

    public void setProtectName(String protectName) {
        this.protectName = protectName;
    }

    public String getProtectTel() {
        return protectTel;
    }

    public void setProtectTel(String protectTel) {
        this.protectTel = protectTel;
    }

    public String getSprvsrImg() {
        return SprvsrImg;
    }

    public void setSprvsrImg(String SprvsrImg) {
        this.SprvsrImg = SprvsrImg;
    }

    public String getProtentImg() {
        return protentImg;
    }

    public void setProtentImg(String protentImg) {
        this.protentImg = protentImg;
    }

    public String getEquipmentImg() {
        return equipmentImg;
    }

    public void setEquipmentImg(String equipmentImg) {
        this.equipmentImg = equipmentImg;
    }

    public String getScienceImg() {
        return scienceImg;
    }

    public void setScienceImg(String scienceImg) {
        this.scienceImg = scienceImg;
    }

    public String getEquipmentImg_two() {
        return equipmentImg_two;
    }

    public void setEquipmentImg_two(String equipmentImg_two) {
        this.equipmentImg_two = equipmentImg_two;
    }

    public String getScienceImg_two() {
        return scienceImg_two;
    }

    public void setScienceImg_two(String scienceImg_two) {
        this.scienceImg_two = scienceImg_two;
    }

    public String getArea_id() {
        return area_id;
    }

    public void setArea_id(String area_id) {
        this.area_id = area_id;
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

    public List<RainBean> getRain() {
        return rain;
    }

    public void setRain(List<RainBean> rain) {
        this.rain = rain;
    }

    public List<RainHistoryBean> getRainHistory() {
        return rainHistory;
    }

    public void setRainHistory(List<RainHistoryBean> rainHistory) {
        this.rainHistory = rainHistory;
    }

    public String getRainDay() {
        return rainDay;
    }

    public void setRainDay(String rainDay) {
        this.rainDay = rainDay;
    }

    public String getTm() {
        return tm;
    }

    public void setTm(String tm) {
        this.tm = tm;
    }

    /**
     * Name and rain pair for one history point; both stay null until set.
     */
    public static class RainHistoryBean {

        private String name;
        private String rain;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getRain() {
            return rain;
        }

        public void setRain(String rain) {
            this.rain = rain;
        }
    }

    /**
     * Name and rainAmount pair. It is a separate class from the top-level RainBean, so values must
     * be copied field by field to move between the two.
     */
    public static class RainBean {

        private String name;
        private String rainAmount;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getRainAmount() {
            return rainAmount;
        }

        public void setRainAmount(String rainAmount) {
            this.rainAmount = rainAmount;
        }
    }
}

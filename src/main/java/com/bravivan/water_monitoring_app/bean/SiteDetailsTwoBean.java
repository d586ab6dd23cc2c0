/*
 * Carries one monitoring site's details as plain text fields, with optional nested readings for
 * soil, water and river. Every field is a String, a nested bean or a list, so nothing here is
 * parsed, checked or converted. Getters return the stored reference and setters overwrite it. Each
 * nested bean pairs a latest reading and its endTime with a chart list whose items hold the same
 * reading under a name label. Nothing links the site fields to the nested readings, and any of the
 * three readings stays null until it is set.
 */
package com.bravivan.water_monitoring_app.bean;

import java.util.List;

public class SiteDetailsTwoBean {

    /**
     * Identifiers such as id, area_id, typeId and city_id stay strings, so comparing them needs
     * equals rather than ==, and no numeric range is enforced.
     */
    private String id;
    /**
     * MonitorCode through Telephone, and SprvsrImg, start with a capital letter while their setter
     * parameters do not, which is why those setters assign without this; a parameter named exactly
     * like its field would turn the assignment into a self-assignment that leaves the field
     * unchanged.
     */
    private String MonitorCode;
    private String MonitorName;
    private String MonitorClassId;
    private String Address;
    /**
     * Coordinates are held as text and never parsed here; a caller that needs numbers must parse
     * them and handle null or malformed values itself.
     */
    private String Longitude;
    private String Latitude;
    private String SprvsrName;
    private String Telephone;
    private String protectName;
    private String protectTel;
    private String SprvsrImg;
    private String protentImg;
    private String equipmentImg;
    private String scienceImg;
    private String equipmentImg_two;
    private String scienceImg_two;
    private String area_id;
    private String typeId;
    private String city_id;
    private String typeName;
    /**
     * The three nested readings are independent and each may be null, so code reading a latest
     * value should check the bean before calling its getters.
     */
    private WaterBean water;
    private SoilBean soil;
    private RiverBean river;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMonitorCode() {
        return MonitorCode;
    }

    public void setMonitorCode(String monitorCode) {
        MonitorCode = monitorCode;
    }

    public String getMonitorName() {
        return MonitorName;
    }

    public void setMonitorName(String monitorName) {
        MonitorName = monitorName;
    }

    public String getMonitorClassId() {
        return MonitorClassId;
    }

    public void setMonitorClassId(String monitorClassId) {
        MonitorClassId = monitorClassId;
    }

    public String getAddress() {
        return Address;
    }

    public void setAddress(String address) {
        Address = address;
    }

    public String getLongitude() {
        return Longitude;
    }

    public void setLongitude(String longitude) {
        Longitude = longitude;
    }

    public String getLatitude() {
        return Latitude;
    }

    public void setLatitude(String latitude) {
        Latitude = latitude;
    }

    public String getSprvsrName() {
        return SprvsrName;
    }

    public void setSprvsrName(String sprvsrName) {
        SprvsrName = sprvsrName;
    }

    public String getTelephone() {
        return Telephone;
    }

    public void setTelephone(String telephone) {
        Telephone = telephone;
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

    public void setSprvsrImg(String sprvsrImg) {
        SprvsrImg = sprvsrImg;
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

    public String getCity_id() {
        return city_id;
    }

    public void setCity_id(String city_id) {
        this.city_id = city_id;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    /**
     * The nested getters return the stored object itself, so changes made through it show up in
     * this bean.
     */
    public SoilBean getSoil() {
        return soil;
    }

    public void setSoil(SoilBean soil) {
        this.soil = soil;
    }

    public WaterBean getWater() {
        return water;
    }

    public void setWater(WaterBean water) {
        this.water = water;
    }

    public RiverBean getRiver() {
        return river;
    }

    public void setRiver(RiverBean river) {
        this.river = river;
    }

    /**
     * Holds the latest slm10, slm20 and slm40 values with their endTime, plus a series in
     * slmChart; the single values and the chart are set separately, so nothing keeps them in step.
     */
    public static class SoilBean {
        /**
         * endTime is plain text with no format enforced, so ordering or comparing times needs
         * parsing by the caller.
         */
        private String endTime;

        private String slm10;
        private String slm20;
        private String slm40;
        /**
         * slmChart is null until set; once set, the getter hands back the same list, so adding to
         * or clearing it changes this bean's data.
         */
        private List<SlmChartBean> slmChart;

        public String getSlm10() {
            return slm10;
        }

        public void setSlm10(String slm10) {
            this.slm10 = slm10;
        }

        public String getSlm20() {
            return slm20;
        }

        public void setSlm20(String slm20) {
            this.slm20 = slm20;
        }

        public String getSlm40() {
            return slm40;
        }

        public void setSlm40(String slm40) {
            this.slm40 = slm40;
        }

        public List<SlmChartBean> getSlmChart() {
            return slmChart;
        }

        public void setSlmChart(List<SlmChartBean> slmChart) {
            this.slmChart = slmChart;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        /**
         * One chart point: a name label with the three slm values as strings, returned exactly as
         * set, so a caller plotting them must parse each value and decide what to do with a null.
         */
        public static class SlmChartBean {

            private String slm10;
            private String slm20;
            private String slm40;
            private String name;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getSlm10() {
                return slm10;
            }

            public void setSlm10(String slm10) {
                this.slm10 = slm10;
            }

            public String getSlm20() {
                return slm20;
            }

            public void setSlm20(String slm20) {
                this.slm20 = slm20;
            }

            public String getSlm40() {
                return slm40;
            }

            public void setSlm40(String slm40) {
                this.slm40 = slm40;
            }
        }
    }

    /**
     * Same shape as SoilBean with a single waterLevel value: a latest reading with its endTime and
     * a waterChart list of named points.
     */
    public static class WaterBean {
        private String endTime;

        private String waterLevel;
        private List<WaterChartBean> waterChart;

        public String getWaterLevel() {
            return waterLevel;
        }

        public void setWaterLevel(String waterLevel) {
            this.waterLevel = waterLevel;
        }

        public List<WaterChartBean> getWaterChart() {
            return waterChart;
        }

        public void setWaterChart(List<WaterChartBean> waterChart) {
            this.waterChart = waterChart;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        /**
         * A named waterLevel point; the level is text, so a value such as "1.5" has to be parsed
         * before it is plotted or compared.
         */
        public static class WaterChartBean {

            private String waterLevel;
            private String name;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getWaterLevel() {
                return waterLevel;
            }

            public void setWaterLevel(String waterLevel) {
                this.waterLevel = waterLevel;
            }
        }
    }

    /**
     * Mirrors WaterBean with riverLevel in place of waterLevel; the two classes are separate, so a
     * change to one does not reach the other.
     */
    public static class RiverBean {
        private String endTime;

        private String riverLevel;
        private List<RiverChartBean> riverChart;

        public String getRiverLevel() {
            return riverLevel;
        }

        public void setRiverLevel(String riverLevel) {
            this.riverLevel = riverLevel;
        }

        public List<RiverChartBean> getRiverChart() {
            return riverChart;
        }

        public void setRiverChart(List<RiverChartBean> riverChart) {
            this.riverChart = riverChart;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        /**
         * A named riverLevel point; like the other chart beans it holds no index or time, so
         * points keep only the order of the riverChart list.
         */
        public static class RiverChartBean {

            private String riverLevel;
            private String name;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getRiverLevel() {
                return riverLevel;
            }

            public void setRiverLevel(String riverLevel) {
                this.riverLevel = riverLevel;
            }
        }
    }
}

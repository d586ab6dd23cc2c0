/*
 * Expandable tree node for one area's rainfall warnings, with each warning record as a leaf
 * ListBean. The raw records sit in list, and the adapter reads children from getChildNode, which
 * returns only what setChildNode stored. Since ListBean extends BaseNode, the same objects can be
 * placed in both lists, but nothing here does that copy. Both classes override toString to print
 * every field.
 */
package com.bravivan.water_monitoring_app.bean;

import com.chad.library.adapter.base.entity.node.BaseExpandNode;
import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.List;

/**
 * 降雨报警数据
 */
public class RainFallBean extends BaseExpandNode {

    /**
     * area_id and area_name are repeated on each ListBean; this class does not check that they
     * match.
     */
    private String area_id;
    private String area_name;
    /**
     * Warning records as received; null until set, and not what the tree adapter expands.
     */
    private List<ListBean> list;
    /**
     * Children the adapter shows under this area; stays null until setChildNode is called.
     */
    private List<BaseNode> childNode;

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

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }


    /**
     * Hands back the stored list itself, so later edits to it change this node's children; null
     * reads as no children.
     */
    @Override
    public List<BaseNode> getChildNode() {
        return childNode;
    }

    public void setChildNode(List<BaseNode> childNode) {
        this.childNode = childNode;
    }

    /**
     * Prints list and childNode through each element's own toString, so every ListBean appears in
     * full; null fields print as the word null.
     */
    @Override
    public String toString() {
        return "RainFallBean{" +
                "area_id='" + area_id + '\'' +
                ", area_name='" + area_name + '\'' +
                ", list=" + list +
                ", childNode=" + childNode +
                '}';
    }

    /**
     * Leaf node for a single rainfall warning at one monitor; every value, including the times and
     * the rain figure, is held as unparsed text.
     */
    public static class ListBean extends BaseNode {

        private String id;
        private String area_id;
        private String area_name;
        private String monitor_id;
        /**
         * The spelling monitorn_name is shared by the getter, the setter and toString, so all
         * three must change together.
         */
        private String monitorn_name;
        private String rain;
        /**
         * warning and warning_type are separate strings; no code here relates one to the other.
         */
        private String warning;
        private String warning_type;
        /**
         * add_time, rain_start_time and rain_send_time are times stored as text, so comparing or
         * ordering them needs parsing first.
         */
        private String add_time;
        private String rain_start_time;
        private String rain_send_time;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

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

        public String getRain_start_time() {
            return rain_start_time;
        }

        public void setRain_start_time(String rain_start_time) {
            this.rain_start_time = rain_start_time;
        }

        public String getRain_send_time() {
            return rain_send_time;
        }

        public void setRain_send_time(String rain_send_time) {
            this.rain_send_time = rain_send_time;
        }

        @Override
        public String toString() {
            return "ListBean{" +
                    "id='" + id + '\'' +
                    ", area_id='" + area_id + '\'' +
                    ", area_name='" + area_name + '\'' +
                    ", monitor_id='" + monitor_id + '\'' +
                    ", monitorn_name='" + monitorn_name + '\'' +
                    ", rain='" + rain + '\'' +
                    ", warning='" + warning + '\'' +
                    ", warning_type='" + warning_type + '\'' +
                    ", add_time='" + add_time + '\'' +
                    ", rain_start_time='" + rain_start_time + '\'' +
                    ", rain_send_time='" + rain_send_time + '\'' +
                    '}';
        }

        /**
         * A null child list keeps each warning a leaf.
         */
        @Override
        public List<BaseNode> getChildNode() {
            return null;
        }
    }
}

/*
 * Serializable expandable tree node that describes one monitor type and its sites, split into
 * online and offline lists. The raw split sits in a ListBean, while the adapter walks
 * getChildNode, which returns only what setChildNode stored. Nothing in this class copies the
 * online or offline entries into that child list, so a caller must build it before the node is
 * shown. OnlineBean and UnOnlineBean are leaf nodes with the same set of string fields, and
 * because both extend BaseNode either kind can sit in the same child list.
 */
package com.bravivan.water_monitoring_app.bean;

import com.chad.library.adapter.base.entity.node.BaseExpandNode;
import com.chad.library.adapter.base.entity.node.BaseNode;

import java.io.Serializable;
import java.util.List;

public class OnlineRateDetailsBean extends BaseExpandNode implements Serializable{

    /**
     * typeId is numeric here, while the nested site beans hold typeId as a String, so comparing
     * the two needs a conversion.
     */
    private int typeId;
    private String typeName;
    /**
     * Raw online and offline site lists as received; they are separate from childNode and are not
     * what getChildNode returns.
     */
    private ListBean list;
    /**
     * Children shown under this node when it is expanded; stays null until setChildNode is called.
     */
    private List<BaseNode> childNode;

    public int getTypeId() {
        return typeId;
    }

    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public ListBean getList() {
        return list;
    }

    public void setList(ListBean list) {
        this.list = list;
    }


    /**
     * Replaces the whole child list; call it before the adapter expands this node, or the node has
     * nothing under it.
     */
    public void setChildNode(List<BaseNode> childNode) {
        this.childNode = childNode;
    }

    /**
     * Returns the stored list itself, so later changes to that list also change what the node
     * reports as children; null means no children.
     */
    @Override
    public List<BaseNode> getChildNode() {
        return childNode;

    }

    /**
     * Plain container, not a tree node, so its entries reach the adapter only once they are copied
     * into a childNode list.
     */
    public static class ListBean implements Serializable {


        /**
         * Both lists stay null until set, so callers check them before iterating.
         */
        private List<OnlineBean> online;
        private List<UnOnlineBean> unOnline;

        public List<OnlineBean> getOnline() {
            return online;
        }

        public void setOnline(List<OnlineBean> online) {
            this.online = online;
        }

        public List<UnOnlineBean> getUnOnline() {
            return unOnline;
        }

        public void setUnOnline(List<UnOnlineBean> unOnline) {
            this.unOnline = unOnline;
        }


        /**
         * Leaf node for one site in the online group. Field names such as MonitorName keep their
         * capitalised form, and every reading, including isOnline, is text rather than a number or
         * boolean.
         */
        public static class OnlineBean extends BaseNode implements Serializable {

            private String id;
            private String MonitorName;
            private String MonitorCode;
            private String rainAmount;
            private String endTime;
            /**
             * isOnline is text, not a boolean, so any test on it compares strings.
             */
            private String isOnline;
            private String typeId;
            /**
             * slm10, slm20 and slm40 are three separate string readings, with no checks or units
             * applied here.
             */
            private String slm10;
            private String slm20;
            private String slm40;
            /**
             * riverLevel and waterLevel are two distinct values; neither is derived from the
             * other.
             */
            private String riverLevel;
            private String waterLevel;

            public String getTypeId() {
                return typeId;
            }

            public void setTypeId(String typeId) {
                this.typeId = typeId;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getMonitorName() {
                return MonitorName;
            }

            public void setMonitorName(String MonitorName) {
                this.MonitorName = MonitorName;
            }

            public String getMonitorCode() {
                return MonitorCode;
            }

            public void setMonitorCode(String MonitorCode) {
                this.MonitorCode = MonitorCode;
            }

            public String getRainAmount() {
                return rainAmount;
            }

            public void setRainAmount(String rainAmount) {
                this.rainAmount = rainAmount;
            }

            public String getEndTime() {
                return endTime;
            }

            public void setEndTime(String endTime) {
                this.endTime = endTime;
            }

            public String getIsOnline() {
                return isOnline;
            }

            public void setIsOnline(String isOnline) {
                this.isOnline = isOnline;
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

            public String getRiverLevel() {
                return riverLevel;
            }

            public void setRiverLevel(String riverLevel) {
                this.riverLevel = riverLevel;
            }

            public String getWaterLevel() {
                return waterLevel;
            }

            public void setWaterLevel(String waterLevel) {
                this.waterLevel = waterLevel;
            }

            /**
             * A null child list makes each online site a leaf that cannot expand.
             */
            @Override
            public List<BaseNode> getChildNode() {
                return null;
            }
        }

        /**
         * Same fields and accessors as OnlineBean but a distinct type, so an instance of one
         * cannot be cast to the other; GroupImg holds a reference of this type.
         */
        public static class UnOnlineBean extends BaseNode implements Serializable {

            private String id;
            private String MonitorName;
            private String MonitorCode;
            private String rainAmount;
            private String endTime;
            /**
             * isOnline is stored as given; this class never checks that it agrees with membership
             * in the offline list.
             */
            private String isOnline;
            private String typeId;
            private String slm10;
            private String slm20;
            private String slm40;
            private String riverLevel;
            private String waterLevel;

            public String getTypeId() {
                return typeId;
            }

            public void setTypeId(String typeId) {
                this.typeId = typeId;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getMonitorName() {
                return MonitorName;
            }

            public void setMonitorName(String MonitorName) {
                this.MonitorName = MonitorName;
            }

            public String getMonitorCode() {
                return MonitorCode;
            }

            public void setMonitorCode(String MonitorCode) {
                this.MonitorCode = MonitorCode;
            }

            public String getRainAmount() {
                return rainAmount;
            }

            public void setRainAmount(String rainAmount) {
                this.rainAmount = rainAmount;
            }

            public String getEndTime() {
                return endTime;
            }

            public void setEndTime(String endTime) {
                this.endTime = endTime;
            }

            public String getIsOnline() {
                return isOnline;
            }

            public void setIsOnline(String isOnline) {
                this.isOnline = isOnline;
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

            public String getRiverLevel() {
                return riverLevel;
            }

            public void setRiverLevel(String riverLevel) {
                this.riverLevel = riverLevel;
            }

            public String getWaterLevel() {
                return waterLevel;
            }

            public void setWaterLevel(String waterLevel) {
                this.waterLevel = waterLevel;
            }

            /**
             * Also returns null, so offline sites are leaves in the tree as well.
             */
            @Override
            public List<BaseNode> getChildNode() {
                return null;
            }
        }
    }

}

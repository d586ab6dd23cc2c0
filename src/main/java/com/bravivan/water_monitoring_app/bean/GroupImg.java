/*
 * Leaf entry for a node-tree list adapter that pairs a title string with one UnOnlineBean record
 * from OnlineRateDetailsBean; it carries no children of its own.
 */
package com.bravivan.water_monitoring_app.bean;

import com.chad.library.adapter.base.entity.node.BaseNode;

import java.io.Serializable;
import java.util.List;

public class GroupImg extends BaseNode implements Serializable{
    private static final long serialVersionUID = 8712505010083044L;

    private String titile;
    private OnlineRateDetailsBean.ListBean.UnOnlineBean unOnlineBean;

    public String getTitile() {
        return titile;
    }

    public void setTitile(String titile) {
        this.titile = titile;
    }

    public OnlineRateDetailsBean.ListBean.UnOnlineBean getUnOnlineBean() {
        return unOnlineBean;
    }

    public void setUnOnlineBean(OnlineRateDetailsBean.ListBean.UnOnlineBean unOnlineBean) {
        this.unOnlineBean = unOnlineBean;
    }

    /**
     * Returning null marks this node as a leaf, so it never expands.
     */
    @Override
    public List<BaseNode> getChildNode() {
        return null;
    }
}

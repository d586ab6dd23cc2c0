/*
 * A tree adapter that shows OnlineRateDetailsBean nodes as full-width parent items with their
 * online and offline site nodes beneath. It maps each node class to a view type for its two node
 * providers, and both providers receive the same state string.
 */
package com.bravivan.water_monitoring_app.adapter;

import com.chad.library.adapter.base.BaseNodeAdapter;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.bravivan.water_monitoring_app.adapter.provider.FolderNodeProvider;
import com.bravivan.water_monitoring_app.adapter.provider.SiteNodeProvider;
import com.bravivan.water_monitoring_app.bean.OnlineRateDetailsBean;

import java.util.List;

public class StatisticalAdapter extends BaseNodeAdapter {
    private String state;
    public StatisticalAdapter(String state) {
        super();
        this.state=state;
        // The parent provider is registered full-span, so parents take the whole row in a grid
        // layout while children do not.
        addFullSpanNodeProvider(new SiteNodeProvider(state));
        addNodeProvider(new FolderNodeProvider(state));
    }

    @Override
    protected int getItemType(List<? extends BaseNode> list, int position) {
        BaseNode node = list.get(position);
        // Parent beans are type 0; offline and online children both return 1 and share one
        // provider, and any other node gets -1.
        if (node instanceof OnlineRateDetailsBean) {
            return 0;
        }else  if (node instanceof OnlineRateDetailsBean.ListBean.UnOnlineBean){
            return 1;
        }else  if (node instanceof OnlineRateDetailsBean.ListBean.OnlineBean){
            return 1;
        }
        return -1;
    }
}

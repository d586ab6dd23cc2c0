package com.bravivan.water_monitoring_app.adapter;

import com.chad.library.adapter.base.BaseNodeAdapter;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.bravivan.water_monitoring_app.adapter.provider.WarningRecordChildNodeProvider;
import com.bravivan.water_monitoring_app.adapter.provider.WarningRecordGroupNodeProvider;
import com.bravivan.water_monitoring_app.bean.RainFallBean;

import java.util.List;

/**
 * Tree adapter of the grouped warning list: areas as full-span group headers, their warning
 * records as child rows.
 */
public class WarningRecordTwoAdapter extends BaseNodeAdapter {

    public WarningRecordTwoAdapter() {
        super();
        addFullSpanNodeProvider(new WarningRecordGroupNodeProvider());
        addNodeProvider(new WarningRecordChildNodeProvider());
    }

    @Override
    protected int getItemType(List<? extends BaseNode> list, int position) {
        BaseNode node = list.get(position);
        // An area is type 0, one of its records type 1.
        if (node instanceof RainFallBean) {
            return 0;
        } else if (node instanceof RainFallBean.ListBean) {
            return 1;
        }
        return -1;
    }
}

/*
 * Renders the area header rows of the rain-warning tree. Each RainFallBean node shows its area
 * name and an arrow icon chosen from its expansion state. A tap expands or collapses that area's
 * warning rows, which WarningRecordChildNodeProvider draws.
 */
package com.bravivan.water_monitoring_app.adapter.provider;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bravivan.water_monitoring_app.R;
import com.bravivan.water_monitoring_app.bean.RainFallBean;

public class WarningRecordGroupNodeProvider extends BaseNodeProvider {
    @Override
    public int getItemViewType() {
        // Type 0 marks area rows, paired with the child provider's 1.
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.adapter_warning_navi_group_item;
    }

    @Override
    public void convert(BaseViewHolder helper, BaseNode node) {
        RainFallBean group = (RainFallBean) node;
        TextView tv_name = helper.getView(R.id.tv_name);
        ImageView iv_image = helper.getView(R.id.iv_image);
        tv_name.setText(group.getArea_name());
        // Uses down_one when expanded and right_one when collapsed, which differ from the down and
        // right icons used by SiteNodeProvider.
        if (group.isExpanded()){
            iv_image.setBackground(getContext().getDrawable(R.drawable.down_one));
        }else {
            iv_image.setBackground(getContext().getDrawable(R.drawable.right_one));
        }

    }

    @Override
    public void onClick(BaseViewHolder helper, View view, BaseNode data, int position) {
        // Guarded because the provider may not be attached to an adapter yet; position is this
        // group's place in the flattened list.
        if (getAdapter() != null) {
            getAdapter().expandOrCollapse(position);
        }
    }
}

/*
 * Renders the child rows of a tree of rain warnings grouped by area. It binds each
 * RainFallBean.ListBean into item_warning_record with the same three texts WarningRecordAdapter
 * uses, and taps on these rows have no effect.
 */
package com.bravivan.water_monitoring_app.adapter.provider;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bravivan.water_monitoring_app.R;
import com.bravivan.water_monitoring_app.bean.RainFallBean;

public class WarningRecordChildNodeProvider extends BaseNodeProvider {

    @Override
    public int getItemViewType() {
        // Type 1 pairs with WarningRecordGroupNodeProvider's 0 so warning rows and area rows are
        // told apart.
        return 1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_warning_record;
    }

    @Override
    public void convert(BaseViewHolder helper, BaseNode node) {
        RainFallBean.ListBean second_node = (RainFallBean.ListBean) node;
        TextView tv_name = helper.getView(R.id.tv_name);
        TextView tv_describe = helper.getView(R.id.tv_describe);
        TextView tv_rainfall = helper.getView(R.id.tv_rainfall);
        tv_name.setText(second_node.getMonitorn_name());
        // Only the exact value "prepare" gets the prepare-to-transfer text, and every other type
        // gets the immediate text; a null type throws on this equals call.
        if (second_node.getWarning_type().equals("prepare")){
            tv_describe.setText("雨量较大,请准备转移");
        }else {
            tv_describe.setText("雨量较大,请立即转移");
        }
        tv_rainfall.setText("时间："+second_node.getAdd_time());

    }

    @Override
    public void onClick(BaseViewHolder helper, View view, BaseNode data, int position) {

    }
}

/*
 * Renders the child (second-level) rows of a station tree list and handles taps on them, as a
 * BaseNodeProvider. The state string fixed at construction, "online" or "offline", decides which
 * bean class each node is cast to and whether the ll_context block is shown. Any other state
 * leaves the row's texts unset and makes taps do nothing. The station's typeId picks what is
 * shown: "4" shows three slm columns, and other types show one value column. A tap opens one of
 * two detail activities, passing the station name and id.
 */
package com.bravivan.water_monitoring_app.adapter.provider;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bravivan.water_monitoring_app.R;
import com.bravivan.water_monitoring_app.activity.StatisticalDetailsActivity;
import com.bravivan.water_monitoring_app.activity.StatisticalDetailsTwoActivity;
import com.bravivan.water_monitoring_app.bean.OnlineRateDetailsBean;

public class FolderNodeProvider extends BaseNodeProvider {

    /**
     * Set once per provider and must match the bean class of the nodes it receives; an "online"
     * provider given UnOnlineBean nodes, or the reverse, fails with ClassCastException in convert
     * and onClick.
     */
    private String state;
    /**
     * Reassigned on every tap; it only carries the Intent from being built to being started.
     */
    private Intent intent;

    public FolderNodeProvider(String state) {
        this.state=state;
    }

    @Override
    public int getItemViewType() {
        // View type 1 marks child rows and pairs with SiteNodeProvider's 0 for group rows, so the
        // node adapter can tell the two kinds apart.
        return 1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.adapter_main_navi_child_item;
    }

    @Override
    public void convert(BaseViewHolder helper, BaseNode node) {
        TextView tv_rainfall_values = helper.getView(R.id.tv_rainfall_values);
        TextView tv_slm10 = helper.getView(R.id.tv_slm10);
        TextView tv_slm20 = helper.getView(R.id.tv_slm20);
        TextView tv_slm40 = helper.getView(R.id.tv_slm40);
        LinearLayout ll_item = helper.getView(R.id.ll_item);
        LinearLayout ll_context = helper.getView(R.id.ll_context);
        // Stripes rows by adapter position, which counts group rows too. For example, a child at
        // position 3 gets colour five and one at position 4 gets colour six.
        if (helper.getAdapterPosition() % 2 != 0) {
            ll_item.setBackgroundColor(getContext().getResources().getColor(R.color.five));
        }else {
            ll_item.setBackgroundColor(getContext().getResources().getColor(R.color.six));
        }
        if ("online".equals(state)){
            OnlineRateDetailsBean.ListBean.OnlineBean second_node = (OnlineRateDetailsBean.ListBean.OnlineBean) node;
            // Visibility is set in both branches because a bound holder may still carry the
            // settings of the row it showed before.
            if ("4".equals(second_node.getTypeId())){
                tv_slm10.setVisibility(View.VISIBLE);
                tv_slm20.setVisibility(View.VISIBLE);
                tv_slm40.setVisibility(View.VISIBLE);
                tv_rainfall_values.setVisibility(View.GONE);
            }else {
                tv_slm10.setVisibility(View.GONE);
                tv_slm20.setVisibility(View.GONE);
                tv_slm40.setVisibility(View.GONE);
                tv_rainfall_values.setVisibility(View.VISIBLE);
            }
            ll_context.setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_name, second_node.getMonitorName());
            helper.setText(R.id.tv_time,second_node.getEndTime());
            // Value per type: "1" shows rain amount, "2" river level, "3" water level, "4" the
            // three slm readings. Any other typeId shows the single value column but leaves its
            // text as the holder last had it.
            if ("1".equals(second_node.getTypeId())){
                helper.setText(R.id.tv_rainfall_values,String.valueOf(second_node.getRainAmount()));
            }else if ("2".equals(second_node.getTypeId())){
                helper.setText(R.id.tv_rainfall_values,String.valueOf(second_node.getRiverLevel()));
            }else if ("3".equals(second_node.getTypeId())){
                helper.setText(R.id.tv_rainfall_values,String.valueOf(second_node.getWaterLevel()));
            }else if ("4".equals(second_node.getTypeId())){
                helper.setText(R.id.tv_slm10,String.valueOf(second_node.getSlm10()));
                helper.setText(R.id.tv_slm20,String.valueOf(second_node.getSlm20()));
                helper.setText(R.id.tv_slm40,String.valueOf(second_node.getSlm40()));
            }

        }else if ("offline".equals(state)){
            // Same binding as the online branch, but with UnOnlineBean nodes and ll_context
            // hidden.
            OnlineRateDetailsBean.ListBean.UnOnlineBean second_node =  (OnlineRateDetailsBean.ListBean.UnOnlineBean) node;
            if ("4".equals(second_node.getTypeId())){
                tv_slm10.setVisibility(View.VISIBLE);
                tv_slm20.setVisibility(View.VISIBLE);
                tv_slm40.setVisibility(View.VISIBLE);
                tv_rainfall_values.setVisibility(View.GONE);
            }else {
                tv_slm10.setVisibility(View.GONE);
                tv_slm20.setVisibility(View.GONE);
                tv_slm40.setVisibility(View.GONE);
                tv_rainfall_values.setVisibility(View.VISIBLE);
            }
            ll_context.setVisibility(View.GONE);
            helper.setText(R.id.tv_name, second_node.getMonitorName());
            helper.setText(R.id.tv_time,second_node.getEndTime());
            if ("1".equals(second_node.getTypeId())){
                helper.setText(R.id.tv_rainfall_values,String.valueOf(second_node.getRainAmount()));
            }else if ("2".equals(second_node.getTypeId())){
                helper.setText(R.id.tv_rainfall_values,String.valueOf(second_node.getRiverLevel()));
            }else if ("3".equals(second_node.getTypeId())){
                helper.setText(R.id.tv_rainfall_values,String.valueOf(second_node.getWaterLevel()));
            }else if ("4".equals(second_node.getTypeId())){
                helper.setText(R.id.tv_slm10,String.valueOf(second_node.getSlm10()));
                helper.setText(R.id.tv_slm20,String.valueOf(second_node.getSlm20()));
                helper.setText(R.id.tv_slm40,String.valueOf(second_node.getSlm40()));
            }

        }


    }

    @Override
    public void onClick(BaseViewHolder helper, View view, BaseNode data, int position) {
        if ("online".equals(state)){
            OnlineRateDetailsBean.ListBean.OnlineBean second_node = (OnlineRateDetailsBean.ListBean.OnlineBean) data;
            // Only typeId "1" opens StatisticalDetailsActivity; every other type, "2" to "4"
            // included, opens StatisticalDetailsTwoActivity.
            if ("1".equals(second_node.getTypeId())){
                intent = new Intent(getContext(), StatisticalDetailsActivity.class);
            }else {
                intent = new Intent(getContext(), StatisticalDetailsTwoActivity.class);
            }
            // Both detail screens receive the same two extras, keyed "MonitorName" and "id".
            intent.putExtra("MonitorName", second_node.getMonitorName());
            intent.putExtra("id", second_node.getId());
            getContext().startActivity(intent);
        }else if ("offline".equals(state)){
            OnlineRateDetailsBean.ListBean.UnOnlineBean second_node =  (OnlineRateDetailsBean.ListBean.UnOnlineBean) data;
            if ("1".equals(second_node.getTypeId())){
                intent = new Intent(getContext(), StatisticalDetailsActivity.class);
            }else {
                intent = new Intent(getContext(), StatisticalDetailsTwoActivity.class);
            }
            intent.putExtra("MonitorName", second_node.getMonitorName());
            intent.putExtra("id", second_node.getId());
            getContext().startActivity(intent);
        }

    }

}

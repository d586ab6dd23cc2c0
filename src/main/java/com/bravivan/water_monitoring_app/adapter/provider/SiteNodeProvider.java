/*
 * Renders the group (first-level) header rows of the station tree and expands or collapses them on
 * tap. Each group node is an OnlineRateDetailsBean whose type name sets the header labels. Names
 * containing the moisture marker show three slm columns. Others show one value column, labelled by
 * whether the name contains the reservoir or river marker. The state string, as in
 * FolderNodeProvider, sets the time column label and shows or hides ll_context, so headers line up
 * with their child rows.
 */
package com.bravivan.water_monitoring_app.adapter.provider;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bravivan.water_monitoring_app.R;
import com.bravivan.water_monitoring_app.bean.OnlineRateDetailsBean;

public class SiteNodeProvider extends BaseNodeProvider {

    private String state;

    public SiteNodeProvider(String state) {
        this.state=state;
    }

    @Override
    public int getItemViewType() {
        // Type 0 marks group rows, paired with FolderNodeProvider's 1 for children.
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.adapter_main_navi_group_item;
    }

    @Override
    public void convert(BaseViewHolder helper, BaseNode node) {
        OnlineRateDetailsBean group = (OnlineRateDetailsBean) node;
        TextView tv_type = helper.getView(R.id.tv_type);
        TextView tv_time = helper.getView(R.id.tv_time);
        ImageView iv_image = helper.getView(R.id.tv_image);
        TextView tv_rainfall_values = helper.getView(R.id.tv_rainfall_values);
        TextView tv_slm10 = helper.getView(R.id.tv_slm10);
        TextView tv_slm20 = helper.getView(R.id.tv_slm20);
        TextView tv_slm40 = helper.getView(R.id.tv_slm40);
        LinearLayout ll_context = helper.getView(R.id.ll_context);
        // A null type name skips labelling, so tv_rainfall_values keeps its previous text.
        // Reservoir and river names get the same water-level label, and any other name gets the
        // rainfall label.
        if (group.getTypeName() != null) {
            if (group.getTypeName().contains("水库")) {
                tv_rainfall_values.setText("水位值");
            } else if (group.getTypeName().contains("河道")){
                tv_rainfall_values.setText("水位值");
            }else if (group.getTypeName().contains("墒情")) {
                tv_rainfall_values.setText("百分比");
            }else {
                tv_rainfall_values.setText("雨量值");
            }
        }
        // The null check is repeated so that a null name still reaches the else branch and shows
        // the single value column.
        if (group.getTypeName() != null && group.getTypeName().contains("墒情")){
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
        if ("online".equals(state)){
            tv_time.setText("时间");
            ll_context.setVisibility(View.VISIBLE);
        }else if ("offline".equals(state)){
            tv_time.setText("离线时间");
            ll_context.setVisibility(View.GONE);
        }
        // For a null type name, string concatenation yields "null" followed by the suffix.
        tv_type.setText(group.getTypeName()+"名称");
        // The arrow is chosen from the expansion state at bind time: down when open, right when
        // closed.
        if (group.isExpanded()){
            iv_image.setBackground(getContext().getDrawable(R.drawable.down));
        }else {
            iv_image.setBackground(getContext().getDrawable(R.drawable.right));
        }

    }

    @Override
    public void onClick(BaseViewHolder helper, View view, BaseNode data, int position) {
        // getAdapter can be null before the provider is attached. expandOrCollapse shows or hides
        // this group's child rows below the given position.
        if (getAdapter() != null) {
            getAdapter().expandOrCollapse(position);
        }
    }
}

/*
 * Binds RainBean rows that show a name and a rainfall value, choosing the rainfall getter by the
 * state string and alternating the row background colour.
 */
package com.bravivan.water_monitoring_app.adapter;

import android.content.Context;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bravivan.water_monitoring_app.R;
import com.bravivan.water_monitoring_app.bean.RainBean;

import java.util.List;

public class StatisticalDetailsAdapter extends BaseQuickAdapter<RainBean, BaseViewHolder> implements LoadMoreModule {

    private Context context;
    private String state;

    public StatisticalDetailsAdapter(Context context, int layoutResId, List<RainBean> data, String state) {
        super(layoutResId, data);
        this.context = context;
        this.state = state;
    }

    @Override
    protected void convert(BaseViewHolder helper, RainBean rainBean) {
        // Binding is skipped if no holder is passed.
        if (helper != null) {
            ConstraintLayout ll_context = helper.getView(R.id.ll_context);
            // "RealTime" shows getRainAmount and "History" shows getRain; with any other state
            // neither text is set, so a recycled row keeps its old values.
            if ("RealTime".equals(state)) {
                helper.setText(R.id.tv_time, rainBean.getName());
                helper.setText(R.id.tv_rainfall, rainBean.getRainAmount());
            } else if ("History".equals(state)) {
                helper.setText(R.id.tv_time, rainBean.getName());
                helper.setText(R.id.tv_rainfall, rainBean.getRain());
            }
            // Odd adapter positions get white and even positions get the eight colour, so position
            // 0 gets eight and position 1 gets white; a holder with no position (-1) also takes
            // white.
            if (helper.getAdapterPosition() % 2 != 0) {
                ll_context.setBackgroundColor(context.getResources().getColor(R.color.white));
            } else {
                ll_context.setBackgroundColor(context.getResources().getColor(R.color.eight));
            }
        }
    }
}

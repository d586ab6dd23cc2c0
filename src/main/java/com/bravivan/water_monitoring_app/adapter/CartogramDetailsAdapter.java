/*
 * Binds each OnlineRateBean to a row showing an area name, a two-slice pie chart of online versus
 * remaining sites, and the online percentage. Tapping a slice opens StatisticalActivity with that
 * bean. The bean's counts arrive as strings and are parsed again on every bind.
 */
package com.bravivan.water_monitoring_app.adapter;

import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.bravivan.water_monitoring_app.R;
import com.bravivan.water_monitoring_app.activity.StatisticalActivity;
import com.bravivan.water_monitoring_app.bean.OnlineRateBean;
import com.bravivan.water_monitoring_app.widght.PieChartManager;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class CartogramDetailsAdapter extends BaseQuickAdapter<OnlineRateBean, BaseViewHolder> implements LoadMoreModule {

    /**
     * Used to start StatisticalActivity and passed to PieChartManager when chart data is set.
     */
    private Context context;
    private WebView wv_analysis;
    private List<OnlineRateBean> data;

    public CartogramDetailsAdapter(Context context, int layoutResId, List<OnlineRateBean> data) {
        super(layoutResId, data);
        this.context = context;
        this.data = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, OnlineRateBean itemsBean) {
        if (itemsBean != null) {
            ArrayList<PieEntry> entries = new ArrayList<>();
            PieChart chart = helper.getView(R.id.piechart);
            TextView tvNumber = helper.getView(R.id.tv_number);
            helper.setText(R.id.tv_name,itemsBean.getArea_name());
            // The first slice is the online count and the second is the rest of the total; inline
            // "8" and sum "10" give slices 8 and 2. Non-numeric strings throw
            // NumberFormatException.
            entries.add(new PieEntry(Float.parseFloat(itemsBean.getInline_num()), ""));
            entries.add(new PieEntry(Float.parseFloat(String.valueOf(Double.valueOf(itemsBean.getSum_num())- Double.valueOf(itemsBean.getInline_num()))), ""));
            // The chart is reinitialised before its data is set because a recycled row's chart
            // still holds the previous item's state.
            PieChartManager.InitializeData(chart);
            PieChartManager.setData(context, entries, chart, "");
            // With the numbers above, 8 / 10 * 100 = 80, which is shown as "80.00%". A total of
            // "0" does not throw here because this is floating-point division, but the result is
            // not a finite number.
            Double average = (Double.valueOf(itemsBean.getInline_num())/Double.valueOf(itemsBean.getSum_num()))*100 ;
            tvNumber.setText(new DecimalFormat("0.00").format(average) + "%");
            // The listener is replaced on each bind, so the bean it captures always matches the
            // row's current item.
            chart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
                @Override
                public void onValueSelected(Entry e, Highlight h) {
                    if (e == null)
                        return;
                    Intent intent = new Intent(context,StatisticalActivity.class);
                    // Passing the bean as an extra requires OnlineRateBean to be Serializable or
                    // Parcelable.
                    intent.putExtra("OnlineRateBean",itemsBean);
                    context.startActivity(intent);
                }

                @Override
                public void onNothingSelected() {

                }
            });
        }
    }
}

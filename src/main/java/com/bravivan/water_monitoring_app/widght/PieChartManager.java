package com.bravivan.water_monitoring_app.widght;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.bravivan.water_monitoring_app.R;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;

import java.util.ArrayList;

/**
 * Online/offline ring charts: the first slice (online) is blue, the second (offline) grey.
 */
public class PieChartManager {

    // 圆环样式
    public static void InitializeData(PieChart pieChart) {
        pieChart.setDrawHoleEnabled(true);
        pieChart.setHoleRadius(50f);
    }

    /**
     * Replaces the chart's slices with entries; centerText is drawn in the hole.
     */
    public static void setData(Context context, ArrayList<PieEntry> entries, PieChart pieChart, String centerText) {
        PieDataSet dataSet = new PieDataSet(entries, "");
        dataSet.setColors(ContextCompat.getColor(context, R.color.blue), ContextCompat.getColor(context, R.color.gray));
        pieChart.setData(new PieData(dataSet));
        pieChart.setCenterText(centerText);
        pieChart.invalidate();
    }
}

package com.bravivan.water_monitoring_app.widght;

import android.content.Context;
import android.graphics.Color;

import androidx.core.content.ContextCompat;

import com.bravivan.water_monitoring_app.R;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;

import java.util.ArrayList;

/**
 * Line charts of the site details: initChartView empties the chart and names the x positions,
 * then each addDataSet adds one line in its own colour.
 */
public class LineChartManager {

    // 第二、三条线的颜色
    private static final int[] OTHER_COLORS = {Color.parseColor("#F5A623"), Color.parseColor("#2EB872")};

    /**
     * xLabels[i] names x position i. description is not drawn (every caller passes "").
     */
    public static void initChartView(String[] xLabels, LineChart lineChart, String description) {
        // A reload starts from an empty chart, so lines of the last load are not kept.
        lineChart.setData(new LineData());
        lineChart.getXAxis().setValueFormatter(new IndexAxisValueFormatter(xLabels));
    }

    public static void addDataSet(Context context, ArrayList<Entry> entries, String label, LineChart lineChart) {
        LineData lineData = lineChart.getData();
        if (lineData == null) {
            lineData = new LineData();
            lineChart.setData(lineData);
        }
        LineDataSet dataSet = new LineDataSet(entries, label);
        int index = lineData.getDataSetCount();
        if (index == 0) {
            dataSet.setColor(ContextCompat.getColor(context, R.color.blue));
        } else {
            dataSet.setColor(OTHER_COLORS[(index - 1) % OTHER_COLORS.length]);
        }
        lineData.addDataSet(dataSet);
        lineChart.invalidate();
    }
}

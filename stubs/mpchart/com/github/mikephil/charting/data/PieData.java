// Stand-in for MPAndroidChart (com.github.mikephil.charting.data): what a pie chart shows.
package com.github.mikephil.charting.data;

/**
 * The one data set of a pie chart.
 */
public class PieData {
    private final PieDataSet dataSet;

    public PieData(PieDataSet dataSet) {
        this.dataSet = dataSet;
    }

    public PieDataSet getDataSet() {
        return dataSet;
    }
}

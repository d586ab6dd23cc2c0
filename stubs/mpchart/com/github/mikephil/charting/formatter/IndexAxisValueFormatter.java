// Stand-in for MPAndroidChart (com.github.mikephil.charting.formatter): labels by index.
package com.github.mikephil.charting.formatter;

/**
 * Shows values[i] for the axis value i, and nothing for a value outside the array.
 */
public class IndexAxisValueFormatter extends ValueFormatter {
    private final String[] values;

    public IndexAxisValueFormatter(String[] values) {
        this.values = values != null ? values : new String[0];
    }

    @Override
    public String getFormattedValue(float value) {
        int index = Math.round(value);
        return index >= 0 && index < values.length && values[index] != null ? values[index] : "";
    }
}

// Stand-in for MPAndroidChart (com.github.mikephil.charting.formatter): turns axis values into text.
package com.github.mikephil.charting.formatter;

/**
 * Text for an axis value; by default the number itself.
 */
public abstract class ValueFormatter {
    public String getFormattedValue(float value) {
        return value == Math.round(value) ? String.valueOf(Math.round(value)) : String.valueOf(value);
    }
}

// Stand-in for MPAndroidChart (com.github.mikephil.charting.listener): hears taps on chart values.
package com.github.mikephil.charting.listener;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;

/**
 * Told the entry under a tap, or that the tap hit no value.
 */
public interface OnChartValueSelectedListener {
    void onValueSelected(Entry e, Highlight h);

    void onNothingSelected();
}

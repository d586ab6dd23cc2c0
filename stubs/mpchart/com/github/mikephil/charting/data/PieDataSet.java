// Stand-in for MPAndroidChart (com.github.mikephil.charting.data): the slices of a pie.
package com.github.mikephil.charting.data;

import java.util.List;

/**
 * The slices of a pie; each slice takes the next colour.
 */
public class PieDataSet extends DataSet<PieEntry> {
    public PieDataSet(List<PieEntry> entries, String label) {
        super(entries, label);
    }
}

// Stand-in for MPAndroidChart (com.github.mikephil.charting.data): one line of a line chart.
package com.github.mikephil.charting.data;

import java.util.List;

/**
 * The points of one line, drawn in its first colour with the given width (dp).
 */
public class LineDataSet extends DataSet<Entry> {
    private float lineWidth = 1.5f;

    public LineDataSet(List<Entry> entries, String label) {
        super(entries, label);
    }

    public void setLineWidth(float lineWidth) {
        this.lineWidth = lineWidth;
    }

    public float getLineWidth() {
        return lineWidth;
    }
}

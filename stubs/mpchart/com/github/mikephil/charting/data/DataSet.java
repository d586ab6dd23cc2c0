// Stand-in for MPAndroidChart (com.github.mikephil.charting.data): entries with a label and colours.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import java.util.ArrayList;
import java.util.List;

/**
 * The entries of one series, its label and its colours (used in turn, one per entry).
 */
public abstract class DataSet<T extends Entry> {
    private final List<T> entries;
    private final String label;
    private final List<Integer> colors = new ArrayList<>();

    protected DataSet(List<T> entries, String label) {
        this.entries = entries != null ? entries : new ArrayList<T>();
        this.label = label;
        colors.add(Color.rgb(140, 234, 255));
    }

    public int getEntryCount() {
        return entries.size();
    }

    public T getEntryForIndex(int index) {
        return entries.get(index);
    }

    public String getLabel() {
        return label;
    }

    /** One colour for all entries. */
    public void setColor(int color) {
        colors.clear();
        colors.add(color);
    }

    /** Colours used in turn for the entries. */
    public void setColors(int... newColors) {
        if (newColors.length > 0) {
            colors.clear();
            for (int color : newColors) {
                colors.add(color);
            }
        }
    }

    /** The colour of the entry at this index. */
    public int getColor(int index) {
        return colors.get(index % colors.size());
    }
}

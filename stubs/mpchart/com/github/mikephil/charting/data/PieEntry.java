// Stand-in for MPAndroidChart (com.github.mikephil.charting.data): one slice of a pie.
package com.github.mikephil.charting.data;

/**
 * A slice: its value (kept as y) and label.
 */
public class PieEntry extends Entry {
    private final String label;

    public PieEntry(float value, String label) {
        super(0, value);
        this.label = label;
    }

    public float getValue() {
        return getY();
    }

    public String getLabel() {
        return label;
    }
}

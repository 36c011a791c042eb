// Stands in for MPAndroidChart's ValueFormatter: turns a value or an axis position into the text drawn.
package com.github.mikephil.charting.formatter;

public abstract class ValueFormatter {
    public String getFormattedValue(float value) {
        return value == (int) value ? String.valueOf((int) value) : String.format("%.1f", value);
    }
}

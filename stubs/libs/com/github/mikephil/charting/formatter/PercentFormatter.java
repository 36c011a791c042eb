// Stands in for MPAndroidChart's PercentFormatter: adds " %" when the pie shows percent values.
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.charts.PieChart;

public class PercentFormatter extends ValueFormatter {
    private final PieChart chart;

    public PercentFormatter(PieChart chart) {
        this.chart = chart;
    }

    @Override
    public String getFormattedValue(float value) {
        return String.format("%.1f", value) + (chart.isUsePercentValuesEnabled() ? " %" : "");
    }
}

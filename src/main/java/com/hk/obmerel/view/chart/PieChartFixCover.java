/*
 * A PieChart subclass that adds no behaviour. Its three constructors only pass their arguments to
 * the matching PieChart constructors, so it can be built in code or inflated from XML with or
 * without a style.
 */
package com.hk.obmerel.view.chart;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.charts.PieChart;

/**
 * The exam statistics pie chart (fragment_test_statistics).
 */
public class PieChartFixCover extends PieChart {
    public PieChartFixCover(Context context) {
        super(context);
    }

    public PieChartFixCover(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PieChartFixCover(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}

// Stands in for MPAndroidChart's IBarDataSet: the type BarData holds (BarDataSet).
package com.github.mikephil.charting.interfaces.datasets;

public interface IBarDataSet {
}

// Stands in for MPAndroidChart's IRadarDataSet: the type RadarData holds (RadarDataSet).
package com.github.mikephil.charting.interfaces.datasets;

public interface IRadarDataSet {
}

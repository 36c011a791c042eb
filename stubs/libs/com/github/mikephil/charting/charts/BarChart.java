// Stands in for MPAndroidChart's BarChart: one bar per entry, its value written above it.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;

public class BarChart extends BarLineChartBase<BarData> {
    private boolean drawBarShadow;
    private boolean drawValueAboveBar = true;
    private int maxVisibleValueCount = 100;

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }

    public void setDrawBarShadow(boolean enabled) {
        drawBarShadow = enabled;
    }

    public void setDrawValueAboveBar(boolean enabled) {
        drawValueAboveBar = enabled;
    }

    /** Values are written only while the chart has no more entries than this. */
    public void setMaxVisibleValueCount(int count) {
        maxVisibleValueCount = count;
    }

    @Override
    protected void drawEntries(Canvas canvas) {
        int count = 0;
        for (DataSet<?> set : data.getSets()) count += set.getValues().size();
        float half = data.getBarWidth() / 2;
        float textSize = dp(data.getValueTextSize());
        for (DataSet<?> set : data.getSets()) {
            for (int i = 0; i < set.getValues().size(); i++) {
                Entry e = set.getValues().get(i);
                paint.setStyle(Paint.Style.FILL);
                float left = px(e.getX() - half), right = px(e.getX() + half), top = py(e.getY()), bottom = py(minY);
                if (drawBarShadow) {
                    paint.setColor(Color.rgb(215, 215, 215));
                    canvas.drawRect(left, plot.top, right, bottom, paint);
                }
                paint.setColor(set.getColor(i));
                canvas.drawRect(left, top, right, bottom, paint);
                // This stub shows values while the total entry count is at most the limit, unlike
                // MPAndroidChart, which draws them only while the count is strictly below the
                // limit times the zoom scale.
                if (count <= maxVisibleValueCount) drawValue(canvas, set, e.getY(), (left + right) / 2,
                        drawValueAboveBar ? top - textSize / 2 : top + textSize * 1.2f);
            }
        }
    }
}

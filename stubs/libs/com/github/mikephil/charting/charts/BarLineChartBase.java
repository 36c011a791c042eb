// Stands in for MPAndroidChart's BarLineChartBase: x/y axes around a plot; subclasses draw bars or lines in it.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;

public abstract class BarLineChartBase<D extends ChartData<?>> extends Chart<D> {
    private final YAxis axisLeft = new YAxis();
    /**
     * This stub keeps the right axis but never draws it, unlike MPAndroidChart, which draws it by
     * default.
     */
    private final YAxis axisRight = new YAxis();
    private boolean pinchZoom;
    private boolean drawGridBackground;
    protected RectF plot;
    protected float minY;
    private float minX, maxX, maxY;

    public BarLineChartBase(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public void setPinchZoom(boolean enabled) {
        pinchZoom = enabled;
    }

    public void setDrawGridBackground(boolean enabled) {
        // The flag is stored and ignored here, whereas MPAndroidChart fills the plot with a grid
        // background color when it is set.
        drawGridBackground = enabled;
    }

    protected float px(float x) {
        return plot.left + (x - minX) / (maxX - minX) * plot.width();
    }

    protected float py(float y) {
        return plot.bottom - (y - minY) / (maxY - minY) * plot.height();
    }

    @Override
    protected void drawChart(Canvas canvas, RectF area) {
        minX = Float.MAX_VALUE;
        maxX = -Float.MAX_VALUE;
        float low = Float.MAX_VALUE, high = -Float.MAX_VALUE;
        for (DataSet<?> set : data.getSets()) {
            for (Entry e : set.getValues()) {
                minX = Math.min(minX, e.getX());
                maxX = Math.max(maxX, e.getX());
                low = Math.min(low, e.getY());
                high = Math.max(high, e.getY());
            }
        }
        if (minX > maxX) return;
        minX -= 0.5f;
        maxX += 0.5f;
        Float axisMinimum = axisLeft.getAxisMinimum();
        minY = axisMinimum != null ? axisMinimum : Math.min(0, low);
        maxY = high + (high - minY) * axisLeft.getSpaceTop() / 100f;
        if (maxY <= minY) maxY = minY + 1;

        XAxis xAxis = getXAxis();
        plot = new RectF(area.left + dp(axisLeft.getTextSize()) * 3, area.top, area.right, area.bottom - dp(xAxis.getTextSize()) * 1.6f);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(dp(1));
        if (xAxis.isEnabled()) {
            float step = Math.max(1f, xAxis.getGranularity());
            for (float x = (float) Math.ceil(minX); x <= maxX; x += step) {
                if (xAxis.isDrawGridLinesEnabled()) {
                    paint.setColor(Color.LTGRAY);
                    canvas.drawLine(px(x), plot.top, px(x), plot.bottom, paint);
                }
                if (xAxis.isDrawLabelsEnabled()) drawText(canvas, xAxis.getFormattedLabel(x), px(x),
                        plot.bottom + dp(xAxis.getTextSize()) * 1.2f, xAxis.getTextSize(), xAxis.getTextColor(), Paint.Align.CENTER);
            }
            if (xAxis.isDrawAxisLineEnabled()) line(canvas, xAxis.getAxisLineColor(), plot.left, plot.bottom, plot.right, plot.bottom);
        }
        if (axisLeft.isEnabled()) {
            // Here the labels sit at evenly spaced values from minY to maxY, whereas
            // MPAndroidChart rounds the step to a readable interval unless the label count is
            // forced.
            int count = Math.max(2, axisLeft.getLabelCount());
            for (int i = 0; i < count; i++) {
                float y = minY + (maxY - minY) * i / (count - 1);
                if (axisLeft.isDrawGridLinesEnabled()) line(canvas, Color.LTGRAY, plot.left, py(y), plot.right, py(y));
                if (axisLeft.isDrawLabelsEnabled()) drawText(canvas, axisLeft.getFormattedLabel(y), plot.left - dp(4),
                        py(y), axisLeft.getTextSize(), axisLeft.getTextColor(), Paint.Align.RIGHT);
            }
            if (axisLeft.isDrawAxisLineEnabled()) line(canvas, axisLeft.getAxisLineColor(), plot.left, plot.top, plot.left, plot.bottom);
        }
        drawEntries(canvas);
    }

    private void line(Canvas canvas, int color, float x1, float y1, float x2, float y2) {
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(dp(1));
        paint.setColor(color);
        canvas.drawLine(x1, y1, x2, y2, paint);
    }

    protected abstract void drawEntries(Canvas canvas);
}

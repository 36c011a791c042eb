// Stands in for MPAndroidChart's RadarChart: a web of spokes and rings, each set drawn as an outline on it.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.RadarData;
import com.github.mikephil.charting.data.RadarDataSet;

public class RadarChart extends Chart<RadarData> {
    private final YAxis yAxis = new YAxis();
    private float webLineWidth = 2.5f;
    private float webLineWidthInner = 1.5f;
    private int webColor = Color.rgb(122, 122, 122);
    private int webColorInner = Color.rgb(122, 122, 122);
    private int webAlpha = 150;
    private float cx, cy, radius;

    public RadarChart(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }

    public YAxis getYAxis() {
        return yAxis;
    }

    public void setWebLineWidth(float width) {
        webLineWidth = width;
    }

    public void setWebLineWidthInner(float width) {
        webLineWidthInner = width;
    }

    public void setWebColor(int color) {
        webColor = color;
    }

    public void setWebColorInner(int color) {
        webColorInner = color;
    }

    public void setWebAlpha(int alpha) {
        webAlpha = alpha;
    }

    /** The point at distance (0..1 of the radius) on spoke i of n; spoke 0 points up. */
    private float[] at(int i, int n, float distance) {
        double angle = Math.toRadians(360.0 * i / n - 90);
        return new float[]{cx + (float) Math.cos(angle) * radius * distance, cy + (float) Math.sin(angle) * radius * distance};
    }

    @Override
    protected void drawChart(Canvas canvas, RectF area) {
        int n = 0;
        float max = -Float.MAX_VALUE;
        for (DataSet<?> set : data.getSets()) {
            n = Math.max(n, set.getValues().size());
            for (Entry e : set.getValues()) max = Math.max(max, e.getY());
        }
        if (n == 0) return;
        Float axisMinimum = yAxis.getAxisMinimum();
        // With no axis minimum set, this range runs from 0 to the data maximum; the library
        // derives both ends from the data and widens them by the axis's top and bottom spacing.
        float min = axisMinimum != null ? axisMinimum : 0;
        if (max <= min) max = min + 1;
        XAxis xAxis = getXAxis();
        cx = area.centerX();
        cy = area.centerY();
        radius = Math.min(area.width(), area.height()) / 2 - dp(xAxis.getTextSize()) * 2;

        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(webColor);
        paint.setAlpha(webAlpha);
        paint.setStrokeWidth(dp(webLineWidth));
        for (int i = 0; i < n; i++) {
            float[] p = at(i, n, 1);
            canvas.drawLine(cx, cy, p[0], p[1], paint);
        }
        int rings = Math.max(1, yAxis.getLabelCount());
        paint.setColor(webColorInner);
        paint.setAlpha(webAlpha);
        paint.setStrokeWidth(dp(webLineWidthInner));
        for (int r = 1; r <= rings; r++) canvas.drawPath(outline(n, null, min, max, (float) r / rings), paint);
        if (yAxis.isEnabled() && yAxis.isDrawLabelsEnabled()) {
            for (int r = 0; r <= rings; r++) drawText(canvas, yAxis.getFormattedLabel(min + (max - min) * r / rings),
                    cx, at(0, n, (float) r / rings)[1], yAxis.getTextSize(), yAxis.getTextColor(), Paint.Align.LEFT);
        }
        if (xAxis.isEnabled() && xAxis.isDrawLabelsEnabled()) {
            for (int i = 0; i < n; i++) {
                float[] p = at(i, n, 1 + dp(xAxis.getTextSize()) / radius);
                drawText(canvas, xAxis.getFormattedLabel(i), p[0], p[1], xAxis.getTextSize(), xAxis.getTextColor(), Paint.Align.CENTER);
            }
        }
        for (DataSet<?> s : data.getSets()) {
            RadarDataSet set = (RadarDataSet) s;
            Path path = outline(n, set, min, max, 1);
            if (set.isDrawFilledEnabled()) {
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(set.getFillColor());
                paint.setAlpha(set.getFillAlpha());
                canvas.drawPath(path, paint);
            }
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(set.getColor(0));
            paint.setStrokeWidth(dp(set.getLineWidth()));
            canvas.drawPath(path, paint);
            for (int i = 0; i < set.getValues().size(); i++) {
                float value = set.getValues().get(i).getY();
                float[] p = at(i, n, (value - min) / (max - min));
                drawValue(canvas, set, value, p[0], p[1]);
            }
        }
    }

    /** The closed path through the set's values, or through the ring at the given scale when set is null. */
    private Path outline(int n, RadarDataSet set, float min, float max, float scale) {
        Path path = new Path();
        int count = set == null ? n : set.getValues().size();
        for (int i = 0; i < count; i++) {
            float distance = set == null ? 1 : (set.getValues().get(i).getY() - min) / (max - min);
            float[] p = at(i, n, distance * scale);
            if (i == 0) path.moveTo(p[0], p[1]);
            else path.lineTo(p[0], p[1]);
        }
        path.close();
        return path;
    }
}

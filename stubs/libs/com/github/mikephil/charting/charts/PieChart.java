// Stands in for MPAndroidChart's PieChart: one slice per entry, an optional hole, each slice's label and value.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;

public class PieChart extends Chart<PieData> {
    private boolean usePercentValues;
    private boolean drawHole = true;
    private int holeColor = Color.WHITE;
    private float holeRadius = 50f;
    private int transparentCircleColor = Color.WHITE;
    private int transparentCircleAlpha = 100;
    private float transparentCircleRadius = 55f;
    /**
     * Only kept: this stub never draws center text, while MPAndroidChart writes its center text
     * inside the hole when this is on.
     */
    private boolean drawCenterText = true;
    private float rotationAngle = 270f;
    private boolean rotationEnabled = true;
    private boolean highlightPerTap = true;
    private float dragDecelerationFrictionCoef = 0.9f;
    private int entryLabelColor = Color.WHITE;
    private float entryLabelTextSize = 13f;

    public PieChart(Context context) {
        this(context, null, 0);
    }

    public PieChart(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PieChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** When set, slices show their share of the whole in percent instead of their value. */
    public void setUsePercentValues(boolean enabled) {
        usePercentValues = enabled;
    }

    public boolean isUsePercentValuesEnabled() {
        return usePercentValues;
    }

    public void setDrawHoleEnabled(boolean enabled) {
        drawHole = enabled;
    }

    public void setHoleColor(int color) {
        holeColor = color;
    }

    /** In percent of the pie's radius. */
    public void setHoleRadius(float percent) {
        holeRadius = percent;
    }

    public void setTransparentCircleColor(int color) {
        transparentCircleColor = color;
    }

    public void setTransparentCircleAlpha(int alpha) {
        transparentCircleAlpha = alpha;
    }

    public void setTransparentCircleRadius(float percent) {
        transparentCircleRadius = percent;
    }

    public void setDrawCenterText(boolean enabled) {
        drawCenterText = enabled;
    }

    /** Where the first slice starts, in degrees clockwise from 3 o'clock. */
    public void setRotationAngle(float angle) {
        rotationAngle = angle;
    }

    // The stand-in takes no touch input: rotation, taps and highlights are only kept.
    public void setRotationEnabled(boolean enabled) {
        rotationEnabled = enabled;
    }

    public void setHighlightPerTapEnabled(boolean enabled) {
        highlightPerTap = enabled;
    }

    public void setDragDecelerationFrictionCoef(float coefficient) {
        dragDecelerationFrictionCoef = coefficient;
    }

    /**
     * This stub ignores the given entries and only redraws, whereas MPAndroidChart marks the
     * matching slices as highlighted.
     */
    public void highlightValues(Entry[] highlights) {
        invalidate();
    }

    public void setEntryLabelColor(int color) {
        entryLabelColor = color;
    }

    public void setEntryLabelTextSize(float size) {
        entryLabelTextSize = size;
    }

    @Override
    protected void drawChart(Canvas canvas, RectF area) {
        PieDataSet set = data.getDataSetByIndex(0);
        float total = 0;
        for (PieEntry e : set.getValues()) total += e.getY();
        if (total <= 0) return;
        boolean outside = set.getXValuePosition() == PieDataSet.ValuePosition.OUTSIDE_SLICE
                || set.getYValuePosition() == PieDataSet.ValuePosition.OUTSIDE_SLICE;
        float radius = Math.min(area.width(), area.height()) / 2 - (outside ? dp(entryLabelTextSize) * 2.5f : 0);
        float cx = area.centerX(), cy = area.centerY();
        RectF oval = new RectF(cx - radius, cy - radius, cx + radius, cy + radius);

        float angle = rotationAngle;
        paint.setStyle(Paint.Style.FILL);
        for (int i = 0; i < set.getValues().size(); i++) {
            float sweep = set.getValues().get(i).getY() / total * 360f;
            paint.setColor(set.getColor(i));
            canvas.drawArc(oval, angle, sweep, true, paint);
            angle += sweep;
        }
        if (set.getSliceSpace() > 0) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(dp(set.getSliceSpace()));
            paint.setColor(holeColor);
            angle = rotationAngle;
            for (PieEntry e : set.getValues()) {
                double r = Math.toRadians(angle);
                canvas.drawLine(cx, cy, cx + (float) Math.cos(r) * radius, cy + (float) Math.sin(r) * radius, paint);
                angle += e.getY() / total * 360f;
            }
        }
        float inner = 0;
        if (drawHole) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(transparentCircleColor);
            paint.setAlpha(transparentCircleAlpha);
            canvas.drawCircle(cx, cy, radius * transparentCircleRadius / 100f, paint);
            paint.setColor(holeColor);
            canvas.drawCircle(cx, cy, radius * holeRadius / 100f, paint);
            inner = radius * holeRadius / 100f;
        }

        angle = rotationAngle;
        for (PieEntry e : set.getValues()) {
            float sweep = e.getY() / total * 360f;
            double middle = Math.toRadians(angle + sweep / 2);
            angle += sweep;
            if (e.getY() == 0) continue;
            // No connector line is drawn to labels or values placed outside a slice, unlike
            // MPAndroidChart, which draws a value line to them by default.
            float inside = (inner + radius) / 2, out = radius + dp(entryLabelTextSize) * 1.2f;
            float labelAt = set.getXValuePosition() == PieDataSet.ValuePosition.OUTSIDE_SLICE ? out : inside;
            float valueAt = set.getYValuePosition() == PieDataSet.ValuePosition.OUTSIDE_SLICE ? out : inside;
            float cos = (float) Math.cos(middle), sin = (float) Math.sin(middle);
            boolean below = labelAt == valueAt && e.getLabel() != null;
            if (e.getLabel() != null) drawText(canvas, e.getLabel(), cx + cos * labelAt, cy + sin * labelAt,
                    entryLabelTextSize, entryLabelColor, Paint.Align.CENTER);
            drawValue(canvas, set, usePercentValues ? e.getY() / total * 100f : e.getY(), cx + cos * valueAt,
                    cy + sin * valueAt + (below ? dp(data.getValueTextSize()) * 1.2f : 0));
        }
    }
}

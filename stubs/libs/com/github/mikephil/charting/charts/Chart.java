// Stands in for MPAndroidChart's Chart: keeps the data and the shared settings; subclasses draw the entries.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;

public abstract class Chart<D extends ChartData<?>> extends View {
    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Description description = new Description();
    private final Legend legend = new Legend();
    private final XAxis xAxis = new XAxis();
    private final float[] extraOffsets = new float[4];
    protected D data;

    public Chart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public Description getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public void setData(D data) {
        this.data = data;
        invalidate();
    }

    public D getData() {
        return data;
    }

    /**
     * Only a redraw is asked for here. MPAndroidChart also recomputes the data's ranges and
     * offsets at this point, which this stub leaves to drawing.
     */
    public void notifyDataSetChanged() {
        invalidate();
    }

    /** Room (dp) kept free around the drawing: left, top, right, bottom. */
    public void setExtraOffsets(float left, float top, float right, float bottom) {
        extraOffsets[0] = left;
        extraOffsets[1] = top;
        extraOffsets[2] = right;
        extraOffsets[3] = bottom;
    }

    // No animation is played: the entries are drawn complete at once.
    public void animateX(int durationMillis) {
        invalidate();
    }

    public void animateY(int durationMillis, Easing easing) {
        invalidate();
    }

    public void animateXY(int durationMillisX, int durationMillisY) {
        invalidate();
    }

    public void animateXY(int durationMillisX, int durationMillisY, Easing easing) {
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Without data this stub draws nothing, unlike MPAndroidChart, which writes its no-data
        // text in the middle of the view.
        if (data == null || data.getDataSetCount() == 0) return;
        drawChart(canvas, new RectF(getPaddingLeft() + dp(extraOffsets[0]), getPaddingTop() + dp(extraOffsets[1]),
                getWidth() - getPaddingRight() - dp(extraOffsets[2]), getHeight() - getPaddingBottom() - dp(extraOffsets[3])));
    }

    protected abstract void drawChart(Canvas canvas, RectF area);

    protected float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }

    protected void drawText(Canvas canvas, String text, float x, float y, float textSizeDp, int color, Paint.Align align) {
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(dp(textSizeDp));
        paint.setColor(color);
        paint.setTextAlign(align);
        canvas.drawText(text, x, y, paint);
    }

    /** Writes an entry's value at (x, y) when both the data and its set draw values. */
    protected void drawValue(Canvas canvas, DataSet<?> set, float value, float x, float y) {
        if (!data.isDrawValuesEnabled() || !set.isDrawValuesEnabled()) return;
        ValueFormatter formatter = data.getValueFormatter();
        String text = formatter != null ? formatter.getFormattedValue(value) : String.valueOf(value);
        drawText(canvas, text, x, y, data.getValueTextSize(), data.getValueTextColor(), Paint.Align.CENTER);
    }
}

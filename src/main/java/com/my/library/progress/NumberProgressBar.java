/*
 * A ProgressBar that, after its normal drawing, writes getProgress followed by a percent sign
 * centred over the bar.
 */
package com.my.library.progress;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * A horizontal progress bar with the percentage written over it.
 */
public class NumberProgressBar extends ProgressBar {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public NumberProgressBar(Context context) {
        this(context, null);
    }

    public NumberProgressBar(Context context, AttributeSet attrs) {
        // Defaults to the platform's horizontal progress bar style, so it draws a bar rather than
        // a spinner.
        this(context, attrs, android.R.attr.progressBarStyleHorizontal);
    }

    public NumberProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setColor(Color.BLACK);
        paint.setTextAlign(Paint.Align.CENTER);
        // 12 scaled pixels, so the text follows the user's font size setting.
        paint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Align.CENTER centres the text at half the width. The baseline centres the glyph box
        // vertically: with a height of 40, ascent -11 and descent 3, it is (40 + 11 - 3) / 2 = 24.
        canvas.drawText(getProgress() + "%", getWidth() / 2f, (getHeight() - paint.ascent() - paint.descent()) / 2f, paint);
    }
}

// Stand-in for com.rd PageIndicatorView: a row of dots, the selected one filled in the accent colour.
package com.rd;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class PageIndicatorView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float radius = 4 * getResources().getDisplayMetrics().density;
    private int count;
    private int selection;

    /**
     * Reads none of the view's piv_ attributes, while the library takes count, radius, colours and
     * animation from them; here the selection jumps without animation.
     */
    public PageIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCount(int count) {
        this.count = count;
        requestLayout();
        invalidate();
    }

    public void setSelection(int position) {
        selection = position;
        invalidate();
    }

    public int getSelection() {
        return selection;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = (int) (radius * (4 * count - 2)) + getPaddingLeft() + getPaddingRight();
        int height = (int) (radius * 2) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float x = (getWidth() - radius * (4 * count - 2)) / 2 + radius;
        for (int i = 0; i < count; i++) {
            paint.setColor(i == selection ? 0xFF1E88E5 : 0xFFCCCCCC);
            canvas.drawCircle(x + i * 4 * radius, getHeight() / 2f, radius, paint);
        }
    }
}

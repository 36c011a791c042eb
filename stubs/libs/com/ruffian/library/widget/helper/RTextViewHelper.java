// Stand-in for RWidgetHelper's RTextViewHelper: normal-state background, border and text colours.
package com.ruffian.library.widget.helper;

import android.graphics.drawable.GradientDrawable;
import android.widget.TextView;

public class RTextViewHelper {

    private final TextView view;
    private final GradientDrawable background = new GradientDrawable();

    public RTextViewHelper(TextView view) {
        this.view = view;
    }

    public RTextViewHelper setBackgroundColorNormal(int color) {
        background.setColor(color);
        view.setBackground(background);
        return this;
    }

    public RTextViewHelper setBorderColorNormal(int color) {
        // Stroke is max(1, density) px wide here; the library uses the view's set border width.
        background.setStroke(Math.max(1, (int) view.getResources().getDisplayMetrics().density), color);
        view.setBackground(background);
        return this;
    }

    public RTextViewHelper setTextColorNormal(int color) {
        view.setTextColor(color);
        return this;
    }
}

// Stand-in for RWidgetHelper's RCheckBox: a plain CheckBox.
package com.ruffian.library.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CheckBox;

public class RCheckBox extends CheckBox {

    public RCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

// Stand-in for XPopup's BottomPopupView: content across the bottom of the window.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;

public class BottomPopupView extends BasePopupView {

    public BottomPopupView(Context context) {
        super(context);
    }

    @Override
    protected void placeContent(LayoutParams layer, LayoutParams content) {
        content.width = LayoutParams.MATCH_PARENT;
        content.gravity = Gravity.BOTTOM;
    }
}

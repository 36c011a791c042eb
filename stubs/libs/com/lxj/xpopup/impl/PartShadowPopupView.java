// Stand-in for XPopup's PartShadowPopupView: content dropped against the Builder's atView, below it or, in the lower half of the window, above it; only that part is dimmed.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import com.lxj.xpopup.core.BasePopupView;

public class PartShadowPopupView extends BasePopupView {

    public PartShadowPopupView(Context context) {
        super(context);
    }

    @Override
    protected void placeContent(LayoutParams layer, LayoutParams content) {
        content.width = LayoutParams.MATCH_PARENT;
        View anchor = popupInfo.atView;
        if (anchor == null) return;
        int[] loc = new int[2];
        anchor.getLocationInWindow(loc);
        int windowHeight = anchor.getRootView().getHeight();
        if (windowHeight > 0 && loc[1] + anchor.getHeight() / 2 > windowHeight / 2) {
            layer.height = loc[1];
            content.gravity = Gravity.BOTTOM;
        } else {
            layer.topMargin = loc[1] + anchor.getHeight();
            content.gravity = Gravity.TOP;
        }
    }
}

// Stand-in for XPopup's CenterPopupView: content centred, at most 80% of the screen wide.
package com.lxj.xpopup.core;

import android.content.Context;

import com.lxj.xpopup.util.XPopupUtils;

public class CenterPopupView extends BasePopupView {

    public CenterPopupView(Context context) {
        super(context);
    }

    @Override
    protected int getMaxWidth() {
        return (int) (XPopupUtils.getScreenWidth(getContext()) * .8f);
    }
}

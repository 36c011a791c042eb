// Stand-in for XPopup's PopupInfo: the Builder's settings for one popup.
package com.lxj.xpopup.core;

import android.view.View;

public class PopupInfo {
    public boolean dismissOnTouchOutside = true;
    public View atView;
}

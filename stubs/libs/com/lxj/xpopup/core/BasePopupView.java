// Stand-in for XPopup's BasePopupView: a dimmed layer over the activity (added to its decor view) holding the popup's content.
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class BasePopupView extends FrameLayout {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    public PopupInfo popupInfo = new PopupInfo();
    private FrameLayout content;

    public BasePopupView(Context context) {
        super(context);
        setBackgroundColor(0x80000000);
        setOnClickListener(v -> {
            if (popupInfo.dismissOnTouchOutside) dismiss();
        });
    }

    protected int getImplLayoutId() {
        return 0;
    }

    protected int getMaxWidth() {
        return 0;
    }

    protected int getMaxHeight() {
        return 0;
    }

    /** Called once, when the popup is first shown and its layout is inflated. */
    protected void onCreate() {
    }

    /** Places the layer in the window and the content in the layer (centred by default). */
    protected void placeContent(LayoutParams layer, LayoutParams content) {
        content.gravity = Gravity.CENTER;
    }

    public FrameLayout getPopupContentView() {
        return content;
    }

    public BasePopupView show() {
        if (getParent() != null) return this;
        boolean first = content == null;
        if (first) {
            content = new FrameLayout(getContext()) {
                @Override
                protected void onMeasure(int widthSpec, int heightSpec) {
                    super.onMeasure(cap(widthSpec, BasePopupView.this.getMaxWidth()), cap(heightSpec, BasePopupView.this.getMaxHeight()));
                }
            };
            content.setClickable(true);
            content.setBackgroundColor(Color.WHITE);
            if (getImplLayoutId() != 0) LayoutInflater.from(getContext()).inflate(getImplLayoutId(), content, true);
            addView(content, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
        LayoutParams layer = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        LayoutParams lp = (LayoutParams) content.getLayoutParams();
        placeContent(layer, lp);
        content.setLayoutParams(lp);
        Context c = getContext();
        while (!(c instanceof Activity)) c = ((ContextWrapper) c).getBaseContext();
        ((ViewGroup) ((Activity) c).getWindow().getDecorView()).addView(this, layer);
        if (first) onCreate();
        return this;
    }

    public boolean isShow() {
        return getParent() != null;
    }

    public void dismiss() {
        if (getParent() != null) ((ViewGroup) getParent()).removeView(this);
    }

    /** Dismisses after delay ms, then runs runnable. */
    public void delayDismissWith(long delay, Runnable runnable) {
        // The popup leaves the window at once here, with no closing animation, so the runnable
        // runs straight after removal; XPopup runs it only once its dismiss animation has
        // finished.
        MAIN.postDelayed(() -> {
            dismiss();
            if (runnable != null) runnable.run();
        }, delay);
    }

    private static int cap(int spec, int max) {
        int mode = MeasureSpec.getMode(spec);
        if (max <= 0 || (mode != MeasureSpec.UNSPECIFIED && MeasureSpec.getSize(spec) <= max)) return spec;
        return MeasureSpec.makeMeasureSpec(max, mode == MeasureSpec.UNSPECIFIED ? MeasureSpec.AT_MOST : mode);
    }
}

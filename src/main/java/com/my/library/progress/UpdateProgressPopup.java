/*
 * Centered popup showing a numeric progress bar inflated from update_progress_layout.
 */
package com.my.library.progress;

import android.content.Context;

import com.lxj.xpopup.core.CenterPopupView;
import com.my.library.R;

public class UpdateProgressPopup extends CenterPopupView {

    private NumberProgressBar numberProgressBar;
    int progress;

    public UpdateProgressPopup(Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.update_progress_layout;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        numberProgressBar = findViewById(R.id.number_progress);
    }

    /**
     * Call only after onCreate has run, since numberProgressBar is looked up there; the value is
     * also kept in the progress field.
     */
    public void setProgress(int progress) {
        this.progress = progress;
        numberProgressBar.setProgress(progress);
    }
}

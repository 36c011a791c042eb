/*
 * Finds the score screen's views under a root view, stores them in the activity's fields and sends
 * taps on both buttons to its onClick; unbind clears the fields and detaches the listeners. A
 * missing view makes the lookup throw, and a second unbind throws because target is already null.
 */
package com.hk.obmerel.question;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.hk.obmerel.R;
import com.ruffian.library.widget.RTextView;

/**
 * Description: 分数页
 */

public class ScoreActivity_ViewBinding implements Unbinder {

    private ScoreActivity target;

    private View view7f0802bc;
    private View view7f0802bb;

    /**
     * Takes the window's decor view as the root, so the content view must already be set.
     */
    public ScoreActivity_ViewBinding(ScoreActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ScoreActivity_ViewBinding(final ScoreActivity target, View source) {
        this.target = target;

        target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
        target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
        View view = Utils.findRequiredView(source, R.id.tv_to_study, "field 'tvToStudy' and method 'onClick'");
        target.tvToStudy = Utils.castView(view, R.id.tv_to_study, "field 'tvToStudy'", RTextView.class);
        view7f0802bc = view;
        // The debouncing listener drops a repeat tap arriving before the previous one has been
        // handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_to_mocks, "field 'tvToMocks' and method 'onClick'");
        target.tvToMocks = Utils.castView(view, R.id.tv_to_mocks, "field 'tvToMocks'", RTextView.class);
        view7f0802bb = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ScoreActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBar = null;
        target.tvScore = null;
        target.tvToStudy = null;
        target.tvToMocks = null;

        // Detaching the listeners stops the views from calling into the activity after unbinding.
        view7f0802bc.setOnClickListener(null);
        view7f0802bc = null;
        view7f0802bb.setOnClickListener(null);
        view7f0802bb = null;
    }
}

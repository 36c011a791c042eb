/*
 * Binds the views of QuestionPaperActivity: the constructor looks up each required view in source,
 * stores it in the activity's field and, for five clickable views, installs a
 * DebouncingOnClickListener that forwards to target.onClick. unbind reverses this by clearing the
 * activity fields and the listeners, and it may run only once. The single-argument constructor
 * uses the window's decor view as source, so it must be called after the content view has been
 * set.
 */
package com.hk.obmerel.question;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.hk.obmerel.R;
import com.ruffian.library.widget.RTextView;

public class QuestionPaperActivity_ViewBinding implements Unbinder {
    private QuestionPaperActivity target;

    /**
     * These fields hold the five clickable views so unbind can detach their listeners;
     * tv_hand_paper, ll_sign and ll_sheet have no field on the activity and are kept only here.
     */
    private View view7f08029b;
    private View view7f08028d;
    private View view7f08026c;
    private View view7f080148;
    private View view7f080147;

    public QuestionPaperActivity_ViewBinding(QuestionPaperActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public QuestionPaperActivity_ViewBinding(final QuestionPaperActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws an IllegalStateException naming the quoted field if the id
        // is missing from source or has another type.
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager2.class);
        view = Utils.findRequiredView(source, R.id.tv_previous_question, "field 'tvPreviousQuestion' and method 'onClick'");
        target.tvPreviousQuestion = Utils.castView(view, R.id.tv_previous_question, "field 'tvPreviousQuestion'", RTextView.class);
        view7f08029b = view;
        // DebouncingOnClickListener drops a repeat click that arrives before the previous one has
        // been handled; the same guard covers every listener below.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_next_question, "field 'tvNextQuestion' and method 'onClick'");
        target.tvNextQuestion = Utils.castView(view, R.id.tv_next_question, "field 'tvNextQuestion'", RTextView.class);
        view7f08028d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.ivSign = Utils.findRequiredViewAsType(source, R.id.iv_sign, "field 'ivSign'", ImageView.class);
        target.tvIndex = Utils.findRequiredViewAsType(source, R.id.tv_index, "field 'tvIndex'", TextView.class);
        target.tvTotalNum = Utils.findRequiredViewAsType(source, R.id.tv_total_num, "field 'tvTotalNum'", TextView.class);
        target.lineView = Utils.findRequiredView(source, R.id.line, "field 'lineView'");
        target.llPreviewNext = Utils.findRequiredViewAsType(source, R.id.ll_preview_next, "field 'llPreviewNext'", LinearLayout.class);
        target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rlBottom'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_hand_paper, "method 'onClick'");
        view7f08026c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_sign, "method 'onClick'");
        view7f080148 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_sheet, "method 'onClick'");
        view7f080147 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        QuestionPaperActivity target = this.target;
        // A second call fails here, because target was set to null by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBar = null;
        target.viewPager = null;
        target.tvPreviousQuestion = null;
        target.tvNextQuestion = null;
        target.ivSign = null;
        target.tvIndex = null;
        target.tvTotalNum = null;
        target.lineView = null;
        target.llPreviewNext = null;
        target.rlBottom = null;

        // Removing the listeners stops these views from keeping a reference to the destroyed
        // activity through the inner classes.
        view7f08029b.setOnClickListener(null);
        view7f08029b = null;
        view7f08028d.setOnClickListener(null);
        view7f08028d = null;
        view7f08026c.setOnClickListener(null);
        view7f08026c = null;
        view7f080148.setOnClickListener(null);
        view7f080148 = null;
        view7f080147.setOnClickListener(null);
        view7f080147 = null;
    }
}

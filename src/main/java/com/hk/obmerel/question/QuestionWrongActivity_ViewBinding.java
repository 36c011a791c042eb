/*
 * Binds the activity's annotated fields to views found under a root view and routes taps on the
 * five clickable views to the activity's onClick; unbind undoes both. Each lookup throws when the
 * layout lacks the view, so the layout must hold every id used here. The clickable views are also
 * kept in fields so unbind can detach their listeners after the activity's fields are cleared.
 */
package com.hk.obmerel.question;

import android.view.View;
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

/**
 * Description: 错题本页面
 */

public class QuestionWrongActivity_ViewBinding implements Unbinder {

    private QuestionWrongActivity target;

    private View view7f08029b;
    private View view7f08028d;
    private View view7f08024b;
    private View view7f080265;
    private View view7f080147;

    /**
     * Uses the window's decor view as the root, so the content view must already be set before
     * binding.
     */
    public QuestionWrongActivity_ViewBinding(QuestionWrongActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public QuestionWrongActivity_ViewBinding(final QuestionWrongActivity target, View source) {
        this.target = target;

        target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager2.class);
        // The previous and next buttons are both stored in activity fields and given a click
        // listener, so each is looked up once and then cast to its type.
        View view = Utils.findRequiredView(source, R.id.tv_previous_question, "field 'tvPreviousQuestion' and method 'onClick'");
        target.tvPreviousQuestion = Utils.castView(view, R.id.tv_previous_question, "field 'tvPreviousQuestion'", RTextView.class);
        view7f08029b = view;
        // Taps go through a debouncing listener, which drops a repeat tap arriving before the
        // previous one has been handled; all five views forward to the same onClick, which tells
        // them apart by id.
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
        target.tvCorrect = Utils.findRequiredViewAsType(source, R.id.tv_correct, "field 'tvCorrect'", TextView.class);
        target.tvError = Utils.findRequiredViewAsType(source, R.id.tv_error, "field 'tvError'", TextView.class);
        target.tvIndex = Utils.findRequiredViewAsType(source, R.id.tv_index, "field 'tvIndex'", TextView.class);
        target.tvTotalNum = Utils.findRequiredViewAsType(source, R.id.tv_total_num, "field 'tvTotalNum'", TextView.class);
        // Fetched without a type check because the activity uses it only as a plain View anchor
        // for the sheet popup.
        target.lineView = Utils.findRequiredView(source, R.id.line, "field 'lineView'");
        target.llPreviewNext = Utils.findRequiredViewAsType(source, R.id.ll_preview_next, "field 'llPreviewNext'", LinearLayout.class);
        target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rlBottom'", RelativeLayout.class);
        // These three views only get a listener; the activity keeps no field for them.
        view = Utils.findRequiredView(source, R.id.tv_check_answer, "method 'onClick'");
        view7f08024b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_finish_practice, "method 'onClick'");
        view7f080265 = view;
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
        QuestionWrongActivity target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBar = null;
        target.viewPager = null;
        target.tvPreviousQuestion = null;
        target.tvNextQuestion = null;
        target.tvCorrect = null;
        target.tvError = null;
        target.tvIndex = null;
        target.tvTotalNum = null;
        target.lineView = null;
        target.llPreviewNext = null;
        target.rlBottom = null;

        // Listeners are removed so the views no longer call into the activity after unbinding.
        view7f08029b.setOnClickListener(null);
        view7f08029b = null;
        view7f08028d.setOnClickListener(null);
        view7f08028d = null;
        view7f08024b.setOnClickListener(null);
        view7f08024b = null;
        view7f080265.setOnClickListener(null);
        view7f080265 = null;
        view7f080147.setOnClickListener(null);
        view7f080147 = null;
    }
}

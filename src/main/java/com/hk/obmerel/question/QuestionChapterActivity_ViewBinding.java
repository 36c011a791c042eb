/*
 * Connects QuestionChapterActivity to its layout. The constructor finds each required view by id,
 * casts it to its field's type and assigns it, and gives each of the five clickable views a
 * DebouncingOnClickListener that forwards to the activity's onClick. The clicked views are also
 * kept in view7f08029b and the similar fields so that unbind can detach their listeners. unbind
 * then sets every view field on the activity to null.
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

public class QuestionChapterActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null value marks that the bindings are already cleared.
     */
    private QuestionChapterActivity target;

    /**
     * Each of these keeps one clicked view so unbind can remove its listener later.
     */
    private View view7f08029b;
    private View view7f08028d;
    private View view7f08024b;
    private View view7f080265;
    private View view7f080147;

    public QuestionChapterActivity_ViewBinding(QuestionChapterActivity target) {
        // Uses the window's decor view as the root, so ids are looked up in the activity's whole
        // view tree.
        this(target, target.getWindow().getDecorView());
    }

    public QuestionChapterActivity_ViewBinding(final QuestionChapterActivity target, View source) {
        this.target = target;

        View view;
        // A missing id makes the lookup throw; the quoted text names the field in that error.
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager2.class);
        // tv_previous_question is both a field and a click target, so one lookup serves both the
        // cast and the listener.
        view = Utils.findRequiredView(source, R.id.tv_previous_question, "field 'tvPreviousQuestion' and method 'onClick'");
        target.tvPreviousQuestion = Utils.castView(view, R.id.tv_previous_question, "field 'tvPreviousQuestion'", RTextView.class);
        view7f08029b = view;
        // The debouncing listener filters rapid repeat clicks; next-question also runs its own
        // DoubleClickUtil check inside onClick.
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
        target.lineView = Utils.findRequiredView(source, R.id.line, "field 'lineView'");
        target.llPreviewNext = Utils.findRequiredViewAsType(source, R.id.ll_preview_next, "field 'llPreviewNext'", LinearLayout.class);
        target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rlBottom'", RelativeLayout.class);
        // These three views are click targets only and have no field on the activity.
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
        QuestionChapterActivity target = this.target;
        // Clearing target first makes a second unbind throw instead of repeating the work.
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

        // Removing the listeners drops the references to the activity that the anonymous listeners
        // hold.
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

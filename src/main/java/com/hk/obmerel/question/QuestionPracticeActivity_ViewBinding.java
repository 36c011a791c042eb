/*
 * Connects a QuestionPracticeActivity to its layout. The constructor looks up each required view
 * by id and stores it in the activity's field. It also attaches a debouncing click listener to
 * five views, and each of these forwards clicks to the activity's single onClick. unbind later
 * clears those fields and listeners, and it may run only once per binding. The views that carry
 * listeners are also kept here, because two of them have no field on the activity.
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

public class QuestionPracticeActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value marks the binding as already
   * cleared.
   */
  private QuestionPracticeActivity target;

  /**
   * These view fields hold each clicked view so unbind can detach its listener; tv_check_answer
   * and ll_sheet are reachable only through them.
   */
  private View tvPreviousQuestionView;

  private View tvNextQuestionView;

  private View tvFinishPracticeView;

  private View tvCheckAnswerView;

  private View llSheetView;

  /**
   * Binds against the window's decor view, so every id is searched across the whole window
   * content.
   */
  public QuestionPracticeActivity_ViewBinding(QuestionPracticeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public QuestionPracticeActivity_ViewBinding(QuestionPracticeActivity target, View view) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(view, R.id.titleBar, "field 'titleBar'", TitleBar.class);
    target.viewPager = Utils.findRequiredViewAsType(view, R.id.viewPager, "field 'viewPager'", ViewPager2.class);
    // findRequiredView fails with an exception naming the field and method when the id is absent,
    // so the layout must contain every id used here. Each clicked view is found once, cast for the
    // activity's field, then kept for unbind.
    View view2 = Utils.findRequiredView(view, R.id.tv_previous_question, "field 'tvPreviousQuestion' and method 'onClick'");
    target.tvPreviousQuestion = Utils.castView(view2, R.id.tv_previous_question, "field 'tvPreviousQuestion'", RTextView.class);
    tvPreviousQuestionView = view2;
    // Butterknife's debouncing listener ignores further clicks on any debounced view until the
    // re-enable it posts to the view has run, so rapid repeat taps reach onClick once.
    view2.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    View view3 = Utils.findRequiredView(view, R.id.tv_next_question, "field 'tvNextQuestion' and method 'onClick'");
    target.tvNextQuestion = Utils.castView(view3, R.id.tv_next_question, "field 'tvNextQuestion'", RTextView.class);
    tvNextQuestionView = view3;
    view3.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    View view4 = Utils.findRequiredView(view, R.id.tv_finish_practice, "field 'tvFinishPractice' and method 'onClick'");
    target.tvFinishPractice = Utils.castView(view4, R.id.tv_finish_practice, "field 'tvFinishPractice'", TextView.class);
    tvFinishPracticeView = view4;
    view4.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvCorrect = Utils.findRequiredViewAsType(view, R.id.tv_correct, "field 'tvCorrect'", TextView.class);
    target.tvError = Utils.findRequiredViewAsType(view, R.id.tv_error, "field 'tvError'", TextView.class);
    target.tvIndex = Utils.findRequiredViewAsType(view, R.id.tv_index, "field 'tvIndex'", TextView.class);
    target.tvTotalNum = Utils.findRequiredViewAsType(view, R.id.tv_total_num, "field 'tvTotalNum'", TextView.class);
    target.lineView = Utils.findRequiredView(view, R.id.line, "field 'lineView'");
    target.llPreviewNext = Utils.findRequiredViewAsType(view, R.id.ll_preview_next, "field 'llPreviewNext'", LinearLayout.class);
    target.rlBottom = Utils.findRequiredViewAsType(view, R.id.rl_bottom, "field 'rlBottom'", RelativeLayout.class);
    // The activity gets no field for this view, only click forwarding.
    View view5 = Utils.findRequiredView(view, R.id.tv_check_answer, "method 'onClick'");
    tvCheckAnswerView = view5;
    view5.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    View view6 = Utils.findRequiredView(view, R.id.ll_sheet, "method 'onClick'");
    llSheetView = view6;
    view6.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    QuestionPracticeActivity target = this.target;
    // A second unbind throws, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.viewPager = null;
    target.tvPreviousQuestion = null;
    target.tvNextQuestion = null;
    target.tvFinishPractice = null;
    target.tvCorrect = null;
    target.tvError = null;
    target.tvIndex = null;
    target.tvTotalNum = null;
    target.lineView = null;
    target.llPreviewNext = null;
    target.rlBottom = null;

    // Listeners are removed before the references are dropped so the views stop holding the
    // anonymous listeners, each of which captures the activity.
    tvPreviousQuestionView.setOnClickListener(null);
    tvPreviousQuestionView = null;
    tvNextQuestionView.setOnClickListener(null);
    tvNextQuestionView = null;
    tvFinishPracticeView.setOnClickListener(null);
    tvFinishPracticeView = null;
    tvCheckAnswerView.setOnClickListener(null);
    tvCheckAnswerView = null;
    llSheetView.setOnClickListener(null);
    llSheetView = null;
  }
}

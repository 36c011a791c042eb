/*
 * Binds RandomPaperFragment's four text inputs and its complete button under a source view, and
 * sends button clicks to the no-argument onClick; unbind clears the fields and the listener.
 */
package com.hk.obmerel.teachet;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.hk.obmerel.R;
import com.ruffian.library.widget.RTextView;

public class RandomPaperFragment_ViewBinding implements Unbinder {
  private RandomPaperFragment target;

  private View tvCompleteClickView;

  @UiThread
  public RandomPaperFragment_ViewBinding(final RandomPaperFragment target, View source) {
    this.target = target;

    View view;
    target.etPaperName = Utils.findRequiredViewAsType(source, R.id.et_paper_name, "field 'etPaperName'", TextInputEditText.class);
    target.etPaperScore = Utils.findRequiredViewAsType(source, R.id.et_paper_score, "field 'etPaperScore'", TextInputEditText.class);
    target.etExamTime = Utils.findRequiredViewAsType(source, R.id.et_exam_time, "field 'etExamTime'", TextInputEditText.class);
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", TextInputEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_complete, "field 'tvComplete' and method 'onClick'");
    target.tvComplete = Utils.castView(view, R.id.tv_complete, "field 'tvComplete'", RTextView.class);
    tvCompleteClickView = view;
    // The debouncing listener drops a repeat tap that arrives before the first one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RandomPaperFragment target = this.target;
    // A second unbind throws, because the first one cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPaperName = null;
    target.etPaperScore = null;
    target.etExamTime = null;
    target.etRemark = null;
    target.tvComplete = null;

    // Detaching the listener stops later taps from calling into the fragment.
    tvCompleteClickView.setOnClickListener(null);
    tvCompleteClickView = null;
  }
}

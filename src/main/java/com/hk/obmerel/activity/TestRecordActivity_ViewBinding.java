/*
 * Fills the six view fields of TestRecordActivity from the given root, or from the window's decor
 * view with the one-argument constructor. The six are the title bar, the four score TextViews and
 * the record RecyclerView. Each lookup fails at once if its id is missing or the view has another
 * type, so the layout must contain all six. unbind drops the stored target before nulling the
 * fields, and a second call throws IllegalStateException.
 */
package com.hk.obmerel.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.hk.obmerel.R;

public class TestRecordActivity_ViewBinding implements Unbinder {
  private TestRecordActivity target;

  public TestRecordActivity_ViewBinding(TestRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TestRecordActivity_ViewBinding(TestRecordActivity target, View source) {
    this.target = target;

    // The field is named tbRecord, but it is bound to the generic R.id.titleBar id.
    target.tbRecord = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'tbRecord'", TitleBar.class);
    target.tvLastTestScore = Utils.findRequiredViewAsType(source, R.id.tv_last_test_score, "field 'tvLastTestScore'", TextView.class);
    target.tvPassRate = Utils.findRequiredViewAsType(source, R.id.tv_pass_rate, "field 'tvPassRate'", TextView.class);
    target.tvLowestScore = Utils.findRequiredViewAsType(source, R.id.tv_lowest_score, "field 'tvLowestScore'", TextView.class);
    target.tvHighestScore = Utils.findRequiredViewAsType(source, R.id.tv_highest_score, "field 'tvHighestScore'", TextView.class);
    target.rvRecord = Utils.findRequiredViewAsType(source, R.id.rv_record, "field 'rvRecord'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    TestRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbRecord = null;
    target.tvLastTestScore = null;
    target.tvPassRate = null;
    target.tvLowestScore = null;
    target.tvHighestScore = null;
    target.rvRecord = null;
  }
}

/*
 * Binds the views of a TestRecordFragment layout to that fragment's fields, and clears them again.
 * The constructor looks up a title bar, four text views and a recycler view in the given root view
 * and assigns them. unbind nulls the same six fields.
 */
package com.hk.obmerel.report;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.hk.obmerel.R;

public class TestRecordFragment_ViewBinding implements Unbinder {
  private TestRecordFragment target;

  public TestRecordFragment_ViewBinding(TestRecordFragment target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing from the layout or the
    // view found has a different type.
    target.tbRecord = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'tbRecord'", TitleBar.class);
    target.tvLastTestScore = Utils.findRequiredViewAsType(source, R.id.tv_last_test_score, "field 'tvLastTestScore'", TextView.class);
    target.tvPassRate = Utils.findRequiredViewAsType(source, R.id.tv_pass_rate, "field 'tvPassRate'", TextView.class);
    target.tvLowestScore = Utils.findRequiredViewAsType(source, R.id.tv_lowest_score, "field 'tvLowestScore'", TextView.class);
    target.tvHighestScore = Utils.findRequiredViewAsType(source, R.id.tv_highest_score, "field 'tvHighestScore'", TextView.class);
    target.rvRecord = Utils.findRequiredViewAsType(source, R.id.rv_record, "field 'rvRecord'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    TestRecordFragment target = this.target;
    // A binding can be cleared only once. A second call finds target already null and throws
    // rather than passing silently.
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

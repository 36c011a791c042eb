/*
 * Binds the eight views used by StatisticalLearningActivity to its fields and clears them on
 * unbind. No listeners are attached, so unbinding only nulls the fields. A missing or wrongly
 * typed view fails in the constructor. A second unbind() throws.
 */
package com.hk.obmerel.teachet;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.hk.obmerel.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class StatisticalLearningActivity_ViewBinding implements Unbinder {
  private StatisticalLearningActivity target;

  /**
   * Searches the whole window from its decor view, so the activity's layout must already be set.
   */
  @UiThread
  public StatisticalLearningActivity_ViewBinding(StatisticalLearningActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StatisticalLearningActivity_ViewBinding(StatisticalLearningActivity target, View source) {
    this.target = target;

    // Each required lookup throws at once if the id is absent or its view has another class,
    // naming the field in the message.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv3, "field 'tv3'", TextView.class);
    target.tvNumberOfDoExercise = Utils.findRequiredViewAsType(source, R.id.tv_number_of_do_exercise, "field 'tvNumberOfDoExercise'", TextView.class);
    target.tvMistakesNumber = Utils.findRequiredViewAsType(source, R.id.tv_mistakes_number, "field 'tvMistakesNumber'", TextView.class);
    target.rvWrong = Utils.findRequiredViewAsType(source, R.id.rv_wrong, "field 'rvWrong'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StatisticalLearningActivity target = this.target;
    // Clearing target before the fields makes a second call fail here instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled, so a field added there needs a matching line
    // here.
    target.titleBar = null;
    target.tv1 = null;
    target.tv2 = null;
    target.tv3 = null;
    target.tvNumberOfDoExercise = null;
    target.tvMistakesNumber = null;
    target.rvWrong = null;
    target.refresh = null;
  }
}

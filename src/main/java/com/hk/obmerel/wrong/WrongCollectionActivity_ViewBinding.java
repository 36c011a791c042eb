/*
 * Looks up the five views of WrongCollectionActivity by id and stores them in its package-visible
 * fields, then clears them again on unbind. The one-argument constructor searches the activity
 * window's decor view, while the two-argument one searches any given root. The target is kept only
 * so that unbind can reach it.
 */
package com.hk.obmerel.wrong;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.hk.obmerel.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class WrongCollectionActivity_ViewBinding implements Unbinder {
  private WrongCollectionActivity target;

  public WrongCollectionActivity_ViewBinding(WrongCollectionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WrongCollectionActivity_ViewBinding(WrongCollectionActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is absent from the searched views or the
    // view has a different type, so a mismatched layout fails at bind time.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
    target.tvNumberOfDoExercise = Utils.findRequiredViewAsType(source, R.id.tv_number_of_do_exercise, "field 'tvNumberOfDoExercise'", TextView.class);
    target.tvMistakesNumber = Utils.findRequiredViewAsType(source, R.id.tv_mistakes_number, "field 'tvMistakesNumber'", TextView.class);
    target.rvWrong = Utils.findRequiredViewAsType(source, R.id.rv_wrong, "field 'rvWrong'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    WrongCollectionActivity target = this.target;
    // The target is cleared first, so a second unbind call throws instead of clearing the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.tvNumberOfDoExercise = null;
    target.tvMistakesNumber = null;
    target.rvWrong = null;
    target.refresh = null;
  }
}

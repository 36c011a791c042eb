/*
 * Assigns SpecialPracticeActivity's recyclerView and refresh fields from the R.id.recyclerView and
 * R.id.refresh views, looked up under the window's decor view when no root is passed. unbind takes
 * the target, clears the stored reference, then nulls both fields. Calling it a second time throws
 * IllegalStateException.
 */
package com.hk.obmerel.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hk.obmerel.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class SpecialPracticeActivity_ViewBinding implements Unbinder {
  private SpecialPracticeActivity target;

  public SpecialPracticeActivity_ViewBinding(SpecialPracticeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SpecialPracticeActivity_ViewBinding(SpecialPracticeActivity target, View source) {
    this.target = target;

    // Each lookup throws if its view is missing or has another type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    SpecialPracticeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refresh = null;
  }
}

/*
 * Links the activity's recyclerView and refresh fields to views in its layout, and unbind clears
 * them again.
 */
package com.hk.obmerel.consultation;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hk.obmerel.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ConsultListActivity_ViewBinding implements Unbinder {
  private ConsultListActivity target;

  public ConsultListActivity_ViewBinding(ConsultListActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ConsultListActivity_ViewBinding(ConsultListActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if no view with this id exists or it is not of the given type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ConsultListActivity target = this.target;
    // A second unbind throws, since the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refresh = null;
  }
}

/*
 * Finds the recycler view and refresh layout of WrongTestListActivity by id and writes them into
 * its fields, then nulls them again on unbind. The one-argument constructor searches the window's
 * decor view, so the content layout must already be set when it runs.
 */
package com.hk.obmerel.wrong;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hk.obmerel.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class WrongTestListActivity_ViewBinding implements Unbinder {
  private WrongTestListActivity target;

  public WrongTestListActivity_ViewBinding(WrongTestListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WrongTestListActivity_ViewBinding(WrongTestListActivity target, View source) {
    this.target = target;

    // Both ids must exist in the searched views with the stated types, or binding throws.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    WrongTestListActivity target = this.target;
    // The first unbind clears target, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refresh = null;
  }
}

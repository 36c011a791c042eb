/*
 * Looks up the container frame and the tab bar in MainActivity's layout and stores them in its
 * fields; unbind clears both, and unbinding twice throws. The single-argument constructor uses the
 * window's decor view as the root for both lookups.
 */
package com.hk.obmerel.main;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.hk.obmerel.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    target.flChange = Utils.findRequiredViewAsType(source, R.id.fl_change, "field 'flChange'", FrameLayout.class);
    target.commonTabLayout = Utils.findRequiredViewAsType(source, R.id.common_tab_layout, "field 'commonTabLayout'", CommonTabLayout.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flChange = null;
    target.commonTabLayout = null;
  }
}

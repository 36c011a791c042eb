/*
 * Looks up the tab layout and view pager of TestStatisticsActivity by id, assigns them to its
 * fields, and nulls them in unbind.
 */
package com.hk.obmerel.teachet;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.hk.obmerel.R;

public class TestStatisticsActivity_ViewBinding implements Unbinder {
  private TestStatisticsActivity target;

  @UiThread
  public TestStatisticsActivity_ViewBinding(TestStatisticsActivity target) {
    // Searches the window decor view, so the content view has to be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TestStatisticsActivity_ViewBinding(TestStatisticsActivity target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", SlidingTabLayout.class);
    // Throws with the field name in the message if the view is absent or is not a ViewPager.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    TestStatisticsActivity target = this.target;
    // Guards against unbinding twice; the first call drops the target, so a second finds null and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
  }
}

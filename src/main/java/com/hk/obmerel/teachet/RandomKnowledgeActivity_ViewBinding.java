/*
 * Binds RandomKnowledgeActivity's recycler and go button and sends go-button clicks to its
 * no-argument onClick; unbind clears them.
 */
package com.hk.obmerel.teachet;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hk.obmerel.R;
import com.ruffian.library.widget.RTextView;

public class RandomKnowledgeActivity_ViewBinding implements Unbinder {
  private RandomKnowledgeActivity target;

  private View tvGoRandomClickView;

  /**
   * Uses the window's decor view as the source, so the content view must already be set or the
   * required lookups throw.
   */
  @UiThread
  public RandomKnowledgeActivity_ViewBinding(RandomKnowledgeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RandomKnowledgeActivity_ViewBinding(final RandomKnowledgeActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_go_random, "field 'tvGoRandom' and method 'onClick'");
    target.tvGoRandom = Utils.castView(view, R.id.tv_go_random, "field 'tvGoRandom'", RTextView.class);
    tvGoRandomClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onClick takes no view, so the clicked view is not passed on.
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RandomKnowledgeActivity target = this.target;
    // Calling unbind twice throws, because the target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tvGoRandom = null;

    // Detaching the listener stops later clicks from reaching the activity.
    tvGoRandomClickView.setOnClickListener(null);
    tvGoRandomClickView = null;
  }
}

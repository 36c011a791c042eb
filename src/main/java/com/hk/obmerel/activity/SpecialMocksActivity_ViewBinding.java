/*
 * Wires the two clickable views of SpecialMocksActivity to its onClick through
 * DebouncingOnClickListener, which filters rapid repeated taps. Each view is kept in a field so
 * that unbind can remove its listener and drop the reference. unbind clears target first and
 * throws IllegalStateException if it is called twice.
 */
package com.hk.obmerel.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hk.obmerel.R;

public class SpecialMocksActivity_ViewBinding implements Unbinder {
  private SpecialMocksActivity target;

  private View view7f0802aa;

  private View view7f080287;

  public SpecialMocksActivity_ViewBinding(SpecialMocksActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SpecialMocksActivity_ViewBinding(final SpecialMocksActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the bound layout, so both tv_special_test
    // and tv_mocks must exist there.
    view = Utils.findRequiredView(source, R.id.tv_special_test, "method 'onClick'");
    view7f0802aa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mocks, "method 'onClick'");
    view7f080287 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view7f0802aa.setOnClickListener(null);
    view7f0802aa = null;
    view7f080287.setOnClickListener(null);
    view7f080287 = null;
  }
}

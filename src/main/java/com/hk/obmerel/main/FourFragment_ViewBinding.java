/*
 * Connects FourFragment to its inflated layout. The constructor stores the required views in the
 * fragment's fields and forwards clicks on six rows to the fragment's onClick. It also keeps each
 * clicked view so that unbind can detach those listeners later and clear every reference it set.
 */
package com.hk.obmerel.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hk.obmerel.R;
import com.ruffian.library.widget.RTextView;

public class FourFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, and this is what makes a second unbind fail.
   */
  private FourFragment target;

  /**
   * The clickable views are kept only so unbind can remove their listeners.
   */
  private View setClickView;
  private View aboutClickView;
  private View updateClickView;
  private View shareClickView;
  private View consultApplyClickView;
  private View exitClickView;

  public FourFragment_ViewBinding(FourFragment target, View source) {
    this.target = target;

    target.ivPortrait = Utils.findRequiredViewAsType(source, R.id.iv_portrait, "field 'ivPortrait'", ImageView.class);
    target.tvLoginRegister = Utils.findRequiredViewAsType(source, R.id.tv_login_register, "field 'tvLoginRegister'", TextView.class);
    View view;
    // The lookup fails with the given description if the layout lacks this id, so a layout change
    // that removes a row shows up at bind time.
    view = Utils.findRequiredView(source, R.id.tv_set, "field 'tvSet' and method 'onClick'");
    target.tvSet = Utils.castView(view, R.id.tv_set, "field 'tvSet'", RTextView.class);
    setClickView = view;
    // The debouncing listener filters out rapid repeated taps, so one quick double tap does not
    // open two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_about, "field 'tvAbout' and method 'onClick'");
    target.tvAbout = Utils.castView(view, R.id.tv_about, "field 'tvAbout'", RTextView.class);
    aboutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_update, "field 'tvUpdate' and method 'onClick'");
    target.tvUpdate = Utils.castView(view, R.id.tv_update, "field 'tvUpdate'", RTextView.class);
    updateClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share, "field 'tvShare' and method 'onClick'");
    target.tvShare = Utils.castView(view, R.id.tv_share, "field 'tvShare'", RTextView.class);
    shareClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The consult and exit rows have no field in the fragment; they are looked up only to attach
    // the click forwarder.
    view = Utils.findRequiredView(source, R.id.tv_consult_apply, "method 'onClick'");
    consultApplyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_exit, "method 'onClick'");
    exitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FourFragment target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fragment's view fields lets the old view tree be collected once the view is
    // destroyed.
    target.ivPortrait = null;
    target.tvLoginRegister = null;
    target.tvSet = null;
    target.tvAbout = null;
    target.tvUpdate = null;
    target.tvShare = null;

    // Listeners are removed before the references are dropped, because the anonymous listeners
    // hold the target.
    setClickView.setOnClickListener(null);
    setClickView = null;
    aboutClickView.setOnClickListener(null);
    aboutClickView = null;
    updateClickView.setOnClickListener(null);
    updateClickView = null;
    shareClickView.setOnClickListener(null);
    shareClickView = null;
    consultApplyClickView.setOnClickListener(null);
    consultApplyClickView = null;
    exitClickView.setOnClickListener(null);
    exitClickView = null;
  }
}

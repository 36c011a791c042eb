/*
 * Connects HomeFragment's view fields to views found under a source view and sends clicks from six
 * of them to HomeFragment.onClick; unbind undoes both. The constructor looks up each view by id
 * and stores it in the target. For clickable views it also keeps a private field here, so that
 * unbind can later detach the listener. Once unbind has run, the target fields are null and this
 * object cannot be unbound again.
 */
package com.hk.obmerel.teachet;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hk.obmerel.R;
import com.stx.xhb.androidx.XBanner;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind; unbind uses that to refuse a second call.
   */
  private HomeFragment target;

  /**
   * Kept only so unbind can remove the click listener set on this view.
   */
  private View tvHomeMenu1ClickView;

  private View tvHomeMenu9ClickView;

  private View tvHomeMenu10ClickView;

  private View tvHomeMenu11ClickView;

  private View tvHomeMenu12ClickView;

  private View ivMoreClickView;

  /**
   * Runs on the UI thread; source must contain every id looked up below.
   */
  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    // A missing view, or one of the wrong type, makes the lookup throw, with the quoted
    // description naming the field in the message.
    target.xbanner = Utils.findRequiredViewAsType(source, R.id.xbanner, "field 'xbanner'", XBanner.class);
    view = Utils.findRequiredView(source, R.id.tv_home_menu_1, "field 'tvHomeMenu1' and method 'onClick'");
    target.tvHomeMenu1 = Utils.castView(view, R.id.tv_home_menu_1, "field 'tvHomeMenu1'", TextView.class);
    tvHomeMenu1ClickView = view;
    // The debouncing listener drops rapid repeat clicks, then forwards the clicked view so
    // HomeFragment.onClick can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_home_menu_9, "field 'tvHomeMenu9' and method 'onClick'");
    target.tvHomeMenu9 = Utils.castView(view, R.id.tv_home_menu_9, "field 'tvHomeMenu9'", TextView.class);
    tvHomeMenu9ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_home_menu_10, "field 'tvHomeMenu10' and method 'onClick'");
    target.tvHomeMenu10 = Utils.castView(view, R.id.tv_home_menu_10, "field 'tvHomeMenu10'", TextView.class);
    tvHomeMenu10ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_home_menu_11, "field 'tvHomeMenu11' and method 'onClick'");
    target.tvHomeMenu11 = Utils.castView(view, R.id.tv_home_menu_11, "field 'tvHomeMenu11'", TextView.class);
    tvHomeMenu11ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_home_menu_12, "field 'tvHomeMenu12' and method 'onClick'");
    target.tvHomeMenu12 = Utils.castView(view, R.id.tv_home_menu_12, "field 'tvHomeMenu12'", TextView.class);
    tvHomeMenu12ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The radio group gets no listener here; HomeFragment.setListener attaches its own.
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'radioGroup'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.iv_more, "field 'ivMore' and method 'onClick'");
    target.ivMore = Utils.castView(view, R.id.iv_more, "field 'ivMore'", ImageView.class);
    ivMoreClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    // A second unbind throws, since the first one cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the fragment's references to these views.
    target.xbanner = null;
    target.tvHomeMenu1 = null;
    target.tvHomeMenu9 = null;
    target.tvHomeMenu10 = null;
    target.tvHomeMenu11 = null;
    target.tvHomeMenu12 = null;
    target.radioGroup = null;
    target.ivMore = null;
    target.recyclerView = null;

    // Removing the listeners drops their references to the target, after which these views no
    // longer call into the fragment.
    tvHomeMenu1ClickView.setOnClickListener(null);
    tvHomeMenu1ClickView = null;
    tvHomeMenu9ClickView.setOnClickListener(null);
    tvHomeMenu9ClickView = null;
    tvHomeMenu10ClickView.setOnClickListener(null);
    tvHomeMenu10ClickView = null;
    tvHomeMenu11ClickView.setOnClickListener(null);
    tvHomeMenu11ClickView = null;
    tvHomeMenu12ClickView.setOnClickListener(null);
    tvHomeMenu12ClickView = null;
    ivMoreClickView.setOnClickListener(null);
    ivMoreClickView = null;
  }
}

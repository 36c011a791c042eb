/*
 * Binds OneFragment's view fields to views found in its inflated layout and sends clicks on the
 * eight menu entries and the More icon to OneFragment.onClick. The constructor does all lookups at
 * once. unbind later undoes them by clearing the fragment's fields and detaching each click
 * listener. Each clickable view is also kept in a private field of its own, because unbind still
 * needs the view after the fragment's field has been nulled.
 */
package com.hk.obmerel.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.hk.obmerel.R;
import com.stx.xhb.androidx.XBanner;

public class OneFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private OneFragment target;

  /**
   * Clickable views are kept here, one for each view wired in the constructor, so their listeners
   * can be removed in unbind.
   */
  private View tvHomeMenu1View;

  private View tvHomeMenu3View;

  private View tvHomeMenu7View;

  private View tvHomeMenu4View;

  private View tvHomeMenu5View;

  private View tvHomeMenu6View;

  private View tvHomeMenu2View;

  private View tvHomeMenu8View;

  private View ivMoreView;

  public OneFragment_ViewBinding(final OneFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException if the id is missing from the layout or
    // the view is not of the given type; the quoted text names the field in that error.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
    target.xbanner = Utils.findRequiredViewAsType(source, R.id.xbanner, "field 'xbanner'", XBanner.class);
    // Reused for each clickable view: the view is found, cast into the fragment field, stored for
    // unbind, and then given a listener.
    View view;
    view = Utils.findRequiredView(source, R.id.tv_home_menu_1, "field 'tvHomeMenu1' and method 'onClick'");
    target.tvHomeMenu1 = Utils.castView(view, R.id.tv_home_menu_1, "field 'tvHomeMenu1'", TextView.class);
    tvHomeMenu1View = view;
    // DebouncingOnClickListener drops clicks that arrive while another debounced click is still
    // pending, so a quick double tap does not act twice. Every listener here forwards the clicked
    // view to onClick, which branches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_home_menu_3, "field 'tvHomeMenu3' and method 'onClick'");
    target.tvHomeMenu3 = Utils.castView(view, R.id.tv_home_menu_3, "field 'tvHomeMenu3'", TextView.class);
    tvHomeMenu3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_home_menu_7, "field 'tvHomeMenu7' and method 'onClick'");
    target.tvHomeMenu7 = Utils.castView(view, R.id.tv_home_menu_7, "field 'tvHomeMenu7'", TextView.class);
    tvHomeMenu7View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_home_menu_4, "field 'tvHomeMenu4' and method 'onClick'");
    target.tvHomeMenu4 = Utils.castView(view, R.id.tv_home_menu_4, "field 'tvHomeMenu4'", TextView.class);
    tvHomeMenu4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_home_menu_5, "field 'tvHomeMenu5' and method 'onClick'");
    target.tvHomeMenu5 = Utils.castView(view, R.id.tv_home_menu_5, "field 'tvHomeMenu5'", TextView.class);
    tvHomeMenu5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_home_menu_6, "field 'tvHomeMenu6' and method 'onClick'");
    target.tvHomeMenu6 = Utils.castView(view, R.id.tv_home_menu_6, "field 'tvHomeMenu6'", TextView.class);
    tvHomeMenu6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_home_menu_2, "field 'tvHomeMenu2' and method 'onClick'");
    target.tvHomeMenu2 = Utils.castView(view, R.id.tv_home_menu_2, "field 'tvHomeMenu2'", TextView.class);
    tvHomeMenu2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_home_menu_8, "field 'tvHomeMenu8' and method 'onClick'");
    target.tvHomeMenu8 = Utils.castView(view, R.id.tv_home_menu_8, "field 'tvHomeMenu8'", TextView.class);
    tvHomeMenu8View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The radio group is only looked up and gets no listener here; OneFragment sets its own in
    // setListener.
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'radioGroup'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.iv_more, "field 'ivMore' and method 'onClick'");
    target.ivMore = Utils.castView(view, R.id.iv_more, "field 'ivMore'", ImageView.class);
    ivMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    OneFragment target = this.target;
    // Calling unbind twice is treated as an error rather than ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first so that any later call fails the check above.
    this.target = null;

    // The fields are nulled so the fragment no longer holds views from this layout once it is
    // unbound.
    target.titleBar = null;
    target.xbanner = null;
    target.tvHomeMenu1 = null;
    target.tvHomeMenu3 = null;
    target.tvHomeMenu7 = null;
    target.tvHomeMenu4 = null;
    target.tvHomeMenu5 = null;
    target.tvHomeMenu6 = null;
    target.tvHomeMenu2 = null;
    target.tvHomeMenu8 = null;
    target.radioGroup = null;
    target.ivMore = null;
    target.recyclerView = null;

    // Each anonymous listener holds the fragment, so removing the listener from its view also
    // drops that reference.
    tvHomeMenu1View.setOnClickListener(null);
    tvHomeMenu1View = null;
    tvHomeMenu3View.setOnClickListener(null);
    tvHomeMenu3View = null;
    tvHomeMenu7View.setOnClickListener(null);
    tvHomeMenu7View = null;
    tvHomeMenu4View.setOnClickListener(null);
    tvHomeMenu4View = null;
    tvHomeMenu5View.setOnClickListener(null);
    tvHomeMenu5View = null;
    tvHomeMenu6View.setOnClickListener(null);
    tvHomeMenu6View = null;
    tvHomeMenu2View.setOnClickListener(null);
    tvHomeMenu2View = null;
    tvHomeMenu8View.setOnClickListener(null);
    tvHomeMenu8View = null;
    ivMoreView.setOnClickListener(null);
    ivMoreView = null;
  }
}

/*
 * Connects an ExaminationFragment to its inflated layout. The constructor finds each required view
 * by id, assigns it to the fragment's fields, and routes taps on both date labels to onClick
 * through debouncing listeners. unbind clears those fields and listeners and may run only once. A
 * repeat call finds target null and throws IllegalStateException.
 */
package com.hk.obmerel.report;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.hjq.bar.TitleBar;
import com.hk.obmerel.R;

public class ExaminationFragment_ViewBinding implements Unbinder {
  private ExaminationFragment target;

  /**
   * Held so unbind can later detach the start-date label's listener.
   */
  private View view7f0802ab;

  private View view7f08025d;

  public ExaminationFragment_ViewBinding(final ExaminationFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the view is absent or not of the requested type. The quoted field name appears in
    // that message.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_start_date, "field 'tvStartDate' and method 'onClick'");
    target.tvStartDate = Utils.castView(view, R.id.tv_start_date, "field 'tvStartDate'", TextView.class);
    view7f0802ab = view;
    // Clicks arriving in quick succession are filtered before onClick receives the tapped view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_end_date, "field 'tvEndDate' and method 'onClick'");
    target.tvEndDate = Utils.castView(view, R.id.tv_end_date, "field 'tvEndDate'", TextView.class);
    view7f08025d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.lineChart = Utils.findRequiredViewAsType(source, R.id.line_chart, "field 'lineChart'", LineChart.class);
  }

  @Override
  public void unbind() {
    ExaminationFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.textView = null;
    target.tvStartDate = null;
    target.tvEndDate = null;
    target.lineChart = null;

    // Clears the listeners so the views stop calling the unbound fragment.
    view7f0802ab.setOnClickListener(null);
    view7f0802ab = null;
    view7f08025d.setOnClickListener(null);
    view7f08025d = null;
  }
}

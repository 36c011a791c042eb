/*
 * Binds the two charts and four score text views of TestStatisticsFragment from a given root view,
 * and nulls all six fields in unbind.
 */
package com.hk.obmerel.teachet;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.BarChart;
import com.hk.obmerel.R;
import com.hk.obmerel.view.chart.PieChartFixCover;

public class TestStatisticsFragment_ViewBinding implements Unbinder {
  private TestStatisticsFragment target;

  /**
   * Only a root-view constructor exists, so the caller passes the fragment's inflated view instead
   * of a window.
   */
  @UiThread
  public TestStatisticsFragment_ViewBinding(TestStatisticsFragment target, View source) {
    this.target = target;

    // Each lookup casts to the declared type and fails with the field name in the message if the
    // id is missing or the view has another type; pie_chart_fix must be a PieChartFixCover.
    target.barChart = Utils.findRequiredViewAsType(source, R.id.bar_chart, "field 'barChart'", BarChart.class);
    target.pieChart = Utils.findRequiredViewAsType(source, R.id.pie_chart_fix, "field 'pieChart'", PieChartFixCover.class);
    target.tvTopScore = Utils.findRequiredViewAsType(source, R.id.tv_top_score, "field 'tvTopScore'", TextView.class);
    target.tvLowestMark = Utils.findRequiredViewAsType(source, R.id.tv_lowest_mark, "field 'tvLowestMark'", TextView.class);
    target.tvAverageScore = Utils.findRequiredViewAsType(source, R.id.tv_average_score, "field 'tvAverageScore'", TextView.class);
    target.tvPassRate = Utils.findRequiredViewAsType(source, R.id.tv_pass_rate, "field 'tvPassRate'", TextView.class);
  }

  @Override
  public void unbind() {
    TestStatisticsFragment target = this.target;
    // A second unbind throws. After the first, the fragment's view fields are null, so any later
    // use of them must wait for a new binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.barChart = null;
    target.pieChart = null;
    target.tvTopScore = null;
    target.tvLowestMark = null;
    target.tvAverageScore = null;
    target.tvPassRate = null;
  }
}

/*
 * Binds the title bar, score text and radar chart of a ReportFragment from the given root view.
 * Each lookup fails if the id is missing or the view has the wrong type. unbind clears those
 * fields and the stored target, and throws if called a second time.
 */
package com.hk.obmerel.report;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.RadarChart;
import com.hjq.bar.TitleBar;
import com.hk.obmerel.R;

public class ReportFragment_ViewBinding implements Unbinder {
    private ReportFragment target;

    public ReportFragment_ViewBinding(ReportFragment target, View source) {
        this.target = target;

        target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
        target.tvOverallScore = Utils.findRequiredViewAsType(source, R.id.tv_overall_score, "field 'tvOverallScore'", TextView.class);
        target.radarChart = Utils.findRequiredViewAsType(source, R.id.radar_chart, "field 'radarChart'", RadarChart.class);
    }

    @Override
    public void unbind() {
        ReportFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBar = null;
        target.tvOverallScore = null;
        target.radarChart = null;
    }
}

/*
 * Wires a MocksFragment to its layout. The constructor looks up each required view by id, casts it
 * into the fragment's fields and attaches click handling to both date labels; unbind undoes all of
 * this. unbind may run only once: a second call throws because target has already been cleared.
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

public class MocksFragment_ViewBinding implements Unbinder {
    private MocksFragment target;

    /**
     * Kept only so unbind can remove the click listeners from the two date labels.
     */
    private View view7f0802ab;
    private View view7f08025d;

    public MocksFragment_ViewBinding(final MocksFragment target, View source) {
        this.target = target;

        View view;
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
        target.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_start_date, "field 'tvStartDate' and method 'onClick'");
        target.tvStartDate = Utils.castView(view, R.id.tv_start_date, "field 'tvStartDate'", TextView.class);
        view7f0802ab = view;
        // Both date labels route to the same target.onClick, which tells them apart by view id.
        // The debouncing listener drops rapid repeated taps.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_end_date, "field 'tvEndDate' and method 'onClick'");
        target.tvEndDate = Utils.castView(view, R.id.tv_end_date, "field 'tvEndDate'", TextView.class);
        view7f08025d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.lineChart = Utils.findRequiredViewAsType(source, R.id.line_chart, "field 'lineChart'", LineChart.class);
    }

    @Override
    public void unbind() {
        MocksFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first marks the binding as used, so any later unbind call fails at the
        // check above.
        this.target = null;

        target.titleBar = null;
        target.textView = null;
        target.tvStartDate = null;
        target.tvEndDate = null;
        target.lineChart = null;

        view7f0802ab.setOnClickListener(null);
        view7f0802ab = null;
        view7f08025d.setOnClickListener(null);
        view7f08025d = null;
    }
}

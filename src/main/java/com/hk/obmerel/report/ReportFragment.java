/*
 * Shows the overall-analysis page as a radar chart with five axes. initView styles the title bar
 * and chart, and initRadarChart ends by calling setData. setData fills the chart with two filled
 * datasets of five points each. setReportData calls setData again without reading the bean it
 * receives. lazyInit is empty, so this page sends no request of its own.
 */
package com.hk.obmerel.report;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.RadarChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.RadarData;
import com.github.mikephil.charting.data.RadarDataSet;
import com.github.mikephil.charting.data.RadarEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IRadarDataSet;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.bar.TitleBar;
import com.hk.obmerel.R;
import com.hk.obmerel.bean.ReportBean;
import com.hk.obmerel.mvp.ReportContact;
import com.hk.obmerel.mvp.ReportPresenterImpl;
import com.my.library.base.LazyFragment;

import java.util.ArrayList;

/**
 * desc   : 总分析fragment
 */
public class ReportFragment extends LazyFragment<ReportContact.ReportPresenter> implements ReportContact.ReportView {
    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.tv_overall_score)
    TextView tvOverallScore;
    @BindView(R.id.radar_chart)
    RadarChart radarChart;

    public static ReportFragment newInstance() {
        Bundle bundle = new Bundle();
        ReportFragment fragment = new ReportFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected ReportContact.ReportPresenter createPresenter() {
        return new ReportPresenterImpl(this);
    }



    @Override
    protected void initView() {
        ImmersionBar.setTitleBar(this, titleBar);

        initRadarChart();
    }

    private void initRadarChart() {

        radarChart.setBackgroundColor(Color.WHITE);
        radarChart.getDescription().setEnabled(false);
        radarChart.setWebLineWidth(1f);
        // Outer and inner web lines share one width and colour, and a web alpha of 100 out of 255
        // softens them behind the filled areas.
        radarChart.setWebColor(Color.parseColor("#02A8DE"));
        radarChart.setWebLineWidthInner(1f);
        radarChart.setWebColorInner(Color.parseColor("#02A8DE"));
        radarChart.setWebAlpha(100);
        radarChart.animateXY(1400, 1400, Easing.EaseInOutQuad);

        XAxis xAxis = radarChart.getXAxis();
        xAxis.setTextSize(12f);
        xAxis.setYOffset(0f);
        xAxis.setXOffset(0f);
        // Maps each axis index to one of five fixed labels, which line up with the five entries
        // per dataset built in setData. The modulo keeps any index in range: index 6 becomes 6 % 5
        // = 1 and shows the second label.
        xAxis.setValueFormatter(new ValueFormatter() {
            private final String[] mActivities = new String[]{"做题量", "功能地图", "在线考试", "模拟考试", "活跃天数"};

            @Override
            public String getFormattedValue(float value) {
                return mActivities[(int) value % mActivities.length];
            }
        });
        xAxis.setTextColor(Color.parseColor("#666666"));

        YAxis yAxis = radarChart.getYAxis();
        // Asks for five Y steps without forcing exact spacing. The labels are hidden below, so
        // this only shapes the inner web rings.
        yAxis.setLabelCount(5, false);
        yAxis.setTextSize(9f);
        yAxis.setAxisMinimum(0f);
        yAxis.setDrawLabels(false);
        radarChart.getLegend().setEnabled(false);

        setData();
    }

    @Override
    public void setReportData(ReportBean reportBean) {
        setData();
    }

    private void setData() {
        ArrayList<RadarEntry> lastWeek = new ArrayList<>();
        ArrayList<RadarEntry> thisWeek = new ArrayList<>();

        // Each value comes from Math.random and falls from 20 up to but not including 100, so the
        // shape changes on every call.
        for (int i = 0; i < 5; i++) {
            float val1 = (float) (Math.random() * 80) + 20;
            lastWeek.add(new RadarEntry(val1));
            float val2 = (float) (Math.random() * 80) + 20;
            thisWeek.add(new RadarEntry(val2));
        }

        // The label passed here is not shown, since the legend is disabled.
        RadarDataSet set1 = new RadarDataSet(lastWeek, "Last Week");
        set1.setColor(Color.rgb(103, 110, 129));
        set1.setFillColor(Color.rgb(103, 110, 129));
        set1.setDrawFilled(true);
        // A fill alpha of 180 lets the first set still show through the second, which is drawn on
        // top of it.
        set1.setFillAlpha(180);
        set1.setLineWidth(2f);
        set1.setDrawHighlightCircleEnabled(true);
        set1.setDrawHighlightIndicators(false);

        RadarDataSet set2 = new RadarDataSet(thisWeek, "This Week");
        set2.setColor(Color.rgb(121, 162, 175));
        set2.setFillColor(Color.rgb(121, 162, 175));
        set2.setDrawFilled(true);
        set2.setFillAlpha(180);
        set2.setLineWidth(2f);
        set2.setDrawHighlightCircleEnabled(true);
        set2.setDrawHighlightIndicators(false);

        ArrayList<IRadarDataSet> sets = new ArrayList<>();
        sets.add(set1);
        sets.add(set2);

        RadarData data = new RadarData(sets);
        data.setValueTextSize(8f);
        // Values are not drawn on the points, so the text size and colour set around this line
        // have no visible effect while this stays false.
        data.setDrawValues(false);
        data.setValueTextColor(Color.WHITE);

        radarChart.setData(data);
        radarChart.invalidate();
    }




    @Override
    protected int getLayoutId() {
        return R.layout.fragment_report;
    }

    @Override
    protected void lazyInit() {
    }

}

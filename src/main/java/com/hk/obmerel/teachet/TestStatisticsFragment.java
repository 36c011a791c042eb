/*
 * Displays one exam report: four score figures as text, a bar chart of the top scores and a pie
 * chart of how marks spread over five score bands. newInstance stores the report in the arguments,
 * and initView reads it back, fills the text views and styles both charts. lazyInit then loads the
 * data into the charts, so it depends on reportBean having been read by initView.
 */
package com.hk.obmerel.teachet;

import android.graphics.Color;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.github.mikephil.charting.utils.MPPointF;
import com.hk.obmerel.R;
import com.hk.obmerel.bean.ReportBean;
import com.hk.obmerel.view.chart.PieChartFixCover;
import com.my.library.base.BaseFragment;

import java.util.ArrayList;

public class TestStatisticsFragment extends BaseFragment {
    @BindView(R.id.bar_chart)
    BarChart barChart;
    @BindView(R.id.pie_chart_fix)
    PieChartFixCover pieChart;
    @BindView(R.id.tv_top_score)
    TextView tvTopScore;
    @BindView(R.id.tv_lowest_mark)
    TextView tvLowestMark;
    @BindView(R.id.tv_average_score)
    TextView tvAverageScore;
    @BindView(R.id.tv_pass_rate)
    TextView tvPassRate;

    /**
     * The bean travels as a Serializable argument under "data", so it is kept with the arguments
     * when the system recreates the fragment.
     */
    public static TestStatisticsFragment newInstance(ReportBean bean) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", bean);
        TestStatisticsFragment fragment = new TestStatisticsFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Set only in initView and null before that runs.
     */
    private ReportBean reportBean;

    @Override
    protected void initView() {
        // Requires creation through newInstance; without arguments getArguments returns null and
        // this line throws.
        reportBean = (ReportBean) getArguments().getSerializable("data");
        tvTopScore.setText(reportBean.getHightestScore());
        tvLowestMark.setText(reportBean.getLowestScore());
        tvAverageScore.setText(reportBean.getAverageScore());
        tvPassRate.setText(reportBean.getPassRate());
        initBarChart();
        initPieChart();
    }

    //初始化柱状图
    private void initBarChart() {

        barChart.setDrawBarShadow(false);
        barChart.setDrawValueAboveBar(true);
        barChart.getDescription().setEnabled(false);
        barChart.setExtraOffsets(15, 10, 15, 10);  //这几个数值是离四周的距离，外边必须设一定的值，否则，文字显示不全
        // if more than 60 entries are displayed in the chart, no values will be
        // drawn
        barChart.setMaxVisibleValueCount(60);
        // scaling can now only be done on x- and y-axis separately
        barChart.setPinchZoom(false);

        barChart.setDrawGridBackground(false);

        XAxis xAxis = barChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        // With granularity 1 and the formatter below, labels fall on whole numbers, matching the x
        // values from 1 upward used in setBarData.
        xAxis.setGranularity(1f);// only intervals of 1
        xAxis.setTextSize(12f);
        xAxis.setTextColor(Color.parseColor("#999999"));
        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // Casts the float position to int, so x = 1.0 becomes the rank label 第1名 and any
                // fraction is dropped.
                return "第" + (int) value + "名";
            }
        });

        YAxis leftAxis = barChart.getAxisLeft();
        leftAxis.setDrawAxisLine(false);
        leftAxis.setAxisLineColor(Color.parseColor("#193386"));
        // Six labels are requested without forcing, so the chart may pick a nearby count that
        // gives round steps.
        leftAxis.setLabelCount(6, false);
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        // Leaves empty space above the tallest bar equal to 60 percent of the axis range, which
        // gives room for the value labels drawn above the bars.
        leftAxis.setSpaceTop(60f);
        // The axis starts at zero so bar heights compare directly.
        leftAxis.setAxisMinimum(0f);
        leftAxis.setTextSize(12f);
        leftAxis.setTextColor(Color.parseColor("#999999"));

        YAxis rightAxis = barChart.getAxisRight();
        rightAxis.setEnabled(false);

        barChart.animateXY(3000, 3000);

        // 设置图例的属性
        Legend legend = barChart.getLegend();
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP); //设置垂直布局
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);  //设置水平布局
        legend.setOrientation(Legend.LegendOrientation.HORIZONTAL);   //设置方向
        legend.setDrawInside(false);    //设置是否绘制在图表内部
        // No colour box is drawn, so the legend shows only the data set label as text.
        legend.setForm(Legend.LegendForm.NONE);  //这个对应他的图片
        legend.setTextSize(12f);   //设置图例的大小
        legend.setTextColor(Color.parseColor("#666666"));  //图例颜色
        legend.setXEntrySpace(0f);      //设置图例直接的X间距
        legend.setYEntrySpace(26f);   //设置图例直接的Y间距
    }

    private void initPieChart() {
        // Slice values become percentages of the sum; with the PercentFormatter set in setPieData,
        // counts 2, 3 and 5 read as 20, 30 and 50 percent.
        pieChart.setUsePercentValues(true);
        pieChart.getDescription().setEnabled(false);
        // 当前圆点的偏移量 间隙
        pieChart.setExtraOffsets(0, 10, 40, 10);
        //设置图表拖动的减速摩擦系数，取值0-1
        pieChart.setDragDecelerationFrictionCoef(0.95f);

        pieChart.setDrawHoleEnabled(true);  //设置是否在饼的中心绘制一个洞
        pieChart.setHoleColor(Color.WHITE);  //设置绘制图表中心洞时使用的颜色
        pieChart.setTransparentCircleColor(Color.WHITE);//设置圆圈周围的颜色
        pieChart.setTransparentCircleAlpha(110);// 设置圆圈周围的透明度

        pieChart.setHoleRadius(45f); // 设置饼状图的洞半径。 这是一个百分比的值，在0到100之间
        pieChart.setTransparentCircleRadius(48f); // 设置饼状图的透明圈半径，这是一个百分比的值，在0到100之间

        pieChart.setDrawCenterText(true);

        pieChart.setRotationAngle(0);
        // enable rotation of the chart by touch
        pieChart.setRotationEnabled(true);   //启用或禁用通过触摸来旋转图表
        pieChart.setHighlightPerTapEnabled(true);
        pieChart.animateY(1400, Easing.EaseInOutQuad); //图表动画
        // 设置图例的属性
        Legend legend = pieChart.getLegend();
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP); //设置垂直布局
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);  //设置水平布局
        legend.setOrientation(Legend.LegendOrientation.VERTICAL);   //设置方向
        legend.setDrawInside(false);    //设置是否绘制在图表内部
        legend.setXEntrySpace(18f);      //设置图例直接的X间距
        legend.setYEntrySpace(10f);   //设置图例直接的Y间距
        legend.setYOffset(0f);
        legend.setTextSize(10f);   //设置图例的大小
        legend.setTextColor(Color.parseColor("#333333"));  //图例颜色
        // entry label styling
        pieChart.setEntryLabelColor(Color.BLACK);
        pieChart.setEntryLabelTextSize(12f);
    }


    @Override
    protected void lazyInit() {
        // Both data loaders read reportBean, so this must run after initView.
        setBarData();
        setPieData();
    }

    private void setBarData() {
        ArrayList<BarEntry> entries = new ArrayList<>();

        // x is i + 1, so the first score sits at rank 1; fewer scores give fewer bars, and an
        // empty list yields an empty data set.
        for (int i = 0; i < reportBean.getTopFive().size(); i++) {
            entries.add(new BarEntry(i + 1, reportBean.getTopFive().get(i)));
        }

        // When the chart already holds data, the existing set is reused: its values are replaced
        // and both the data and the chart are notified so bounds are recomputed. Otherwise the set
        // is created once.
        if (barChart.getData() != null && barChart.getData().getDataSetCount() > 0) {
            BarDataSet set1 = (BarDataSet) barChart.getData().getDataSetByIndex(0);
            set1.setValues(entries);
            barChart.getData().notifyDataChanged();
            barChart.notifyDataSetChanged();
        } else {
            // The legend shows the label 分数 as its text.
            BarDataSet set1 = new BarDataSet(entries, "分数");
            set1.setColor(Color.parseColor("#31C5E9"));
            set1.setDrawIcons(false);


            ArrayList<IBarDataSet> dataSets = new ArrayList<>();
            dataSets.add(set1);

            BarData data = new BarData(dataSets);
            data.setValueTextSize(10f);
            // Width is in x-axis units, so each bar takes 0.3 of the 1-unit gap between ranks.
            data.setBarWidth(0.3f);
            barChart.setData(data);
            barChart.invalidate();
        }
    }

    private void setPieData() {
        // Labels and values are matched by index, so the band order here must match the order of
        // the getters below.
        ArrayList<String> parties = new ArrayList<>();
        parties.add("90-100分");
        parties.add("80-89分");
        parties.add("70-79分");
        parties.add("60-69分");
        parties.add("0-59分");
        ArrayList<Integer> partiesValues = new ArrayList<>();
        partiesValues.add(reportBean.getNinetyAndHundred());
        partiesValues.add(reportBean.getEightyAndNinety());
        partiesValues.add(reportBean.getSeventyAndEighty());
        partiesValues.add(reportBean.getSixtyAndSeventy());
        partiesValues.add(reportBean.getNoPass());
        ArrayList<PieEntry> entries = new ArrayList<>();
        for (int i = 0; i < parties.size(); i++) {
            // Each Integer value is unboxed and widened to float, so a null count throws
            // NullPointerException here.
            entries.add(new PieEntry(partiesValues.get(i), parties.get(i)));
        }

        PieDataSet dataSet = new PieDataSet(entries, "");
        dataSet.setDrawIcons(false);
        dataSet.setSliceSpace(3f);
        dataSet.setIconsOffset(new MPPointF(0, 40));
        dataSet.setSelectionShift(5f);
        // Colours go to slices by index; five slices use the first five, so the sixth is never
        // reached.
        ArrayList<Integer> colors = new ArrayList<>();
        colors.add(Color.parseColor("#FFA080"));
        colors.add(Color.parseColor("#FFDC5C"));
        colors.add(Color.parseColor("#A0E6B8"));
        colors.add(Color.parseColor("#68E0E3"));
        colors.add(Color.parseColor("#32C6E9"));
        colors.add(ColorTemplate.getHoloBlue());
        dataSet.setColors(colors);
        // The leader line starts at 80 percent of the slice radius and then runs two segments to
        // the labels, which the two positions below place outside the slices.
        dataSet.setValueLinePart1OffsetPercentage(80.f);
        dataSet.setValueLinePart1Length(0.5f);
        dataSet.setValueLinePart2Length(0.6f);
        dataSet.setXValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);
        dataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);

        PieData data = new PieData(dataSet);
        data.setValueFormatter(new PercentFormatter(pieChart));
        data.setValueTextSize(11f);
        data.setValueTextColor(Color.BLACK);
        pieChart.setData(data);
        // undo all highlights
        pieChart.highlightValues(null);
        pieChart.invalidate();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_test_statistics;
    }
}

/*
 * Shows a total count and a line chart of counts per month over a month range. initView styles the
 * title bar and chart once. lazyInit posts the current range to the presenter, and setReportData
 * draws the reply, replacing startTime and lastTime with the last and first months it returns. The
 * two date labels shift the whole range by one month and request again. So startTime, lastTime and
 * the two calendars are state shared by the click handler, the request builder and the renderer.
 */
package com.hk.obmerel.report;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SpanUtils;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.hk.obmerel.R;
import com.hk.obmerel.bean.ChapterBean;
import com.hk.obmerel.bean.ReportBean;
import com.hk.obmerel.mvp.ReportContact;
import com.hk.obmerel.mvp.ReportPresenterImpl;
import com.my.library.base.LazyFragment;
import com.my.library.tools.RetrofitUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * desc   : 模拟考试fragment
 */
public class MocksFragment extends LazyFragment<ReportContact.ReportPresenter> implements ReportContact.ReportView {
    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.textView)
    TextView textView;
    @BindView(R.id.tv_start_date)
    TextView tvStartDate;
    @BindView(R.id.tv_end_date)
    TextView tvEndDate;
    @BindView(R.id.line_chart)
    LineChart lineChart;

    /**
     * Range bounds as yyyy-MM text. While a bound is empty it is left out of the request, so the
     * first load asks without a range.
     */
    private String startTime = "";
    private String lastTime = "";
    /**
     * Scratch calendars reused by onClick. Each click reloads them from the strings first, so they
     * only keep an older value when parsing fails.
     */
    Calendar startCalendar = Calendar.getInstance();
    Calendar lastCalendar = Calendar.getInstance();
    /**
     * One pattern both parses the label strings and formats the shifted months, so months written
     * by onClick are always in yyyy-MM form.
     */
    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM");

    public static MocksFragment newInstance() {
        Bundle bundle = new Bundle();
        MocksFragment fragment = new MocksFragment();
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
        // Only the left button acts: it finishes the host activity, which closes every page that
        // activity holds, not just this one.
        titleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                getActivity().finish();
            }

            @Override
            public void onTitleClick(View v) {

            }

            @Override
            public void onRightClick(View v) {

            }
        });

        //初始化图表
        initLineChart();

    }

    private void initLineChart() {
        // 图表描述
        lineChart.getDescription().setEnabled(false);
        lineChart.setExtraOffsets(15f,10f,15f,10f);
        //大X轴
        XAxis xAxis = lineChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(true);// 表格线
        xAxis.setDrawAxisLine(true);
        xAxis.setTextSize(14f);
        xAxis.setLabelRotationAngle(60);// label的旋转角度
        xAxis.setGranularity(1);  //设置最小间隔，防止当放大时，出现重复标签。

        //最左边的Y轴，即主Y轴
        YAxis leftYAxis = lineChart.getAxisLeft();
        leftYAxis.setDrawGridLines(false);
        // Both Y axes start at zero, so a month with no results sits on the baseline instead of
        // the axis scaling down to the smallest count.
        leftYAxis.setAxisMinimum(0f);
        leftYAxis.setTextSize(14f);
        // Granularity 1 keeps the count axis on whole numbers.
        leftYAxis.setGranularity(1f);
        // Leaves 20 percent of the range as headroom above the highest point, room for the value
        // label drawn over it; a maximum of 10 gives an axis top near 12.
        leftYAxis.setSpaceTop(20f);
        //最右边的Y轴
        YAxis rightYAxis = lineChart.getAxisRight();
        rightYAxis.setDrawGridLines(false);
        rightYAxis.setAxisMinimum(0f);//设置Y轴最小值
        rightYAxis.setTextSize(14f);
        rightYAxis.setGranularity(1f);
        rightYAxis.setSpaceTop(20f);
        //不显示图例
        lineChart.getLegend().setEnabled(false);
        //自定义动画
        lineChart.animateX(750);
    }

    @Override
    protected void lazyInit() {
        // Builds the request body from userId and paperMode 1. The range is added under the keys
        // startTimes and lastTime, each only when non-empty. A failed put is only printed, and the
        // request is still sent with whatever was added.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.putOpt("userId", userId);
            jsonObject.putOpt("paperMode", 1);
            if (!TextUtils.isEmpty(startTime))
                jsonObject.putOpt("startTimes", startTime);
            if (!TextUtils.isEmpty(lastTime))
                jsonObject.putOpt("lastTime", lastTime);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // onClick calls this method again after each shift, so every range change triggers a fresh
        // request.
        mPresenter.getExamTimes(RetrofitUtil.convertToJsonRequestBody(jsonObject.toString()));
    }


    @OnClick({R.id.tv_start_date, R.id.tv_end_date})
    public void onClick(View v) {
        // Both branches do the same steps with opposite signs: reload the calendars from the
        // strings, move both ends by one month, and write them back. Moving both ends by the same
        // amount keeps the range width. Calendar.add carries across years, so going back from a
        // January start gives December of the year before.
        switch (v.getId()) {
            case R.id.tv_start_date://前一个月
                // If startTime is empty or not in yyyy-MM form, parse throws before either
                // calendar is set and the exception is only printed. Both calendars then keep
                // their last values; on the first click that is the current month. A bad lastTime
                // after a good startTime leaves only lastCalendar stale.
                try {
                    Date start = format.parse(startTime);
                    startCalendar.setTime(start);
                    Date last = format.parse(lastTime);
                    lastCalendar.setTime(last);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                startCalendar.add(Calendar.MONTH, -1);
                startTime = format.format(startCalendar.getTime());
                lastCalendar.add(Calendar.MONTH, -1);
                lastTime = format.format(lastCalendar.getTime());

                break;
            case R.id.tv_end_date://下一个月
                try {
                    Date start = format.parse(startTime);
                    startCalendar.setTime(start);
                    Date last = format.parse(lastTime);
                    lastCalendar.setTime(last);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                startCalendar.add(Calendar.MONTH, 1);
                startTime = format.format(startCalendar.getTime());
                lastCalendar.add(Calendar.MONTH, 1);
                lastTime = format.format(lastCalendar.getTime());
                break;
        }
        // The labels show the requested range for now; setReportData may replace it with the
        // months actually returned.
        tvStartDate.setText(startTime);
        tvEndDate.setText(lastTime);
        lazyInit();
    }

    @Override
    public void setReportData(ReportBean reportBean) {
        //设置统计数据
        SpanUtils.with(textView)
                .append(reportBean.getNumber() + "\n")
                .append(getString(R.string.exam_times))
                .setFontSize(22)
                .create();

        //设置图表
        List<ChapterBean> list = reportBean.getList();
        // The list is ordered newest first: index 0 is the latest month (the range end) and the
        // last item is the earliest. An empty list keeps the requested range.
        if (!list.isEmpty()) {
            lastTime = list.get(0).getMonth();
            startTime = reportBean.getList().get(reportBean.getList().size() - 1).getMonth();
        }
        tvStartDate.setText(startTime);
        tvEndDate.setText(lastTime);
        // LineChart的X轴是string，Y轴是int的
        List<String> stringList = new ArrayList<>();
        List<Integer> intList = new ArrayList<>();
        ArrayList<Entry> values = new ArrayList<>();
        // Walks the list backwards so X index 0 is the earliest month. For example, months [M3,
        // M2, M1] with counts [5, 2, 7] become labels [M1, M2, M3] and points (0,7), (1,2), (2,5).
        for (int i = reportBean.getList().size() - 1; i >= 0; i--) {
            stringList.add(reportBean.getList().get(i).getMonth());
            intList.add(reportBean.getList().get(i).getNum());
        }
        //生成新的list 每个key对应相应的的index
        for (int i = 0; i < intList.size(); i++) {
            values.add(new Entry(i, intList.get(i)));
        }
        setLineChartData(stringList, values);
        lineChart.invalidate();
    }

    /**
     * Sets the month labels by index. On the first call it builds and styles a new dataset; on
     * later calls it updates the existing first dataset in place, which keeps its styling.
     */
    private void setLineChartData(List<String> xValues, ArrayList<Entry> yValues) {
        //X轴上的坐标用ValueFormatter做转换
        lineChart.getXAxis().setValueFormatter(new IndexAxisValueFormatter(xValues));
        LineData lineData;
        // Once the chart holds data, only the values are swapped, and both the data and the chart
        // are told to recompute their bounds.
        if (lineChart.getData() != null && lineChart.getData().getDataSetCount() > 0) {
            LineDataSet dataSet = (LineDataSet) lineChart.getData().getDataSetByIndex(0);
            dataSet.setValues(yValues);
            lineChart.getData().notifyDataChanged();
            lineChart.notifyDataSetChanged();
        } else {
            LineDataSet dataSet = new LineDataSet(yValues, "");
            dataSet.setAxisDependency(YAxis.AxisDependency.LEFT);
            dataSet.setColor(Color.parseColor("#66F3FD"));//设置折线的颜色
            dataSet.setLineWidth(2f);//设置曲线的宽度
            dataSet.setCircleRadius(3f);//设置圆点的半径
            dataSet.setCircleColor(Color.parseColor("#008992"));//设置圆点的颜色
            dataSet.setDrawValues(true);//设置曲线上点的数值是否可见
            dataSet.setDrawCircleHole(false);// 是否显示中间的洞
            lineData = new LineData(dataSet);
            lineData.setValueTextColor(Color.BLACK);
            lineData.setValueTextSize(9f);
            // Entry values are floats, so casting to int shows a count of 3 as 3 rather than 3.0.
            lineData.setValueFormatter(new ValueFormatter() {
                @Override
                public String getFormattedValue(float value) {
                    return String.valueOf((int) value);
                }
            });
            lineChart.setData(lineData);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mocks;
    }
}

/*
 * Shows how many mock exams were taken each month as a line chart, with the total above it, over a
 * month range the user can step through. lazyInit sends the presenter the user id, paper mode 0
 * and whichever range ends are set. setReportData takes the returned ReportBean, sets the range
 * from the months it lists and plots them in the reverse of the order received. Tapping a date
 * label shifts the range by one month and fetches again. startTime and lastTime hold yyyy-MM text,
 * or empty strings before the first response, and all three steps share them.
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
 * 模拟考试次数统计
 */
public class ExaminationFragment extends LazyFragment<ReportContact.ReportPresenter> implements ReportContact.ReportView {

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
     * Range ends as yyyy-MM month strings. Each is sent only when non-empty. A non-empty response
     * sets lastTime from its first item and startTime from its last.
     */
    private String startTime = "", lastTime = "";

    /**
     * 日历
     */
    Calendar startCalendar = Calendar.getInstance();
    /**
     * Working calendars that onClick re-seeds from the month strings. A failed parse leaves the
     * calendar at its previous time.
     */
    Calendar lastCalendar = Calendar.getInstance();

    /**
     * 时间格式化
     */
    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM");

    public static ExaminationFragment newInstance() {
        Bundle args = new Bundle();
        ExaminationFragment fragment = new ExaminationFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected ReportContact.ReportPresenter createPresenter() {
        return new ReportPresenterImpl(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_examination;
    }

    @Override
    protected void initView() {

        ImmersionBar.setTitleBar(this, titleBar);

        titleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View view) {
                getActivity().finish();
            }

            @Override
            public void onRightClick(View view) {

            }

            @Override
            public void onTitleClick(View view) {

            }
        });

        // Chart styling is set once here. Entries arrive through setLineChartData.
        initLineChart();

    }

    /**
     * 初始化折线图
     */
    private void initLineChart() {

        //关闭描述
        lineChart.getDescription().setEnabled(false);

        //设置偏移量
        lineChart.setExtraOffsets(15.0f, 10.0f, 15.0f, 10.0f);

        //获取X轴
        XAxis xAxis = lineChart.getXAxis();

        //设置x轴位置
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        //设置x轴绘制为网格
        xAxis.setDrawGridLines(true);

        xAxis.setDrawAxisLine(true);

        //设置坐标轴文字大小
        xAxis.setTextSize(14f);
        //设置坐标轴倾斜角度
        xAxis.setLabelRotationAngle(60);
        //设置x轴最小间隔
        xAxis.setGranularity(1f);

        //左侧Y轴
        YAxis axisLeft = lineChart.getAxisLeft();
        //关闭网格线
        axisLeft.setDrawGridLines(false);
        //设置y最小值为0
        axisLeft.setAxisMinimum(0f);
        axisLeft.setTextSize(14f);
        axisLeft.setGranularity(1f);
        // Adds 20 percent of the axis range above the highest value, leaving room for that point's
        // label. For a maximum of 5 the axis reaches about 6.
        axisLeft.setSpaceTop(20f);

        //右侧Y轴
        YAxis axisRight = lineChart.getAxisRight();
        //关闭网格线
        axisRight.setDrawGridLines(false);
        //设置y最小值为0
        axisRight.setAxisMinimum(0f);
        axisRight.setTextSize(14f);
        axisRight.setGranularity(1f);
        // The right axis gets the same top space so both sides keep the same scale.
        axisRight.setSpaceTop(20f);

        //关闭图例
        lineChart.getLegend().setEnabled(false);

        //设置动画
        lineChart.animateX(750);

    }

    /**
     * Asks the presenter for exam counts in the current month range. Date keys are left out while
     * empty, so the first request holds only userId and paperMode.
     */
    @Override
    protected void lazyInit() {
        //考试次数
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.putOpt("userId", userId); //用户id
            jsonObject.putOpt("paperMode", 0); //试卷模式：模拟考试
            if (!TextUtils.isEmpty(startTime))
                jsonObject.putOpt("startTimes", startTime); //根据时间查询
            if (!TextUtils.isEmpty(lastTime))
                jsonObject.putOpt("lastTime", lastTime); //根据时间查询
        } catch (JSONException e) {
            // A JSON error is only printed, and the request is sent anyway.
            e.printStackTrace();
        }
        mPresenter.getExamTimes(RetrofitUtil.convertToJsonRequestBody(jsonObject.toString()));
    }

    /**
     * The end-date label moves both months one later and the start-date label both one earlier.
     * The new months are shown at once and the data is fetched again.
     */
    @OnClick({R.id.tv_end_date, R.id.tv_start_date})
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.tv_end_date:

                // Parsing yyyy-MM puts the calendar on the 1st of that month. An empty string
                // throws ParseException, which is only printed.
                try {
                    Date time1 = format.parse(startTime);
                    startCalendar.setTime(time1);

                    Date time2 = format.parse(lastTime);
                    lastCalendar.setTime(time2);
                } catch (ParseException e) {
                    e.printStackTrace();
                }

                // MONTH arithmetic carries into the year, so December plus one gives January of
                // the next year.
                startCalendar.add(Calendar.MONTH, +1);
                startTime = format.format(startCalendar.getTime());

                lastCalendar.add(Calendar.MONTH, +1);
                lastTime = format.format(lastCalendar.getTime());

                break;
            case R.id.tv_start_date:

                try {
                    Date time1 = format.parse(startTime);
                    startCalendar.setTime(time1);

                    Date time2 = format.parse(lastTime);
                    lastCalendar.setTime(time2);
                } catch (ParseException e) {
                    e.printStackTrace();
                }

                // Going back from January gives December of the previous year.
                startCalendar.add(Calendar.MONTH, -1);
                startTime = format.format(startCalendar.getTime());

                lastCalendar.add(Calendar.MONTH, -1);
                lastTime = format.format(lastCalendar.getTime());

                break;
        }

        tvStartDate.setText(startTime);

        tvEndDate.setText(lastTime);

        lazyInit();

    }

    /**
     * An empty getList() keeps the requested range.
     */
    @Override
    public void setReportData(ReportBean reportBean) {
        // Puts the exam count on the first line. The 22-size font applies only to the caption
        // appended last.
        SpanUtils.with(textView)
                .append(reportBean.getNumber() + "\n")
                .append(getString(R.string.exam_times))
                .setFontSize(22)
                .create();

        //列表按月份倒序，第一项为最近月份
        if (!reportBean.getList().isEmpty()) {
            lastTime = reportBean.getList().get(0).getMonth();
            startTime = reportBean.getList().get(reportBean.getList().size() - 1).getMonth();
        }
        tvStartDate.setText(startTime);
        tvEndDate.setText(lastTime);

        List<String> array = new ArrayList<>();
        List<Integer> list = new ArrayList<>();
        ArrayList<Entry> values = new ArrayList<>();
        // Walks the list from its end. A reply of three months, newest first, becomes labels
        // oldest, middle, newest at x 0, 1, 2.
        for (int i = reportBean.getList().size() - 1; i >= 0; i--) {
            array.add(reportBean.getList().get(i).getMonth());
            list.add(reportBean.getList().get(i).getNum());
        }
        // Each count is paired with its position, which is also the index of its label in array.
        for (int i = 0; i < list.size(); i++) {
            values.add(new Entry(i, list.get(i)));
        }

        // Labels and entries go to the chart together so label i matches point i.
        setLineChartData(array, values);

        lineChart.invalidate();
    }

    /**
     * Swaps the x labels, then either refills the existing data set's points or builds and styles
     * the first data set.
     */
    private void setLineChartData(List<String> arrays, ArrayList<Entry> values) {

        // Maps x value i to month label arrays[i]. Any x outside the list gets an empty label.
        lineChart.getXAxis().setValueFormatter(new IndexAxisValueFormatter(arrays));

        if (lineChart.getData() != null && lineChart.getData().getDataSetCount() > 0) {

            LineDataSet currentSet = (LineDataSet) lineChart.getData().getDataSetByIndex(0);

            currentSet.setValues(values);

            // The data recomputes its bounds, then the chart recomputes its axes from them.
            lineChart.getData().notifyDataChanged();

            lineChart.notifyDataSetChanged();
        } else {

            LineDataSet lineDataSet = new LineDataSet(values, "");

            //线的相关参数
            lineDataSet.setAxisDependency(YAxis.AxisDependency.LEFT);
            lineDataSet.setColor(Color.parseColor("#FFDC51"));
            //线的宽度
            lineDataSet.setLineWidth(2f);
            //线上圆点的大小
            lineDataSet.setCircleRadius(3f);
            //圆点颜色
            lineDataSet.setCircleColor(Color.parseColor("#B08D00"));
            //是否显示数值
            lineDataSet.setDrawValues(true);
            //圆点不绘制中心孔
            lineDataSet.setDrawCircleHole(false);

            LineData lineData = new LineData(lineDataSet);

            //设置线上数值的颜色
            lineData.setValueTextColor(Color.BLACK);
            //设置线上数值的字体大小
            lineData.setValueTextSize(9f);
            //线上数值显示为整数
            lineData.setValueFormatter(new ValueFormatter() {
                @Override
                public String getFormattedValue(float value) {
                    // Exam counts are whole numbers, so a value such as 3.0 is shown as 3.
                    return String.valueOf((int) value);
                }

            });

            // Set only on the first load. Later updates reuse this data set.
            lineChart.setData(lineData);

        }

    }

}

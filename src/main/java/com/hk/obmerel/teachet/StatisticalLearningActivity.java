/*
 * Shows learning statistics: two totals (registered and online users) and a ranked list filled by
 * StatisticalAdapter. It loads them through a ReportPresenter. onCreate sets up the views and
 * starts the first request. Pull-to-refresh repeats the same request. Each response arrives in
 * setReportData(), which updates the totals and list and ends any refresh in progress. The layout
 * activity_wrong_collection is reused, and its generic tv1 to tv3 labels are retitled here.
 */
package com.hk.obmerel.teachet;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.gyf.immersionbar.ImmersionBar;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.hk.obmerel.R;
import com.hk.obmerel.bean.ReportBean;
import com.hk.obmerel.mvp.ReportContact;
import com.hk.obmerel.mvp.ReportPresenterImpl;
import com.my.library.base.PresenterActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public class StatisticalLearningActivity extends PresenterActivity<ReportContact.ReportPresenter> implements ReportContact.ReportView {

    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.tv3)
    TextView tv3;
    @BindView(R.id.tv_number_of_do_exercise)
    TextView tvNumberOfDoExercise;
    @BindView(R.id.tv_mistakes_number)
    TextView tvMistakesNumber;
    @BindView(R.id.rv_wrong)
    RecyclerView rvWrong;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    private StatisticalAdapter adapter;

    @Override
    protected int getTitleLayoutId() {
        return 0;
    }

    @Override
    protected ReportContact.ReportPresenter createPresenter() {
        // The presenter receives this activity as its ReportView, so results come back through
        // setReportData().
        return new ReportPresenterImpl(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the titleBar and text fields below are used, since they
        // refer to views inside it.
        setContentView(R.layout.activity_wrong_collection);
        ImmersionBar.setTitleBar(this, titleBar);
        titleBar.setTitle(R.string.home_menu_9);

        // The layout's labels are generic, so their text is set here to fit this screen.
        tv1.setText(R.string.number_of_registered_users);
        tv2.setText(R.string.number_of_online_users);
        tv3.setText(R.string.attention_list);
        // The drawable goes into the left (start) slot.
        Drawable leftDrawable = ContextCompat.getDrawable(me, R.mipmap.paihangbang);
        tv3.setCompoundDrawablesWithIntrinsicBounds(leftDrawable, null, null, null);

        // The list is created with its adapter before initData() runs, so a response never reaches
        // a null adapter.
        rvWrong.setHasFixedSize(true);
        rvWrong.setLayoutManager(new LinearLayoutManager(this));

        adapter = new StatisticalAdapter();
        rvWrong.setAdapter(adapter);
        initData();
    }


    @Override
    protected void initData() {
        // Sends the request only. The result is delivered later to setReportData().
        mPresenter.getStatisticalLearning();
    }

    @Override
    protected void setListener() {
        titleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                finish();
            }

            @Override
            public void onTitleClick(View v) {

            }

            @Override
            public void onRightClick(View v) {

            }
        });

        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Repeats the initial request. The spinner keeps running until setReportData()
                // finishes it.
                mPresenter.getStatisticalLearning();
            }
        });
    }

    @Override
    public void setReportData(ReportBean data) {
        // Refreshing is true only for a pull-to-refresh, so the first load skips this.
        if (refresh.isRefreshing()) {
            refresh.finishRefresh();
        }
        // The empty-string prefix converts the numeric totals to text, so the plain
        // setText(CharSequence) overload is used.
        tvNumberOfDoExercise.setText("" + data.getRegister());
        tvMistakesNumber.setText("" + data.getOnline());

        // setList replaces the adapter's whole list with the new one, so a refresh does not append
        // duplicates.
        adapter.setList(data.getPointList());
        // A null or empty list gets a placeholder. BaseQuickAdapter shows the empty view only
        // while the list has no items, so later non-empty data hides it.
        if (data.getPointList() == null || data.getPointList().size() == 0) {
            adapter.setEmptyView(R.layout.empty_view);
        }
    }
}

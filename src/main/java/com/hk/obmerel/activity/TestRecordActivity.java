/*
 * Shows the user's exam history: four summary figures and a list of past attempts. onCreate sets
 * up the layout, its own title bar under ImmersionBar and the list adapter, then calls initData.
 * initData asks the presenter for userId's records, and the reply arrives in setExamRecord. The
 * left title bar button closes the screen.
 */
package com.hk.obmerel.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.gyf.immersionbar.ImmersionBar;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.hk.obmerel.R;
import com.hk.obmerel.adapter.TestRecordAdapter;
import com.hk.obmerel.bean.RecordBean;
import com.hk.obmerel.mvp.ExamContact;
import com.hk.obmerel.mvp.ExamPresenterImpl;
import com.my.library.base.PresenterActivity;

/**
 * 考试记录
 */
public class TestRecordActivity extends PresenterActivity<ExamContact.ExamPresenter> implements ExamContact.RecordView {

    @BindView(R.id.titleBar)
    TitleBar tbRecord;
    @BindView(R.id.tv_last_test_score)
    TextView tvLastTestScore;
    @BindView(R.id.tv_pass_rate)
    TextView tvPassRate;
    @BindView(R.id.tv_lowest_score)
    TextView tvLowestScore;
    @BindView(R.id.tv_highest_score)
    TextView tvHighestScore;
    @BindView(R.id.rv_record)
    RecyclerView rvRecord;

    private TestRecordAdapter adapter;

    @Override
    protected ExamContact.ExamPresenter createPresenter() {
        return new ExamPresenterImpl(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_record);
        // The title bar used here is the one in this layout, because getTitleLayoutId returns 0.
        // ImmersionBar places it below the status bar.
        ImmersionBar.with(this).titleBar(tbRecord).init();
        rvRecord.setHasFixedSize(true);
        rvRecord.setLayoutManager(new LinearLayoutManager(this));
        adapter = new TestRecordAdapter();
        rvRecord.setAdapter(adapter);

        // initData runs only after the adapter exists, because setExamRecord writes into it.
        initData();
    }

    @Override
    protected void initData() {
        mPresenter.requestExamRecord(userId);
    }

    @Override
    protected void setListener() {
        tbRecord.setOnTitleBarListener(new OnTitleBarListener() {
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
    }

    @Override
    public void setExamRecord(RecordBean bean) {
        // The four summary values go straight into their TextViews. The history list then replaces
        // the adapter's rows, and a null or empty list shows the empty layout.
        tvLastTestScore.setText(bean.getLastScore());
        tvPassRate.setText(bean.getPassRate());
        tvLowestScore.setText(bean.getLowestScore());
        tvHighestScore.setText(bean.getHighestScore());
        adapter.setList(bean.getHistoryList());
        if (bean.getHistoryList() == null || bean.getHistoryList().size() == 0) {
            adapter.setEmptyView(R.layout.empty_view);
        }
    }

    // The layout supplies its own title bar.
    @Override
    protected int getTitleLayoutId() {
        return 0;
    }
}

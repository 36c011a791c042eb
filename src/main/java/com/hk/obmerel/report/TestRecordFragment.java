/*
 * Shows the user's exam record: four summary figures and a scrolling list of past attempts.
 * initView creates the list adapter, and lazyInit asks the exam presenter for this user's record.
 * setExamRecord fills the texts and hands the history to the adapter. setListener makes the title
 * bar's left button finish the host activity.
 */
package com.hk.obmerel.report;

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
import com.my.library.base.LazyFragment;

/**
 * desc   : 做题记录fragment
 */
public class TestRecordFragment extends LazyFragment<ExamContact.ExamPresenter> implements ExamContact.RecordView {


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

    /**
     * Created in initView and used by setExamRecord, which therefore relies on initView having run
     * first.
     */
    private TestRecordAdapter adapter;

    public static TestRecordFragment newInstance() {
        Bundle bundle = new Bundle();
        TestRecordFragment fragment = new TestRecordFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
    @Override
    protected ExamContact.ExamPresenter createPresenter() {
        return new ExamPresenterImpl(this);
    }


    @Override
    protected void initView() {
        ImmersionBar.setTitleBar(this, tbRecord);
        // Fixed size lets the RecyclerView skip re-measuring itself when the adapter's contents
        // change.
        rvRecord.setHasFixedSize(true);
        rvRecord.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new TestRecordAdapter();
        rvRecord.setAdapter(adapter);
    }

    @Override
    protected void lazyInit() {
        mPresenter.requestExamRecord(userId);
    }

    @Override
    protected void setListener() {
        tbRecord.setOnTitleBarListener(new OnTitleBarListener() {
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
    }

    @Override
    public void setExamRecord(RecordBean recordBean) {
        tvLastTestScore.setText(recordBean.getLastScore());
        tvPassRate.setText(recordBean.getPassRate());
        tvLowestScore.setText(recordBean.getLowestScore());
        tvHighestScore.setText(recordBean.getHighestScore());
        // The history is passed on unchanged. For a null or empty history the empty layout is then
        // added, so the page shows a placeholder instead of a blank list.
        adapter.setList(recordBean.getHistoryList());
        if (recordBean.getHistoryList() == null || recordBean.getHistoryList().size() == 0) {
            adapter.setEmptyView(R.layout.empty_view);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_test_record;
    }
}

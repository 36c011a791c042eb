/*
 * Shows the logged-in user's mock exam papers and opens one in QuestionPaperActivity when a view
 * inside its row is clicked. onCreate builds an empty list, and each onResume or pull-to-refresh
 * calls initData. initData asks ExamPresenterImpl for the papers, and they come back through
 * setExamList. setExamList fills the adapter, ends any pull-to-refresh and falls back to the empty
 * layout. The refresh and adapter fields are created in onCreate, so setListener and setExamList
 * rely on them being set by then.
 */
package com.hk.obmerel.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ActivityUtils;
import com.hk.obmerel.R;
import com.hk.obmerel.adapter.ExamListAdapter;
import com.hk.obmerel.bean.PaperData;
import com.hk.obmerel.mvp.ExamContact;
import com.hk.obmerel.mvp.ExamPresenterImpl;
import com.hk.obmerel.question.QuestionPaperActivity;
import com.my.library.base.PresenterActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.List;

/**
 * Mock exam list (paper mode 1). Reloads on every resume and on pull-to-refresh.
 */
public class MocksListActivity extends PresenterActivity<ExamContact.ExamPresenter> implements ExamContact.ExamView {
    private SmartRefreshLayout refresh;
    private ExamListAdapter adapter;

    @Override
    protected ExamContact.ExamPresenter createPresenter() {
        return new ExamPresenterImpl(this);
    }

    @Override
    protected int getTitleResId() {
        return R.string.mocks;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.recycler_view);
        refresh = findViewById(R.id.refresh);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ExamListAdapter();
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading here rather than in onCreate also covers the first show, and it refetches each
        // time the user comes back from a paper.
        initData();
    }

    @Override
    protected void initData() {
        // The 1 asks for paper mode 1, and it is the same value the click handler passes as
        // testType.
        mPresenter.requestExamList(userId, 1);
    }

    @Override
    protected void setListener() {
        refresh.setOnRefreshListener(refreshLayout -> initData());
        // This is a child-click listener, so only views the adapter registers as clickable
        // children trigger it. A click on the row itself does nothing. getExamPaperInfo() and
        // getTestRoom() must be non-null, or building the bundle throws.
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            PaperData item = (PaperData) adapter.getItem(position);
            Bundle bundle = new Bundle();
            bundle.putString("paperId", item.getExamPaperInfo().getPaperId());
            bundle.putString("testId", item.getTestRoom().getTestId());
            bundle.putInt("testType", 1);
            ActivityUtils.startActivity(bundle, QuestionPaperActivity.class);
        });
    }

    @Override
    public void setExamList(List<PaperData> list) {
        // Loads from onResume arrive here without a pull in progress, so the refresh is only
        // finished when one is running.
        if (refresh.isRefreshing()) {
            refresh.finishRefresh();
        }
        adapter.setList(list);
        // A null or zero-size list leaves the adapter with no rows, so the empty layout takes
        // their place.
        if (list == null || list.size() == 0) {
            adapter.setEmptyView(R.layout.empty_view);
        }
    }
}

/*
 * Lists the test papers of one kind that contain mistakes, either mock exams or comprehensive
 * tests. WrongListActivity picks the kind and the title through the "paperMode" and "title"
 * extras. onCreate stores them and builds the list, and initData asks the ExamPresenter for that
 * mode's papers, which arrive in setExamList. Pull-to-refresh repeats the same request, and
 * tapping a paper passes its paperId and testId to WrongTestCollectionActivity.
 */
package com.hk.obmerel.wrong;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hk.obmerel.R;
import com.hk.obmerel.adapter.ExaminationaWrongListAdapter;
import com.hk.obmerel.bean.PaperData;
import com.hk.obmerel.mvp.ExamContact;
import com.hk.obmerel.mvp.ExamPresenterImpl;
import com.my.library.base.PresenterActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.List;

/**
 * 描述：模考/综合测试试卷 列表
 */
public class WrongTestListActivity extends PresenterActivity<ExamContact.ExamPresenter> implements ExamContact.ExamView {


    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;

    private ExaminationaWrongListAdapter adapter;

    /**
     * Both default to 0 when no extras are given, because Bundle.getInt returns 0 for a missing
     * key.
     */
    private int titleResId;
    private int paperMode;


    @Override
    protected ExamContact.ExamPresenter createPresenter() {
        return new ExamPresenterImpl(this);
    }

    @Override
    protected int getTitleResId() {
        // Returns the id passed as "title", or 0 before onCreate has read the extras or when none
        // were sent.
        return titleResId;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The extras are read before setContentView, so from then on titleResId already holds the
        // passed value for any call to getTitleResId.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            titleResId = extras.getInt("title");
            paperMode = extras.getInt("paperMode");
        }
        setContentView(R.layout.recycler_view);
        // The bound recyclerView must be filled once the layout is set, because it is used
        // immediately after.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ExaminationaWrongListAdapter();
        recyclerView.setAdapter(adapter);

        initData();
    }

    @Override
    protected void initData() {
        mPresenter.requestExamWrongList(userId, paperMode);
    }

    @Override
    protected void setListener() {

        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mPresenter.requestExamWrongList(userId, paperMode);
            }
        });

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Each item is cast to PaperData, and "paperId" and "testId" are the same keys
                // that WrongTestCollectionActivity.initData reads.
                PaperData item = (PaperData) adapter.getItem(position);
                Bundle bundle = new Bundle();
                bundle.putString("paperId", item.getPaperId());
                bundle.putString("testId", item.getTestId());
                ActivityUtils.startActivity(bundle, WrongTestCollectionActivity.class);
            }
        });

    }

    @Override
    public void setExamList(List<PaperData> dataList) {
        // Ends the pull-to-refresh animation only if one is running.
        if (refresh.isRefreshing()) {
            refresh.finishRefresh();
        }
        adapter.setList(dataList);
        // With null or zero papers, the adapter shows the empty_view layout.
        if (dataList == null || dataList.size() == 0) {
            adapter.setEmptyView(R.layout.empty_view);
        }
    }

}

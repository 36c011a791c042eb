/*
 * Exam list screen with pull-to-refresh. It asks the exam presenter for the list on every resume
 * and on each pull, both times with userId and 0, and setExamList puts the result into one
 * long-lived adapter. Tapping a clickable child inside a row opens QuestionPaperActivity for that
 * row's paper and test room.
 */
package com.hk.obmerel.main;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.bar.TitleBar;
import com.hk.obmerel.R;
import com.hk.obmerel.adapter.ExamListAdapter;
import com.hk.obmerel.bean.PaperData;
import com.hk.obmerel.mvp.ExamContact;
import com.hk.obmerel.mvp.ExamPresenterImpl;
import com.hk.obmerel.question.QuestionPaperActivity;
import com.my.library.base.LazyFragment;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.List;

public class ThreeFragment extends LazyFragment<ExamContact.ExamPresenter> implements ExamContact.ExamView {
    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;

    /**
     * Created once and kept across view recreation; setListener dereferences it, so it relies on
     * initView having run first.
     */
    private ExamListAdapter adapter;

    public static ThreeFragment newInstance() {
        Bundle args = new Bundle();
        ThreeFragment fragment = new ThreeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected ExamContact.ExamPresenter createPresenter() {
        return new ExamPresenterImpl(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_three;
    }

    @Override
    protected void initView() {
        ImmersionBar.with(getActivity()).statusBarView(R.id.top_view).init();
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        if (adapter == null) {
            adapter = new ExamListAdapter();
        }
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void lazyInit() {
    }

    @Override
    public void onResume() {
        super.onResume();
        // Loading happens here rather than in lazyInit, so the list is refetched each time the
        // fragment resumes, for example when returning from a paper.
        mPresenter.requestExamList(userId, 0);
    }

    @Override
    protected void setListener() {
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mPresenter.requestExamList(userId,0);
            }
        });

        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                bundle.putString("paperId", ((PaperData) adapter.getItem(position)).getExamPaperInfo().getPaperId());
                bundle.putString("testId", ((PaperData) adapter.getItem(position)).getTestRoom().getTestId());
                bundle.putInt("testType", 0);
                ActivityUtils.startActivity(bundle, QuestionPaperActivity.class);
            }
        });
    }

    @Override
    public void setExamList(List<PaperData> list) {
        // Stops the pull indicator only when a refresh is running and leaves it untouched for
        // other loads.
        if (refresh.isRefreshing()) {
            refresh.finishRefresh();
        }
        // setList replaces the whole list; a null or empty result also gets the placeholder
        // layout.
        adapter.setList(list);
        if (list==null||list.size()==0){
            adapter.setEmptyView(R.layout.empty_view);
        }
    }
}

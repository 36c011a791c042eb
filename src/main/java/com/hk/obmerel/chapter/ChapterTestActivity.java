/*
 * Shows chapters as an expandable list: onCreate wires a RecyclerView to a NodeSectionAdapter and
 * asks the presenter for the chapter list, and pull-to-refresh asks again. The presenter hands the
 * result back through setChapterList, which ends any refresh animation and replaces the adapter's
 * rows.
 */
package com.hk.obmerel.chapter;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.hk.obmerel.R;
import com.hk.obmerel.mvp.StudyContact;
import com.hk.obmerel.mvp.StudyPresenterImpl;
import com.my.library.base.PresenterActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.List;

public class ChapterTestActivity extends PresenterActivity<StudyContact.StudyPresenter> implements StudyContact.ChapterView {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;

    private NodeSectionAdapter adapter;

    @Override
    protected StudyContact.StudyPresenter createPresenter() {
        // The presenter gets this activity as its ChapterView, which is how setChapterList is
        // reached.
        return new StudyPresenterImpl(this);
    }

    @Override
    protected int getTitleResId() {
        return R.string.home_menu_2;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.recycler_view);
        // The views come from R.layout.recycler_view, so they are touched only after
        // setContentView.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(me));
        adapter = new NodeSectionAdapter();
        recyclerView.setAdapter(adapter);
        initData();
    }

    @Override
    protected void initData() {
        mPresenter.requestChapterList();
    }

    @Override
    protected void setListener() {
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mPresenter.requestChapterList();
            }
        });
    }

    @Override
    public void setChapterList(List<RootNode> list) {
        // Stops the pull-down spinner only when a refresh started this load; the first load from
        // onCreate has none to stop.
        if (refresh.isRefreshing()) {
            refresh.finishRefresh();
        }
        adapter.setList(list);
        // A null or empty result shows the empty layout in place of the rows.
        if (list == null || list.size() == 0) {
            adapter.setEmptyView(R.layout.empty_view);
        }
    }
}

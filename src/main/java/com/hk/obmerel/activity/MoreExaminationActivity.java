/*
 * Lists the user's exam notices and routes a tapped notice by its paper mode. The list loads once
 * in onCreate and again on each pull-to-refresh, both through requestConvocationNoticeList.
 * ExamPresenterImpl returns the notices through setExamList, which ends the refresh, fills the
 * adapter and shows the empty layout when nothing came back. Unlike MocksListActivity, nothing
 * reloads on resume.
 */
package com.hk.obmerel.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ActivityUtils;
import com.hk.obmerel.R;
import com.hk.obmerel.adapter.ExaminationInfoListAdapter;
import com.hk.obmerel.bean.PaperData;
import com.hk.obmerel.main.MainActivity;
import com.hk.obmerel.mvp.ExamContact;
import com.hk.obmerel.mvp.ExamPresenterImpl;
import com.my.library.base.PresenterActivity;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.List;

/**
 * 考试通知列表
 */
public class MoreExaminationActivity extends PresenterActivity<ExamContact.ExamPresenter> implements ExamContact.ExamView {
    private RefreshLayout refresh;
    private ExaminationInfoListAdapter adapter;

    @Override
    protected ExamContact.ExamPresenter createPresenter() {
        return new ExamPresenterImpl(this);
    }

    @Override
    protected int getTitleResId() {
        return R.string.home_exam_notices;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.recycler_view);
        refresh = findViewById(R.id.refresh);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ExaminationInfoListAdapter();
        recyclerView.setAdapter(adapter);
        // The list loads only here and on pull-to-refresh, so returning to this screen shows the
        // list as it was last fetched.
        initData();
    }

    @Override
    protected void initData() {
        mPresenter.requestConvocationNoticeList(userId);
    }

    @Override
    protected void setListener() {
        // Issues the same request as initData directly. A change to one has to be mirrored in the
        // other.
        refresh.setOnRefreshListener(refreshLayout -> mPresenter.requestConvocationNoticeList(userId));
        adapter.setOnItemClickListener((adapter, view, position) -> {
            // Mode 0 brings MainActivity (singleTask) back on the exam tab, mode 1 opens the mocks.
            PaperData item = (PaperData) adapter.getItem(position);
            // A mode other than 0 or 1 makes the click do nothing.
            if (item.getExamPaperInfo().getPaperMode() == 0) {
                Bundle bundle = new Bundle();
                bundle.putInt("cur_fragment_position", 2);
                ActivityUtils.startActivity(bundle, MainActivity.class);
            } else if (item.getExamPaperInfo().getPaperMode() == 1) {
                ActivityUtils.startActivity(MocksListActivity.class);
            }
        });
    }

    @Override
    public void setExamList(List<PaperData> list) {
        // Called unconditionally, including after the onCreate load when no refresh is running.
        refresh.finishRefresh();
        adapter.setList(list);
        // A null or zero-size list leaves no rows, so the empty layout is shown instead.
        if (list == null || list.size() == 0) {
            adapter.setEmptyView(R.layout.empty_view);
        }
    }
}

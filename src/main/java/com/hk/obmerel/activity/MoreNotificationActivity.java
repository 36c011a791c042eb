/*
 * Lists notices and announcements and opens a tapped one in RichTextActivity with its title and
 * content. Data flows from initData, or from a pull-to-refresh, to requestNotificationAnnouncement
 * on TeacherPresenterImpl. It comes back through handlerNotificationAnnouncement, which ends the
 * refresh and fills the adapter, showing the empty layout for no results. The list is fetched once
 * in onCreate and not again on resume.
 */
package com.hk.obmerel.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ActivityUtils;
import com.hk.obmerel.R;
import com.hk.obmerel.adapter.NotificationAnnouncementAdapter;
import com.hk.obmerel.bean.NoticeBean;
import com.hk.obmerel.mvp.TeacherContact;
import com.hk.obmerel.mvp.TeacherPresenterImpl;
import com.my.library.base.PresenterActivity;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.List;

/**
 * 通知公告列表
 */
public class MoreNotificationActivity extends PresenterActivity<TeacherContact.TeacherPresenter> implements TeacherContact.NotificationView {
    private RefreshLayout refresh;
    private NotificationAnnouncementAdapter adapter;

    @Override
    protected TeacherContact.TeacherPresenter createPresenter() {
        return new TeacherPresenterImpl(this);
    }

    @Override
    protected int getTitleResId() {
        return R.string.home_notices;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.recycler_view);
        refresh = findViewById(R.id.refresh);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new NotificationAnnouncementAdapter();
        recyclerView.setAdapter(adapter);
        // Loaded once at creation, so coming back from RichTextActivity shows the same list until
        // the user pulls to refresh.
        initData();
    }

    @Override
    protected void initData() {
        mPresenter.requestNotificationAnnouncement();
    }

    @Override
    protected void setListener() {
        // Repeats the initData request directly, so the two must be changed together.
        refresh.setOnRefreshListener(refreshLayout -> mPresenter.requestNotificationAnnouncement());
        adapter.setOnItemClickListener((adapter, view, position) -> {
            // The full notice text travels in the bundle, so RichTextActivity needs no further
            // request to show it.
            NoticeBean data = (NoticeBean) adapter.getItem(position);
            Bundle bundle = new Bundle();
            bundle.putString("title", data.getNoticeTitle());
            bundle.putString("content", data.getNoticeContent());
            ActivityUtils.startActivity(bundle, RichTextActivity.class);
        });
    }

    @Override
    public void handlerNotificationAnnouncement(List<NoticeBean> list) {
        // finishRefresh is called even for the first load, when no pull is in progress.
        refresh.finishRefresh();
        adapter.setList(list);
        // A null or zero-size list leaves the adapter empty, so the empty layout appears.
        if (list == null || list.size() == 0) {
            adapter.setEmptyView(R.layout.empty_view);
        }
    }
}

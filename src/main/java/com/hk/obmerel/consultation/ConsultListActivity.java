/*
 * Lists the user's consultation questions. The presenter loads them by userId on start, on
 * pull-to-refresh and after a new question is posted, and returns them through handlerReplyList.
 * The title bar's left button closes the screen, and its right button opens OnlineConsultActivity
 * with request code 3; a successful return from there reloads the list. Tapping a row opens
 * ConsultReplylActivity with that question's problemId.
 */
package com.hk.obmerel.consultation;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hjq.bar.OnTitleBarListener;
import com.hk.obmerel.R;
import com.hk.obmerel.mvp.TeacherContact;
import com.hk.obmerel.mvp.TeacherPresenterImpl;
import com.my.library.base.PresenterActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.List;

public class ConsultListActivity extends PresenterActivity<TeacherContact.TeacherPresenter> implements TeacherContact.ConsultListView {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;

    private ConsultAdapter adapter;

    @Override
    protected int getTitleResId() {
        // Sets the right icon as a side effect of supplying the title, so mTitleBar must already
        // exist when this is called.
        mTitleBar.setRightIcon(R.mipmap.consult);
        return R.string.home_menu_13;
    }

    @Override
    protected TeacherContact.TeacherPresenter createPresenter() {
        // The presenter gets this activity as its ConsultListView, the route back into
        // handlerReplyList.
        return new TeacherPresenterImpl(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.recycler_view);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(me));
        adapter = new ConsultAdapter();
        recyclerView.setAdapter(adapter);
        initData();
    }

    @Override
    protected void initData() {
        // userId is not declared in this class; the request uses the value inherited from the
        // superclass.
        mPresenter.requestConsultList(userId);
    }

    @Override
    protected void setListener() {
        mTitleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                finish();
            }

            @Override
            public void onTitleClick(View v) {

            }

            @Override
            public void onRightClick(View v) {
                // Request code 3 is matched again in onActivityResult to trigger the reload.
                ActivityUtils.startActivityForResult(ConsultListActivity.this, OnlineConsultActivity.class, 3);
            }
        });
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mPresenter.requestConsultList(userId);
            }
        });
        adapter.setOnItemClickListener(new OnItemClickListener() {

            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                FirstNode data = (FirstNode) adapter.getItem(position);
                Bundle bundle = new Bundle();
                // The extra key problemId is the one ConsultReplylActivity.initData reads back.
                bundle.putString("problemId", data.getProblemId());
                ActivityUtils.startActivity(bundle, ConsultReplylActivity.class);
            }
        });
    }

    @Override
    public void handlerReplyList(List<FirstNode> list) {
        // Ends the spinner only when a pull-to-refresh started the load.
        if (refresh.isRefreshing()) {
            refresh.finishRefresh();
        }
        adapter.setList(list);
        // A null or empty list shows the empty layout; setList has already replaced any old rows.
        if (list == null || list.size() == 0) {
            adapter.setEmptyView(R.layout.empty_view);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads only when the screen started with code 3 reports RESULT_OK; a cancel leaves the
        // list as it was.
        if (requestCode == 3 && resultCode == RESULT_OK) {
            initData();
        }
    }
}

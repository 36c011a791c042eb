/*
 * Lists practice categories from the presenter in a pull-to-refresh RecyclerView and routes a tap
 * to the matching practice screen. The list is requested for userId on every onResume and again on
 * each pull-to-refresh. The presenter answers through setTypeList, which ends any running refresh
 * and replaces the adapter's rows. Type 5 opens QuestionWrongActivity; any other type opens
 * QuestionPracticeActivity with its title and type.
 */
package com.hk.obmerel.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hk.obmerel.R;
import com.hk.obmerel.adapter.PracticeAdapter;
import com.hk.obmerel.bean.ChapterBean;
import com.hk.obmerel.mvp.StudyContact;
import com.hk.obmerel.mvp.StudyPresenterImpl;
import com.hk.obmerel.question.QuestionPracticeActivity;
import com.hk.obmerel.question.QuestionWrongActivity;
import com.my.library.base.PresenterActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.List;

public class SpecialPracticeActivity extends PresenterActivity<StudyContact.StudyPresenter> implements StudyContact.QuestionTypeView {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    private PracticeAdapter adapter;

    @Override
    protected StudyContact.StudyPresenter createPresenter() {
        return new StudyPresenterImpl(this);
    }

    @Override
    protected int getTitleResId() {
        return R.string.special_test;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.recycler_view);
        recyclerView.setPadding(0, 102, 0, 0);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new PracticeAdapter();
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Requesting here rather than in initData reloads the list each time the screen comes back
        // to the front, for example after a practice screen closes.
        mPresenter.requestQuestType(userId);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setListener() {
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mPresenter.requestQuestType(userId);
            }
        });

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                ChapterBean bean = (ChapterBean) adapter.getItem(position);
                // Type 5 starts its screen with no extras. All other types pass "title" and "type"
                // in the bundle.
                if (bean.getType() == 5) {
                    ActivityUtils.startActivity(QuestionWrongActivity.class);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("title", bean.getTitle());
                    bundle.putInt("type", bean.getType());
                    ActivityUtils.startActivity(bundle, QuestionPracticeActivity.class);
                }
            }
        });
    }

    @Override
    public void setTypeList(List<ChapterBean> list) {
        // The refresh is finished only when one is running, since this same callback also answers
        // the onResume request.
        if (refresh.isRefreshing()) {
            refresh.finishRefresh();
        }
        adapter.setList(list);
        // setList runs first even for a null or empty list, so old rows are replaced before the
        // empty layout is set.
        if (list == null || list.size() == 0) {
            adapter.setEmptyView(R.layout.empty_view);
        }
    }
}

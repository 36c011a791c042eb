/*
 * Lists the wrong questions of one mock exam or comprehensive test paper. The paper is chosen by
 * the paperId and testId extras that WrongTestListActivity adds when a paper is tapped. initData
 * reads them and asks the StudyPresenter for that paper's wrong questions, which come back through
 * setWrongTestData. Pull-to-refresh repeats the request with the same ids, and tapping a question
 * opens QuestionActivity with it.
 */
package com.hk.obmerel.wrong;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ActivityUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hk.obmerel.R;
import com.hk.obmerel.adapter.WrongAdapter;
import com.hk.obmerel.bean.QuestionBean;
import com.hk.obmerel.bean.WrongBean;
import com.hk.obmerel.mvp.StudyContact;
import com.hk.obmerel.mvp.StudyPresenterImpl;
import com.hk.obmerel.question.QuestionActivity;
import com.my.library.base.PresenterActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.io.Serializable;
import java.util.List;

/**
 * 描述：模考/综合测试试卷的 错题集
 */
public class WrongTestCollectionActivity extends PresenterActivity<StudyContact.StudyPresenter> implements StudyContact.WrongView {

    private SmartRefreshLayout mRefresh;
    private RecyclerView mRvWrong;

    private WrongAdapter adapter;
    /**
     * Both stay null if the activity starts without extras, and are then sent as null in every
     * request.
     */
    private String paperId;
    private String testId;


    @Override
    protected int getTitleResId() {
        return R.string.test_wrong;
    }

    @Override
    protected StudyContact.StudyPresenter createPresenter() {
        return new StudyPresenterImpl(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wrong_test_collection);

        // The views are looked up by hand right after the layout is set, so they exist before the
        // adapter setup and initData below use them.
        mRefresh = findViewById(R.id.refresh);
        mRvWrong = findViewById(R.id.rv_wrong);

        mRvWrong.setHasFixedSize(true);
        mRvWrong.setLayoutManager(new LinearLayoutManager(this));
        adapter = new WrongAdapter();
        mRvWrong.setAdapter(adapter);

        initData();
    }

    @Override
    protected void initData() {
        // The ids are read here rather than in onCreate, so initData alone is enough to load with
        // whatever ids the intent carries.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            paperId = extras.getString("paperId");
            testId = extras.getString("testId");
        }
        mPresenter.requestWrongTestData(userId, paperId, testId);
    }

    @Override
    protected void setListener() {

        mRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mPresenter.requestWrongTestData(userId, paperId, testId);
            }
        });

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // Uses the same hand-off as the practice collection: the item goes to
                // QuestionActivity under "data", and it must be Serializable for the cast to
                // succeed.
                bundle.putSerializable("data", (Serializable) adapter.getItem(position));
                ActivityUtils.startActivity(bundle, QuestionActivity.class);
            }
        });

    }

    @Override
    public void setWrongData(WrongBean bean) {

    }

    @Override
    public void setWrongTestData(List<QuestionBean> dataList) {

        // Stops the refresh animation only when the update follows a pull-to-refresh.
        if (mRefresh.isRefreshing()) {
            mRefresh.finishRefresh();
        }
        adapter.setList(dataList);

        // Null and empty lists both get the empty-view placeholder, and setList has already
        // replaced any earlier rows.
        if (dataList == null || dataList.size() == 0) {
            adapter.setEmptyView(R.layout.empty_view);
        }


    }
}

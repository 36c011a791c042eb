/*
 * Shows the user's practice mistakes. onCreate sets the layout and a WrongAdapter-backed list,
 * then initData asks the StudyPresenter for the wrong-question data of userId. The presenter
 * answers through setWrongData, which fills the attempted and wrong counts and the list, and a
 * pull-to-refresh repeats the same request. Tapping a row hands that question to QuestionActivity.
 * The bound view fields must be filled once setContentView has run, because onCreate uses them
 * right after it.
 */
package com.hk.obmerel.wrong;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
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

public class WrongCollectionActivity extends PresenterActivity<StudyContact.StudyPresenter> implements StudyContact.WrongView {

    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.tv_number_of_do_exercise)
    TextView tvNumberOfDoExercise;
    @BindView(R.id.tv_mistakes_number)
    TextView tvMistakesNumber;
    @BindView(R.id.rv_wrong)
    RecyclerView rvWrong;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;

    /**
     * Created in onCreate, and both setListener and setWrongData dereference it, so neither may
     * run before that point.
     */
    private WrongAdapter adapter;

    @Override
    protected int getTitleLayoutId() {
        // The visible title comes from the TitleBar inside activity_wrong_collection, whose back
        // button is wired in setListener.
        return 0;
    }

    @Override
    protected StudyContact.StudyPresenter createPresenter() {
        return new StudyPresenterImpl(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wrong_collection);
        //状态栏高度适配
        ImmersionBar.with(this)
                .titleBar(titleBar)
                .init();
        // Rows are stacked vertically, and setHasFixedSize tells RecyclerView that changes to the
        // adapter content do not resize the list view itself.
        rvWrong.setHasFixedSize(true);
        rvWrong.setLayoutManager(new LinearLayoutManager(this));
        adapter = new WrongAdapter();
        rvWrong.setAdapter(adapter);

        initData();
    }

    @Override
    protected void initData() {
        mPresenter.requestWrongData(userId);
    }

    @Override
    protected void setListener() {

        // Only the left button acts, closing the screen; title and right clicks do nothing.
        titleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                finish();
            }

            @Override
            public void onTitleClick(View v) {

            }

            @Override
            public void onRightClick(View v) {

            }
        });

        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Repeats the initData request, so a refresh replaces the counts and the list
                // rather than adding to them.
                mPresenter.requestWrongData(userId);
            }
        });

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("data", (Serializable) adapter.getItem(position));
                ActivityUtils.startActivity(bundle, QuestionActivity.class);
            }
        });

    }

    @Override
    public void setWrongData(WrongBean bean) {

        // Only a pull-to-refresh leaves the layout refreshing, and the first load from initData
        // starts none here, so the check avoids finishing a refresh that never began.
        if (refresh.isRefreshing()) {
            refresh.finishRefresh();
        }
        // Counts are shown as plain numbers; for example, allNum 25 and wrongNum 4 display as "25"
        // and "4".
        tvNumberOfDoExercise.setText(String.valueOf(bean.getAllNum()));
        tvMistakesNumber.setText(String.valueOf(bean.getWrongNum()));
        adapter.setList(bean.getWrongList());

        // A null list and an empty list both count as empty, and either one attaches the
        // placeholder layout instead of leaving a blank list.
        if (bean.getWrongList() == null || bean.getWrongList().size() == 0) {
            adapter.setEmptyView(R.layout.empty_view);
        }
    }

    @Override
    public void setWrongTestData(List<QuestionBean> dataList) {

    }
}

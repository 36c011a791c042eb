/*
 * Knowledge point picker for a random paper. The presenter's point tree is shown as a two-column
 * grid of checkboxes, and ticks are collected in the adapter's checkedIds. The go button forwards
 * the chosen ids, together with the extras this screen was started with, to
 * RandomQuestionActivity, then closes this screen.
 */
package com.hk.obmerel.teachet;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.hk.obmerel.R;
import com.hk.obmerel.bean.KnowledgeBean;
import com.hk.obmerel.mvp.TeacherContact;
import com.hk.obmerel.mvp.TeacherPresenterImpl;
import com.hk.obmerel.util.StringUtils;
import com.my.library.base.PresenterActivity;
import com.ruffian.library.widget.RCheckBox;
import com.ruffian.library.widget.RTextView;

import java.util.List;

/**
 * @Description: 随机组卷知识点选择
 */
public class RandomKnowledgeActivity extends PresenterActivity<TeacherContact.TeacherPresenter> implements TeacherContact.PointView {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.tv_go_random)
    RTextView tvGoRandom;

    /**
     * Rebuilt from checkedIds after every tick change; onClick sends it under the key
     * konwledgeIds.
     */
    private String konwledgeIds="";

    private KnowledgeAdapter adapter;
    @Override
    protected TeacherContact.TeacherPresenter createPresenter() {
        return new TeacherPresenterImpl(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_random_knowledge);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        adapter = new KnowledgeAdapter();
        recyclerView.setAdapter(adapter);
        // Runs after the adapter exists, since the response handler fills that adapter.
        initData();
    }

    @Override
    protected int getTitleResId() {
        return R.string.knowledge_classification;
    }

    @Override
    protected void initData() {
        // The answer arrives in handlerRandomKnowledgePoint, which lists only the returned bean's
        // children.
        mPresenter.requestRandomKnowledgePoint("");
    }

    @Override
    protected void setListener() {
        // The selection keeps click order and is shared with the adapter, which shows it on rebind.
        List<String> stringList = adapter.checkedIds;
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                KnowledgeBean item=(KnowledgeBean) adapter.getItem(position);
                RCheckBox rCheckBox=(RCheckBox) adapter.getViewByPosition(position,R.id.cb_knowledge_point);
                // The box has already toggled when the child click fires, so isChecked is its new
                // state. For example, ticking ids 3 then 7 gives [3, 7], and unticking 3 leaves
                // [7].
                if (rCheckBox.isChecked()){
                    stringList.add(item.getId());
                }else {
                    stringList.remove(item.getId());
                }
                // The whole list is passed in tick order, with "," as the separator.
                konwledgeIds= StringUtils.listToString(stringList,",");
            }
        });
    }

    @Override
    public void handlerRandomKnowledgePoint(KnowledgeBean bean) {
        //随机知识点
        adapter.setList(bean.getChildren());
        if (bean.getChildren()==null||bean.getChildren().size()==0)
            adapter.setEmptyView(R.layout.empty_view);
    }

    @OnClick(R.id.tv_go_random)
    public void onClick() {
        // Reuses the starting intent's extras, such as fullMark and paperId from
        // RandomPaperFragment, and adds the chosen ids; finish keeps this picker off the back
        // stack.
        Bundle bundle=getIntent().getExtras();
        bundle.putString("konwledgeIds",konwledgeIds);
        ActivityUtils.startActivity(bundle,RandomQuestionActivity.class);
        finish();
    }
}

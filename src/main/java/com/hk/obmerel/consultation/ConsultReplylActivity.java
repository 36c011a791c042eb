/*
 * Shows one consultation question with its answers and lets the user post a reply. initData reads
 * problemId from the launching extras and asks the presenter for the detail. The detail arrives in
 * handlerReplyDetail as a single FirstNode tree, and pull-to-refresh repeats the request with the
 * stored problemId. Tapping tv_sure in a row reads that row's reply box and posts it as a JSON
 * body, and setSuccessMsg then shows the returned message and closes the screen.
 */
package com.hk.obmerel.consultation;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.hk.obmerel.R;
import com.hk.obmerel.mvp.TeacherContact;
import com.hk.obmerel.mvp.TeacherPresenterImpl;
import com.my.library.base.PresenterActivity;
import com.my.library.tools.RetrofitUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ConsultReplylActivity extends PresenterActivity<TeacherContact.TeacherPresenter> implements TeacherContact.ReplyDetailView, TeacherContact.SuccessView {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;

    private String problemId;
    private NodeTreeAdapter adapter;

    @Override
    protected int getTitleResId() {
        return R.string.online_reply;
    }

    @Override
    protected TeacherContact.TeacherPresenter createPresenter() {
        // The presenter gets this activity twice: as the view for the reply detail and as the view
        // told of a successful post.
        return new TeacherPresenterImpl(this, this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.recycler_view);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(me));
        adapter = new NodeTreeAdapter();
        recyclerView.setAdapter(adapter);
        initData();
    }

    @Override
    protected void initData() {
        Bundle bundle = getIntent().getExtras();
        // Without extras problemId keeps its current value, null on the first load, and the
        // request still goes out.
        if (null != bundle) {
            problemId = bundle.getString("problemId");
        }
        mPresenter.requestReplyDetailList(problemId);
    }

    @Override
    protected void setListener() {
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mPresenter.requestReplyDetailList(problemId);
            }
        });
        // Child clicks fire only for views registered here, so tv_sure must be listed for the
        // listener to see it.
        adapter.addChildClickViewIds(R.id.tv_sure);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads the reply box inside the same row as the clicked button.
                EditText editText = (EditText) adapter.getViewByPosition(position, R.id.et_reply);
                String reply = editText.getText().toString().trim();
                // Input that is empty after trimming shows a toast and sends nothing.
                if (TextUtils.isEmpty(reply)) {
                    ToastUtils.showShort("回复内容不能为空");
                    return;
                }
                JSONObject jsonObject = new JSONObject();
                try {
                    // putOpt skips a pair whose value is null, so a null userId or problemId
                    // leaves that key out of the body.
                    jsonObject.putOpt("userId", userId);
                    jsonObject.putOpt("problemId", problemId);
                    jsonObject.putOpt("answers", reply);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                mPresenter.requestOnlineReply(RetrofitUtil.convertToJsonRequestBody(jsonObject.toString()));
            }
        });
    }

    @Override
    public void handlerReplyDetail(FirstNode node) {
        if (refresh.isRefreshing()) {
            refresh.finishRefresh();
        }
        // The adapter takes a list, so the one question node is wrapped; FirstNode starts
        // expanded, so its answers show under it at once.
        List<BaseNode> list = new ArrayList<>();
        list.add(node);
        adapter.setList(list);
    }

    @Override
    public void setSuccessMsg(String msg) {
        ToastUtils.showShort(msg);
        // Closes the screen after a successful reply rather than reloading it.
        finish();
    }
}

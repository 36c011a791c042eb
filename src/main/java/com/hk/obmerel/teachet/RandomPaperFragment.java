/*
 * Form for creating a random paper. The complete button checks the name, score and duration, then
 * sends them through the presenter as a JSON body, with an optional remark and the inherited
 * userId. handlerRandomPaper then opens RandomKnowledgeActivity with the returned fullMark and
 * paperId. initView and lazyInit do nothing, so no request happens until the button is pressed.
 */
package com.hk.obmerel.teachet;

import android.os.Bundle;
import android.text.TextUtils;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.android.material.textfield.TextInputEditText;
import com.hk.obmerel.R;
import com.hk.obmerel.bean.ChapterBean;
import com.hk.obmerel.mvp.TeacherContact;
import com.hk.obmerel.mvp.TeacherPresenterImpl;
import com.my.library.base.LazyFragment;
import com.my.library.tools.RetrofitUtil;
import com.ruffian.library.widget.RTextView;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @Description: 创建试卷
 */
public class RandomPaperFragment extends LazyFragment<TeacherContact.TeacherPresenter> implements TeacherContact.RandomView {
    @BindView(R.id.et_paper_name)
    TextInputEditText etPaperName;
    @BindView(R.id.et_paper_score)
    TextInputEditText etPaperScore;
    @BindView(R.id.et_exam_time)
    TextInputEditText etExamTime;
    @BindView(R.id.et_remark)
    TextInputEditText etRemark;
    @BindView(R.id.tv_complete)
    RTextView tvComplete;

    public static RandomPaperFragment newInstance() {
        Bundle bundle = new Bundle();
        RandomPaperFragment fragment = new RandomPaperFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected TeacherContact.TeacherPresenter createPresenter() {
        return new TeacherPresenterImpl(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_random_paper;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void lazyInit() {

    }

    @OnClick(R.id.tv_complete)
    public void onClick() {
        // Values are trimmed, so text made only of spaces counts as empty in the check below.
        String paperName = etPaperName.getText().toString().trim();
        String paperScore = etPaperScore.getText().toString().trim();
        String paperTime = etExamTime.getText().toString().trim();
        String remark = etRemark.getText().toString().trim();
        // Name, score and duration are required; remark is optional, so a blank remark alone does
        // not block the request.
        if (TextUtils.isEmpty(paperName) || TextUtils.isEmpty(paperScore) || TextUtils.isEmpty(paperTime)) {
            ToastUtils.showShort("请将信息填写完整");
            return;
        }

        // putOpt skips a null value; score and duration go in as the typed strings, e.g. "100" and
        // "90", not as numbers.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.putOpt("userId", userId);
            jsonObject.putOpt("paperName", paperName);
            jsonObject.putOpt("fraction", paperScore);
            jsonObject.putOpt("testDuration", paperTime);
            if (!TextUtils.isEmpty(remark)) {
                jsonObject.putOpt("remark", remark);
            }
        } catch (JSONException e) {
            // On failure, the request still goes out with whatever keys were put before it.
            e.printStackTrace();
        }
        mPresenter.requestRandomPaper(RetrofitUtil.convertToJsonRequestBody(jsonObject.toString()));
    }

    @Override
    public void handlerRandomPaper(ChapterBean bean) {
        //创建试卷信息
        Bundle bundle = new Bundle();
        // RandomKnowledgeActivity reads nothing from these itself but forwards this bundle to
        // RandomQuestionActivity.
        bundle.putInt("fullMark", bean.getFullMark());
        bundle.putString("paperId", bean.getPaperId());
        ActivityUtils.startActivity(bundle, RandomKnowledgeActivity.class);
    }
}

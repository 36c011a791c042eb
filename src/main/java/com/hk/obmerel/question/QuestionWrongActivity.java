/*
 * Shows a user's wrongly answered questions one at a time in a paged view with swiping turned off,
 * so moving happens only through the buttons and the answer-sheet popup. onCreate asks the
 * presenter for the questions, and setStartExamData fills the adapter, then builds numberList and
 * the answer-sheet popup from them. Tapping next sends the current answer through submitAnswer;
 * the reply reaches setAnswer, which records the result and only then moves fragmentIndex forward.
 * fragmentIndex and numberList are shared by all these steps, and setBottomCurrentPosition redraws
 * the page, counters and button labels from them after every move.
 */
package com.hk.obmerel.question;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.hjq.bar.TitleBar;
import com.hk.obmerel.R;
import com.hk.obmerel.assessment.examination.FillTextView;
import com.hk.obmerel.bean.BottomBean;
import com.hk.obmerel.bean.QuestionBean;
import com.hk.obmerel.mvp.QuestionContact;
import com.hk.obmerel.mvp.QuestionPresenterImpl;
import com.hk.obmerel.util.DoubleClickUtil;
import com.hk.obmerel.util.StringUtils;
import com.hk.obmerel.view.BottomAnalysisPopup;
import com.hk.obmerel.view.CompletePracticePopup;
import com.hk.obmerel.view.PartShadowBottomPopup;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.impl.PartShadowPopupView;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.my.library.base.PresenterActivity;
import com.my.library.tools.RetrofitUtil;
import com.ruffian.library.widget.RTextView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Description: 错题本页面
 */

public class QuestionWrongActivity extends PresenterActivity<QuestionContact.QuestionPresenter> implements QuestionContact.QuestionView {
    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.viewPager)
    ViewPager2 viewPager;
    @BindView(R.id.tv_previous_question)
    RTextView tvPreviousQuestion;
    @BindView(R.id.tv_next_question)
    RTextView tvNextQuestion;
    @BindView(R.id.tv_correct)
    TextView tvCorrect;
    @BindView(R.id.tv_error)
    TextView tvError;
    @BindView(R.id.tv_index)
    TextView tvIndex;
    @BindView(R.id.tv_total_num)
    TextView tvTotalNum;
    @BindView(R.id.line)
    View lineView;
    @BindView(R.id.ll_preview_next)
    LinearLayout llPreviewNext;
    @BindView(R.id.rl_bottom)
    RelativeLayout rlBottom;

    private QuestionChapterAdapter adapter;
    /**
     * One entry per question, in adapter order; status 1 counts as correct and status 2 as wrong,
     * and setAnswer and the sheet popup read it by fragmentIndex.
     */
    private ArrayList<BottomBean> numberList = new ArrayList<>();
    /**
     * Position of the question on screen; submitting, checking the answer and the reply handler
     * all act on this position.
     */
    private int fragmentIndex = 0;

    /**
     * Both popups stay null until setBottomList runs, so setAnswer and the sheet toggle depend on
     * the question list having arrived.
     */
    private PartShadowBottomPopup bottomDialog;
    private PartShadowPopupView bottomSheetPopupView;


    @Override
    protected QuestionContact.QuestionPresenter createPresenter() {
        return new QuestionPresenterImpl(this);
    }

    @Override
    protected int getTitleLayoutId() {
        return 0;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_question_practice);
        ImmersionBar.with(me).statusBarDarkFont(true, 0.2f).init();
        // Swiping is off so that the visible page always matches fragmentIndex.
        viewPager.setUserInputEnabled(false);
        adapter = new QuestionChapterAdapter();
        viewPager.setAdapter(adapter);
        // The adapter must exist before this call, since it reads the item count to choose the
        // next button's label.
        setBottomCurrentPosition();
        initData();
    }

    @Override
    protected void initData() {
        titleBar.setTitle(R.string.wrong);
        mPresenter.requestWrongQuestion(userId);
    }

    @OnClick({R.id.tv_previous_question, R.id.tv_next_question, R.id.tv_check_answer, R.id.tv_finish_practice, R.id.ll_sheet})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_previous_question://上一题
                // Going back throws away an unsubmitted choice so it is not sent for the earlier
                // question.
                adapter.selectAnswer = "";
                if (fragmentIndex < 0) {
                    fragmentIndex = 1;
                } else {
                    // The previous button is disabled at index 0, so from index 3 this yields 2
                    // and does not wrap.
                    fragmentIndex = (fragmentIndex - 1) % adapter.getItemCount();
                }
                setBottomCurrentPosition();
                break;
            case R.id.tv_check_answer://查看答案
                // Before any question has arrived there is nothing to show.
                if (adapter.getData().isEmpty()) {
                    break;
                }
                QuestionBean questionBean = adapter.getItem(fragmentIndex);
                BottomAnalysisPopup bottomPopup = new BottomAnalysisPopup(me);
                // A question with no stored answer shows the choice currently picked on screen; a
                // question answered already shows its stored answer.
                if (TextUtils.isEmpty(questionBean.getAnswer()))
                    bottomPopup.setData(questionBean.getCorrectAnswer(), adapter.getSelectAnswer(), questionBean.getAnalysis(), questionBean.getItemType(), questionBean.getIsRight());
                else
                    bottomPopup.setData(questionBean.getCorrectAnswer(), questionBean.getAnswer(), questionBean.getAnalysis(), questionBean.getItemType(), questionBean.getIsRight());
                new XPopup.Builder(me).dismissOnTouchOutside(false).isDestroyOnDismiss(true).asCustom(bottomPopup).show();
                break;
            case R.id.tv_next_question://下一题
                // The index only advances in setAnswer after the server replies, so a quick second
                // tap would submit the same question twice. Before any question has arrived there
                // is nothing to submit.
                if (DoubleClickUtil.isFastDoubleClick() || adapter.getData().isEmpty()) {
                    return;
                }
                submitAnswer();
                break;
            case R.id.tv_finish_practice://完成
                new XPopup.Builder(me).dismissOnTouchOutside(false).asConfirm(getString(R.string.out_of_practice), null, getString(R.string.exit), null, null, new OnCancelListener() {
                    @Override
                    public void onCancel() {
                        finish();
                    }
                }, false, R.layout.custom_center_popup).show();
                break;
            case R.id.ll_sheet:
                // bottomSheetPopupView is built only in setBottomList, once the question list has
                // arrived; until then the tap does nothing.
                if (bottomSheetPopupView == null) {
                    break;
                }
                if (bottomSheetPopupView.isShow()) {
                    bottomSheetPopupView.dismiss();
                } else {
                    bottomSheetPopupView.show();
                }
                break;
        }
    }

    private void submitAnswer() {
        String id = adapter.getItem(fragmentIndex).getId();
        JSONObject object = new JSONObject();
        try {
            object.putOpt("userId", userId);
            object.putOpt("questionsId", id);

            // The answer field depends on item type: type 3 joins the blanks of its FillTextView
            // with commas, so "x" and "y" become "x,y"; type 2 turns the letters A and B back into
            // "1" and "2" as the loaded data had them; other types send the value as it stands.
            // For types other than 3, the choice currently picked wins, falling back to the stored
            // answer when nothing is picked.
            if (adapter.getItem(fragmentIndex).getItemType() == 3) {
                FillTextView fillTextView = (FillTextView) adapter.getViewByPosition(fragmentIndex, R.id.tv_stem_fill);
                object.putOpt("answer", StringUtils.listToString(fillTextView.getFillTexts(), ","));
            } else if (adapter.getItem(fragmentIndex).getItemType() == 2) {
                if (TextUtils.isEmpty(adapter.getSelectAnswer())) {
                    if ("A".equals(adapter.getItem(fragmentIndex).getAnswer()))
                        object.putOpt("answer", "1");
                    else if ("B".equals(adapter.getItem(fragmentIndex).getAnswer())) {
                        object.putOpt("answer", "2");
                    } else object.putOpt("answer", adapter.getItem(fragmentIndex).getAnswer());
                } else {
                    if (adapter.getSelectAnswer().equals("A"))
                        object.putOpt("answer", "1");
                    else if (adapter.getSelectAnswer().equals("B")) {
                        object.putOpt("answer", "2");
                    } else object.putOpt("answer", adapter.getSelectAnswer());
                }
            } else {
                if (TextUtils.isEmpty(adapter.getSelectAnswer())) {
                    object.putOpt("answer", adapter.getItem(fragmentIndex).getAnswer());
                } else object.putOpt("answer", adapter.getSelectAnswer());
            }
            object.putOpt("routes", "1");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        mPresenter.requestAnswerPracticeQuestion(RetrofitUtil.convertToJsonRequestBody(object.toString()));
    }

    @Override
    public void setStartExamData(List<QuestionBean> questionList) {
        for (QuestionBean bean : questionList) {
            // Type 2 answers arrive as "1" or "2" and are kept as "A" or "B" locally, so "2"
            // becomes "B"; submitAnswer and setAnswer convert between the two forms.
            if (bean.getItemType() == 2 && bean.getAnswer() != null && bean.getAnswer().matches("[12]")) {
                bean.setAnswer(bean.getAnswer().equals("1") ? "A" : "B");
            }
        }
        adapter.setList(questionList);
        if (questionList == null || questionList.size() == 0) {
            adapter.setEmptyView(R.layout.empty_view);
        }
        llPreviewNext.setVisibility(questionList.size() == 0 ? View.GONE : View.VISIBLE);
        rlBottom.setVisibility(questionList.size() == 0 ? View.GONE : View.VISIBLE);
        tvTotalNum.setText(String.format(getString(R.string.total_num), questionList.size()));
        // The sheet list is built before redrawing so the counters count the loaded statuses.
        setBottomList(questionList);
        setBottomCurrentPosition();
    }

    @Override
    public void setAnswer(QuestionBean bean) {
        // The reply is applied to the question at fragmentIndex, which has not moved since the
        // submission.
        QuestionBean item = adapter.getItem(fragmentIndex);
        // Type 2 replies of "1" and "2" become "A" and "B"; any other type 2 value leaves the
        // stored answer as it was.
        if (item.getItemType() == 2) {
            if (bean.getAnswer().equals("1")) {
                item.setAnswer("A");
            } else if (bean.getAnswer().equals("2")) {
                item.setAnswer("B");
            }
        } else {
            item.setAnswer(bean.getAnswer());
        }
        item.setIsRight(bean.getIsRight());
        adapter.setData(fragmentIndex, item);
        adapter.notifyDataSetChanged();
        // The status in numberList mirrors isRight so the counters and the sheet show the result;
        // other values leave the status unchanged.
        if (bean.getIsRight() == 1) {
            numberList.get(fragmentIndex).setStatus(1);
        } else if (bean.getIsRight() == 2) {
            numberList.get(fragmentIndex).setStatus(2);
        }
        bottomDialog.setData(numberList);
        adapter.selectAnswer = "";
        // On the last question a summary popup opens whose button closes the screen; otherwise the
        // index moves up one, and because it is below the last index the modulo does not wrap, so
        // 2 of 5 becomes 3.
        if (fragmentIndex == adapter.getItemCount() - 1) {
            CompletePracticePopup practicePopup = new CompletePracticePopup(me, view -> finish());
            practicePopup.setNum(numberList);
            new XPopup.Builder(me).dismissOnTouchOutside(false).asCustom(practicePopup).show();
        } else {
            fragmentIndex = (fragmentIndex + 1) % adapter.getItemCount();
        }
        setBottomCurrentPosition();
    }

    private void setBottomCurrentPosition() {
        viewPager.setCurrentItem(fragmentIndex);
        tvIndex.setText(String.valueOf(fragmentIndex + 1));
        // Counts come from numberList: statuses 1, 2, 0, 1 give 2 correct and 1 wrong, and any
        // other status counts in neither.
        int correctNum = 0;
        int errorNum = 0;
        for (int i = 0; i < numberList.size(); i++) {
            if (numberList.get(i).getStatus() == 1) {
                correctNum++;
            } else if (numberList.get(i).getStatus() == 2) {
                errorNum++;
            }
        }
        tvCorrect.setText(String.valueOf(correctNum));
        tvError.setText(String.valueOf(errorNum));
        tvPreviousQuestion.setEnabled(fragmentIndex != 0);
        // On the last question the next button reads as submit, matching the completion popup
        // setAnswer opens there.
        if (fragmentIndex == adapter.getItemCount() - 1) {
            tvNextQuestion.setText(R.string.submit);
        } else {
            tvNextQuestion.setText(R.string.next_question);
        }
    }

    public void setBottomList(List<QuestionBean> questionBeanList) {
        // Each entry takes the question's id, a 1-based number, its answer with null or blank
        // turned into "", its correct answer and its isRight value as status.
        for (int i = 0; i < questionBeanList.size(); i++) {
            BottomBean bottomBean = new BottomBean(questionBeanList.get(i).getId(), i + 1);
            if (!TextUtils.isEmpty(questionBeanList.get(i).getAnswer())) {
                bottomBean.setAnswer(questionBeanList.get(i).getAnswer());
            } else {
                bottomBean.setAnswer("");
            }
            bottomBean.setCorrectAnswer(questionBeanList.get(i).getCorrectAnswer());
            bottomBean.setStatus(questionBeanList.get(i).getIsRight());
            numberList.add(bottomBean);
        }
        // Picking a number in the sheet jumps straight to that question.
        bottomDialog = new PartShadowBottomPopup(me, new PartShadowBottomPopup.OnCallBack() {
            @Override
            public void callBack(int position) {
                // Drops the unsubmitted choice, as going back does.
                adapter.selectAnswer = "";
                fragmentIndex = position;
                setBottomCurrentPosition();
            }
        });
        bottomDialog.setData(numberList);
        // Kept so the sheet tap toggles this one instance rather than building a new popup.
        bottomSheetPopupView = (PartShadowPopupView) new XPopup.Builder(me)
                .atView(lineView) // 依附于lineView，内部会自动判断在上方或者下方显示
                .asCustom(bottomDialog);
    }

}

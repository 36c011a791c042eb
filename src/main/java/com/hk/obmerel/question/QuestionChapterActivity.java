/*
 * Runs a one-question-at-a-time practice session: it reads the title and knowId extras, asks the
 * presenter for the questions, and shows them in a ViewPager2 whose page is driven only by
 * fragmentIndex. Each next click builds a JSON answer for the current question and sends it
 * through the presenter, and setAnswer then stores the returned result on that question and in
 * numberList. setAnswer then either moves fragmentIndex on or, on the last question, opens the
 * completion popup. numberList and the answer-sheet popup built from it hold each question's
 * status. setBottomCurrentPosition re-syncs the page, counters and buttons after every change to
 * fragmentIndex or to the statuses.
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
 * Implements QuestionView so the presenter can hand over the fetched list through setStartExamData
 * and each submission result through setAnswer.
 */
public class QuestionChapterActivity extends PresenterActivity<QuestionContact.QuestionPresenter> implements QuestionContact.QuestionView {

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
    /**
     * Holds the questions and the pending selection (selectAnswer) for the page shown; every
     * navigation path clears that selection.
     */
    private QuestionChapterAdapter adapter;
    /**
     * One BottomBean per question in list order, so index i here matches adapter position i;
     * status 1 counts as correct and 2 as wrong.
     */
    private ArrayList<BottomBean> numberList = new ArrayList();
    /**
     * Both popups stay null until setBottomList runs, which is why the sheet click checks
     * bottomSheetPopupView first.
     */
    private PartShadowBottomPopup bottomDialog;
    private PartShadowPopupView bottomSheetPopupView;
    /**
     * Zero-based position of the question shown, used both as the ViewPager2 page and as the index
     * into numberList.
     */
    private int fragmentIndex = 0;
    private String title, knowId;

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
        // Swiping is off so the page changes only through fragmentIndex, keeping the shown
        // question in step with what gets submitted.
        viewPager.setUserInputEnabled(false);
        adapter = new QuestionChapterAdapter();
        viewPager.setAdapter(adapter);
        // Runs before any data arrives: the index reads 1, previous is disabled, and with an empty
        // adapter the last index is -1, so the button keeps the next-question label.
        setBottomCurrentPosition();
        initData();
    }

    @Override
    protected void initData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            title = bundle.getString("title");
            knowId = bundle.getString("knowId");
        }
        titleBar.setTitle(title);
        // Without a knowId no request is sent, so setStartExamData never runs and the popups stay
        // null.
        if (!TextUtils.isEmpty(knowId)) {
            mPresenter.requestQuestionByKnowledge(knowId);
        }
    }

    @OnClick({R.id.ll_sheet, R.id.tv_finish_practice, R.id.tv_check_answer, R.id.tv_next_question, R.id.tv_previous_question})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_sheet:
                // The sheet exists only once a question list has arrived.
                if (bottomSheetPopupView == null) {
                    break;
                }
                if (bottomSheetPopupView.isShow()) {
                    bottomSheetPopupView.dismiss();
                } else {
                    bottomSheetPopupView.show();
                }
                break;
            case R.id.tv_finish_practice:
                // The exit label goes on the cancel button, whose listener finishes the activity;
                // the confirm button has no listener and only closes the dialog.
                new XPopup.Builder(me).dismissOnTouchOutside(false)
                        .asConfirm(getString(R.string.out_of_practice), null, getString(R.string.exit), null, null,
                                new OnCancelListener() {
                                    @Override
                                    public void onCancel() {
                                        finish();
                                    }
                                }, false, R.layout.custom_center_popup)
                        .show();
                break;
            case R.id.tv_check_answer:
                // A question answered earlier shows its stored answer; otherwise the popup shows
                // the selection not yet sent. Before any question has arrived there is nothing
                // to show.
                if (adapter.getData().isEmpty()) {
                    break;
                }
                QuestionBean bean = adapter.getItem(fragmentIndex);
                BottomAnalysisPopup analysisPopup = new BottomAnalysisPopup(me);
                if (TextUtils.isEmpty(bean.getAnswer())) {
                    analysisPopup.setData(bean.getCorrectAnswer(), adapter.getSelectAnswer(), bean.getAnalysis(),
                            bean.getItemType(), bean.getIsRight());
                } else {
                    analysisPopup.setData(bean.getCorrectAnswer(), bean.getAnswer(), bean.getAnalysis(),
                            bean.getItemType(), bean.getIsRight());
                }
                new XPopup.Builder(me).dismissOnTouchOutside(false)
                        .isDestroyOnDismiss(true)
                        .asCustom(analysisPopup)
                        .show();
                break;
            case R.id.tv_next_question:
                // Blocks a second submit for the same question before setAnswer moves
                // fragmentIndex on. Before any question has arrived there is nothing to submit.
                if (DoubleClickUtil.isFastDoubleClick() || adapter.getData().isEmpty()) {
                    return;
                }
                submitAnswer();
                break;
            case R.id.tv_previous_question:
                // Drops the pending selection so it is not carried back to the earlier question.
                adapter.selectAnswer = "";
                // The previous button is disabled at index 0, so from index k this yields k-1,
                // e.g. 3 becomes 2.
                if (fragmentIndex < 0)
                    fragmentIndex = 1;
                else
                    fragmentIndex = (fragmentIndex - 1) % adapter.getItemCount();
                setBottomCurrentPosition();
                break;
        }
    }

    /**
     * Builds the request body from userId, questionsId, the answer and routes fixed at "1". A
     * pending selection in the adapter wins over the stored answer, so re-submitting a question
     * answered earlier resends its stored answer.
     */
    private void submitAnswer() {
        String id = adapter.getItem(fragmentIndex).getId();
        JSONObject object = new JSONObject();
        try {
            object.putOpt("userId", userId);
            object.putOpt("questionsId", id);
            // Type 3 is fill-in: the blanks typed into the current page's FillTextView are joined
            // with commas, e.g. "x" and "y" become "x,y".
            if (adapter.getItem(fragmentIndex).getItemType() == 3) {
                FillTextView fillTextView = (FillTextView) adapter.getViewByPosition(fragmentIndex, R.id.tv_stem_fill);
                object.putOpt("answer", StringUtils.listToString(fillTextView.getFillTexts(), ","));
            } else {
                // Type 2 sends "A" as "1" and "B" as "2", the reverse of the mapping applied in
                // setStartExamData and setAnswer; any other text is sent as is.
                if (adapter.getItem(fragmentIndex).getItemType() == 2) {
                    if (TextUtils.isEmpty(adapter.getSelectAnswer())) {
                        if ("A".equals(adapter.getItem(fragmentIndex).getAnswer())) {
                            object.putOpt("answer", "1");
                        } else if ("B".equals(adapter.getItem(fragmentIndex).getAnswer())) {
                            object.putOpt("answer", "2");
                        } else {
                            object.putOpt("answer", adapter.getItem(fragmentIndex).getAnswer());
                        }
                    } else {
                        if (adapter.getSelectAnswer().equals("A")) {
                            object.putOpt("answer", "1");
                        } else if (adapter.getSelectAnswer().equals("B")) {
                            object.putOpt("answer", "2");
                        } else {
                            object.putOpt("answer", adapter.getSelectAnswer());
                        }
                    }
                } else {
                    if (TextUtils.isEmpty(adapter.getSelectAnswer())) {
                        object.putOpt("answer", adapter.getItem(fragmentIndex).getAnswer());
                    } else {
                        object.putOpt("answer", adapter.getSelectAnswer());
                    }
                }
            }
            object.putOpt("routes", "1");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The result comes back through setAnswer, which relies on fragmentIndex still pointing at
        // the question submitted here.
        mPresenter.requestAnswerPracticeQuestion(RetrofitUtil.convertToJsonRequestBody(object.toString()));
    }

    @Override
    public void setStartExamData(List<QuestionBean> list) {
        for (QuestionBean bean : list) {
            // True/false answers arrive as "1" or "2" and are shown as "A" or "B", e.g. "2"
            // becomes "B"; other values are left untouched.
            if (bean.getItemType() == 2 && bean.getAnswer() != null && bean.getAnswer().matches("[12]")) {
                bean.setAnswer(bean.getAnswer().equals("1") ? "A" : "B");
            }
        }
        adapter.setList(list);
        if (list == null || list.size() == 0) {
            adapter.setEmptyView(R.layout.empty_view);
        }
        // An empty list hides both the navigation row and the bottom bar, leaving only the empty
        // view.
        llPreviewNext.setVisibility(list.size() == 0 ? View.GONE : View.VISIBLE);
        rlBottom.setVisibility(list.size() == 0 ? View.GONE : View.VISIBLE);
        tvTotalNum.setText(String.format(getString(R.string.total_num), list.size()));
        setBottomList(list);
        setBottomCurrentPosition();
    }

    @Override
    public void setAnswer(QuestionBean bean) {
        // Applies the server result to the question at fragmentIndex. For type 2, only "1" and "2"
        // are mapped back; any other value leaves the stored answer unchanged.
        QuestionBean questionBean = adapter.getItem(fragmentIndex);
        if (questionBean.getItemType() == 2) {
            if (bean.getAnswer().equals("1")) {
                questionBean.setAnswer("A");
            } else if (bean.getAnswer().equals("2")) {
                questionBean.setAnswer("B");
            }
        } else {
            questionBean.setAnswer(bean.getAnswer());
        }
        questionBean.setIsRight(bean.getIsRight());
        adapter.setData(fragmentIndex, questionBean);
        adapter.notifyDataSetChanged();
        // Only isRight 1 or 2 updates the sheet; any other value keeps the earlier status and the
        // counters.
        if (bean.getIsRight() == 1) {
            numberList.get(fragmentIndex).setStatus(1);
        } else if (bean.getIsRight() == 2) {
            numberList.get(fragmentIndex).setStatus(2);
        }
        bottomDialog.setData(numberList);
        adapter.selectAnswer = "";
        // On the last question the index stays put, and the popup shows the tally from numberList;
        // its button finishes the activity. Otherwise, e.g. index 2 of 5 questions becomes 3; the
        // modulo cannot wrap because the last index is handled above.
        if (fragmentIndex == adapter.getItemCount() - 1) {
            CompletePracticePopup popup = new CompletePracticePopup(me, v -> finish());
            popup.setNum(numberList);
            new XPopup.Builder(me)
                    .dismissOnTouchOutside(false)
                    .asCustom(popup)
                    .show();
        } else {
            fragmentIndex = (fragmentIndex + 1) % adapter.getItemCount();
        }
        setBottomCurrentPosition();
    }

    // Moves to the current question and refreshes the index, counters and navigation buttons
    private void setBottomCurrentPosition() {
        viewPager.setCurrentItem(fragmentIndex);
        tvIndex.setText(String.valueOf(fragmentIndex + 1));
        int right = 0;
        int error = 0;
        // Recounted from numberList on each call, so a status set by setAnswer or loaded from the
        // server shows at once.
        for (int i = 0; i < numberList.size(); i++) {
            if (numberList.get(i).getStatus() == 1) {
                ++right;
            } else if (numberList.get(i).getStatus() == 2) {
                ++error;
            }
        }
        tvCorrect.setText(String.valueOf(right));
        tvError.setText(String.valueOf(error));
        tvPreviousQuestion.setEnabled(fragmentIndex == 0 ? false : true);
        // On the last question the button reads submit but still runs submitAnswer; setAnswer then
        // opens the completion popup.
        if (fragmentIndex == adapter.getItemCount() - 1) {
            tvNextQuestion.setText(R.string.submit);
        } else {
            tvNextQuestion.setText(R.string.next_question);
        }
    }

    public void setBottomList(List<QuestionBean> list) {
        // Numbers are 1-based, e.g. the third question gets 3; isRight becomes the status, so
        // questions answered earlier already count as correct or wrong.
        for (int i = 0; i < list.size(); i++) {
            BottomBean bean = new BottomBean(list.get(i).getId(), i + 1);
            if (!TextUtils.isEmpty(list.get(i).getAnswer())) {
                bean.setAnswer(list.get(i).getAnswer());
            } else {
                bean.setAnswer("");
            }
            bean.setCorrectAnswer(list.get(i).getCorrectAnswer());
            bean.setStatus(list.get(i).getIsRight());
            numberList.add(bean);
        }
        bottomDialog = new PartShadowBottomPopup(me, new PartShadowBottomPopup.OnCallBack() {
            @Override
            public void callBack(int position) {
                // Jumps straight to the chosen position and, as going back does, drops the
                // pending selection so it is not sent for the chosen question.
                adapter.selectAnswer = "";
                fragmentIndex = position;
                setBottomCurrentPosition();
            }
        });
        bottomDialog.setData(title, numberList);
        // The sheet is anchored below lineView and only built here; the ll_sheet click shows or
        // dismisses it.
        bottomSheetPopupView = (PartShadowPopupView) new XPopup.Builder(me)
                .atView(lineView)
                .asCustom(bottomDialog);
    }
}

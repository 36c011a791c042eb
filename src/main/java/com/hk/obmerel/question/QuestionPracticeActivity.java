/*
 * Runs a practice session one question at a time. initData requests questions for the type given
 * in the intent; setStartExamData receives them and may offer to resume at the last answered
 * question; setExamData then fills the pager, the counters and the answer-sheet popup.
 * fragmentIndex is the one position every step shares: the pager shows it, submitAnswer sends the
 * answer for it, and setAnswer writes the server result back into it before moving on. True/false
 * answers travel to and from the server as "1"/"2" but are kept as "A"/"B" in the adapter's items.
 * Swiping is off, so only the buttons and the sheet move between questions.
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

public class QuestionPracticeActivity extends PresenterActivity<QuestionContact.QuestionPresenter> implements QuestionContact.QuestionView {

    /**
     * Question category from the intent extras, sent with every question request; it stays 0 when
     * the extras are missing.
     */
    private int type;
    /**
     * Answer-sheet entries, one per question in adapter order, so index fragmentIndex addresses
     * the same question in both lists.
     */
    private ArrayList<BottomBean> numberList = new ArrayList<>();
    /**
     * Current question position. Every navigation path changes it and then calls
     * setBottomCurrentPosition to move the pager.
     */
    private int fragmentIndex = 0;
    /**
     * Null until setBottomList runs, which is why the sheet click checks it before use.
     */
    private PartShadowPopupView bottomSheetPopupView;
    private PartShadowBottomPopup bottomDialog;
    /**
     * Totals shown in the bottom bar, taken from the first item on load and from each submit
     * response afterwards.
     */
    private int correctNum = 0;
    private int errorNum = 0;
    private int isContinue = 0;//0续接上次做题，1重新开始考试
    private QuestionPracticeAdapter adapter;

    private String title;
    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.viewPager)
    ViewPager2 viewPager;
    @BindView(R.id.tv_previous_question)
    RTextView tvPreviousQuestion;
    @BindView(R.id.tv_next_question)
    RTextView tvNextQuestion;
    @BindView(R.id.tv_index)
    TextView tvIndex;
    @BindView(R.id.tv_correct)
    TextView tvCorrect;
    @BindView(R.id.tv_error)
    TextView tvError;
    @BindView(R.id.line)
    View lineView;
    @BindView(R.id.tv_finish_practice)
    TextView tvFinishPractice;
    @BindView(R.id.tv_total_num)
    TextView tvTotalNum;
    @BindView(R.id.rl_bottom)
    RelativeLayout rlBottom;
    @BindView(R.id.ll_preview_next)
    LinearLayout llPreviewNext;

    @Override
    protected int getTitleLayoutId() {
        return 0;
    }

    @Override
    protected QuestionContact.QuestionPresenter createPresenter() {
        return new QuestionPresenterImpl(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_question_practice);
        ImmersionBar.with(me)
                .statusBarDarkFont(true, 0.2f)
                .init();
        //设置ViewPager2不能滑动，只能调用方法实现滑动
        viewPager.setUserInputEnabled(false);
        adapter = new QuestionPracticeAdapter();
        viewPager.setAdapter(adapter);
        // Runs before any data arrives: index 0 shows "1", previous is disabled, and the next
        // button reads next question, because 0 is not the last index, which is -1 while the list
        // is empty.
        setBottomCurrentPosition();
        initData();
    }

    @Override
    protected void initData() {
        Bundle map = getIntent().getExtras();
        if (map != null) {
            title = map.getString("title");
            // getInt gives 0 when the key is absent.
            type = map.getInt("type");
        }
        titleBar.setTitle(R.string.special_test);

        // String.valueOf of an int is never empty, so the request is sent on every call, with
        // isContinue 0 asking to continue the last session.
        if (!TextUtils.isEmpty(String.valueOf(type))) {
            mPresenter.requestQuestionByType(type, userId, isContinue);
        }
    }


    @OnClick({R.id.ll_sheet, R.id.tv_check_answer, R.id.tv_finish_practice, R.id.tv_next_question, R.id.tv_previous_question})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_sheet:
                // The sheet exists only once the question list has arrived.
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
                // The confirm listener is null; only the cancel action, through OnCancelListener,
                // closes the activity.
                new XPopup.Builder(me)
                        .dismissOnTouchOutside(false)
                        .asConfirm(getString(R.string.out_of_practice), null, null, null, null, new OnCancelListener() {
                            @Override
                            public void onCancel() {
                                finish();
                            }
                        }, false, R.layout.custom_center_popup)
                        .show();
                break;
            case R.id.tv_check_answer:
                // If the question has no stored answer, the analysis shows the adapter's
                // unsubmitted pick instead. Before any question has arrived there is nothing to
                // show.
                if (adapter.getData().isEmpty()) {
                    break;
                }
                QuestionBean item = adapter.getItem(fragmentIndex);
                BottomAnalysisPopup popup = new BottomAnalysisPopup(me);
                if (TextUtils.isEmpty(item.getAnswer()))
                    popup.setData(item.getCorrectAnswer(), adapter.getSelectAnswer(), item.getAnalysis(), item.getItemType(), item.getIsRight());
                else
                    popup.setData(item.getCorrectAnswer(), item.getAnswer(), item.getAnalysis(), item.getItemType(), item.getIsRight());
                new XPopup.Builder(me)
                        .dismissOnTouchOutside(false)
                        .isDestroyOnDismiss(true)
                        .asCustom(popup).show();
                break;
            case R.id.tv_next_question:
                // Before any question has arrived there is nothing to submit.
                if (DoubleClickUtil.isFastDoubleClick() || adapter.getData().isEmpty()) {
                    // 快速点击
                    return;
                }
                //1.访问服务器
                submitAnswer();
                break;
            case R.id.tv_previous_question:
                // Going back discards the pending pick, so the analysis and submit for the earlier
                // question fall back to its stored answer.
                adapter.selectAnswer = "";
                if (fragmentIndex < 0) {
                    fragmentIndex = 1;
                } else {
                    // The previous button is disabled at index 0, so this runs from 1 upward, e.g.
                    // 3 becomes 2. Java's % keeps the dividend's sign, which is why a negative
                    // index is handled above.
                    fragmentIndex = (fragmentIndex - 1) % adapter.getItemCount();
                }
                setBottomCurrentPosition();
                break;
        }
    }

    private void submitAnswer() {
        // Reads the current item, so fragmentIndex must not move until setAnswer handles the
        // response.
        String id = adapter.getItem(fragmentIndex).getId();
        JSONObject object = new JSONObject();
        try {
            object.putOpt("userId", userId);
            object.putOpt("questionsId", id);
            if (adapter.getItem(fragmentIndex).getItemType() == 3) {//填空题
                // The fill-in view is looked up from the bound pager row, so the current page must
                // be laid out; its blank texts are joined with commas.
                FillTextView fillTextView = (FillTextView) adapter.getViewByPosition(fragmentIndex, R.id.tv_stem_fill);
                object.putOpt("answer", StringUtils.listToString(fillTextView.getFillTexts(), ","));
            } else if (adapter.getItem(fragmentIndex).getItemType() == 2) {//判断题
                if (TextUtils.isEmpty(adapter.getSelectAnswer())) {
                    // With no pending pick the stored letter is resent, converted back to the
                    // server's "1" for A or "2" for B; any other value passes through unchanged.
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
            } else {//单选和多选
                // A pending pick wins; otherwise the stored answer is resent, which may be empty
                // for an unanswered question.
                if (TextUtils.isEmpty(adapter.getSelectAnswer())) {
                    object.putOpt("answer", adapter.getItem(fragmentIndex).getAnswer());
                } else {
                    object.putOpt("answer", adapter.getSelectAnswer());
                }
            }
            object.putOpt("routes", "0");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The response arrives in setAnswer, which records it and advances to the next question.
        mPresenter.requestAnswerPracticeQuestion(RetrofitUtil.convertToJsonRequestBody(object.toString()));
    }

    @Override
    public void setStartExamData(List<QuestionBean> data) {
        // Server true/false answers "1" and "2" become letters A and B, so the adapter and the
        // analysis compare them like choice letters.
        for (QuestionBean questionBean : data) {
            if (questionBean.getItemType() == 2) {
                if ("1".equals(questionBean.getAnswer())) {
                    questionBean.setAnswer("A");
                } else if ("2".equals(questionBean.getAnswer())) {
                    questionBean.setAnswer("B");
                }
            }
        }
        if (isContinue == 0) {//续接上次考试
            // Only the first item's lastId marks where the previous session stopped; an empty list
            // skips the resume prompt.
            String lastId = data.isEmpty() ? null : data.get(0).getLastId();
            if (!TextUtils.isEmpty(lastId)) {
                new XPopup.Builder(me)
                        .dismissOnTouchOutside(false)
                        .isDestroyOnDismiss(true)
                        .asConfirm(getString(R.string.continue_the_last_answer), null, getString(R.string.answer_the_question), getString(R.string.continue_to_answer), () -> {
                            // Confirming resumes at the question whose id equals lastId, e.g. a
                            // match at index 3 opens question 4; with no match, fragmentIndex
                            // keeps its value.
                            for (int i = 0; i < data.size(); i++) {
                                if (lastId.equals(data.get(i).getId())) {
                                    fragmentIndex = i;
                                    break;
                                }
                            }
                            isContinue = 0;
                            setExamData(data);
                        }, () -> {
                            // Declining asks for a fresh session; the next response arrives with
                            // isContinue 1 and goes straight to setExamData.
                            isContinue = 1;
                            mPresenter.requestQuestionByType(type, userId, isContinue);
                        }, false, R.layout.custom_center_popup)
                        .show();
            } else {
                setExamData(data);
            }
        } else {
            setExamData(data);
        }
    }

    private void setExamData(List<QuestionBean> data) {
        adapter.setList(data);
        if (data == null || data.size() == 0) {
            adapter.setEmptyView(R.layout.empty_view);
        }
        // The navigation and bottom bars are hidden when there are no questions.
        llPreviewNext.setVisibility(data.size() == 0 ? View.GONE : View.VISIBLE);
        rlBottom.setVisibility(data.size() == 0 ? View.GONE : View.VISIBLE);
        tvTotalNum.setText(String.format(getString(R.string.total_num), data.size()));
        if (!data.isEmpty()) {
            // Counters come from the first item only, as the totals for the whole session.
            correctNum = data.get(0).getRight();
            errorNum = data.get(0).getWrongNum();
        }
        // The order matters: the list is set first so setBottomCurrentPosition sees the real item
        // count, and setBottomList creates the sheet that setAnswer and the sheet button need.
        setBottomCurrentPosition();
        setBottomList(data);
    }

    @Override
    public void setAnswer(QuestionBean data) {//提交答案
        QuestionBean item = adapter.getItem(fragmentIndex);
        // Stores the server result on the current item, converting true/false "1"/"2" to letters
        // as on load; data.getAnswer must be non-null here.
        if (item.getItemType() == 2) {
            if (data.getAnswer().equals("1")) {
                item.setAnswer("A");
            } else if (data.getAnswer().equals("2")) {
                item.setAnswer("B");
            }
        } else {
            item.setAnswer(data.getAnswer());
        }
        item.setIsRight(data.getIsRight());
        adapter.setData(fragmentIndex, item);
        adapter.notifyDataSetChanged();

        if (data.getIsRight() == 1) {
            //0:未答 1：正确 2：错误
            numberList.get(fragmentIndex).setStatus(1);
        } else if (data.getIsRight() == 2) {
            numberList.get(fragmentIndex).setStatus(2);
        }
        // The sheet keeps the server's raw answer text, which for true/false is "1" or "2" rather
        // than a letter.
        numberList.get(fragmentIndex).setAnswer(data.getAnswer());
        bottomDialog.setData(numberList);
        // Totals are replaced by the server's counts, not incremented here.
        correctNum = data.getRight();
        errorNum = data.getWrongNum();
        adapter.selectAnswer = "";
        // On the last question, a completion popup with the sheet entries is shown and its action
        // closes the activity. Otherwise the index moves on, e.g. 2 of 5 becomes 3; the modulo
        // never wraps because the last index is handled here.
        if (fragmentIndex == adapter.getItemCount() - 1) {//回答完毕
            CompletePracticePopup popup = new CompletePracticePopup(me, (view) -> finish());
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

    private void setBottomCurrentPosition() {
        viewPager.setCurrentItem(fragmentIndex);
        tvIndex.setText(String.valueOf(fragmentIndex + 1));

        tvCorrect.setText(String.valueOf(correctNum));
        tvError.setText(String.valueOf(errorNum));
        // Previous is disabled on the first question, and the next button reads submit on the last
        // one, e.g. index 4 of 5.
        tvPreviousQuestion.setEnabled(fragmentIndex != 0);
        if (fragmentIndex == adapter.getItemCount() - 1) {
            tvNextQuestion.setText(R.string.submit);
        } else {
            tvNextQuestion.setText(R.string.next_question);
        }
    }

    /**
     * Builds one sheet entry per question, numbered from 1, holding its answer (empty when there
     * is none), its correct answer, and isRight as its status.
     */
    public void setBottomList(List<QuestionBean> data) {
        for (int i = 0; i < data.size(); i++) {
            BottomBean bean = new BottomBean(data.get(i).getId(), i + 1);
            if (!TextUtils.isEmpty(data.get(i).getAnswer()))
                bean.setAnswer(data.get(i).getAnswer());
            else
                bean.setAnswer("");
            bean.setCorrectAnswer(data.get(i).getCorrectAnswer());
            bean.setStatus(data.get(i).getIsRight());

            // Entries are appended, so this expects to run once per loaded list.
            numberList.add(bean);
        }

        // Picking a number in the sheet jumps straight to that question without submitting, and
        // drops the pending pick as going back does.
        bottomDialog = new PartShadowBottomPopup(me, new PartShadowBottomPopup.OnCallBack() {
            @Override
            public void callBack(int position) {
                adapter.selectAnswer = "";
                fragmentIndex = position;
                setBottomCurrentPosition();
            }
        });
        bottomDialog.setData(numberList);
        // The popup is anchored under lineView and is shown or hidden by the sheet button.
        bottomSheetPopupView = (PartShadowPopupView) new XPopup.Builder(me)
                .atView(lineView)
                .asCustom(bottomDialog);
    }

}

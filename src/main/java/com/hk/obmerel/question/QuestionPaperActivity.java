/*
 * Runs a timed exam over one paper: it reads paperId, testId and testType from the intent extras
 * and asks the presenter for the questions, and the reply arrives in setStartExamData. That method
 * starts the countdown, converts type 2 answers from 1/2 to A/B, fills the adapter and builds
 * numberList and the answer sheet popup in the same order. Each tap on next sends the current
 * answer as JSON through submitAnswer, and setAnswer then stores the result and moves forward, or
 * asks to hand in after the last question. fragmentIndex is the cursor shared by the pager, the
 * adapter and numberList, and flag holds the mark state of the question on screen.
 */
package com.hk.obmerel.question;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.bar.TitleBar;
import com.hk.obmerel.R;
import com.hk.obmerel.assessment.examination.FillTextView;
import com.hk.obmerel.bean.BottomBean;
import com.hk.obmerel.bean.PaperData;
import com.hk.obmerel.bean.QuestionBean;
import com.hk.obmerel.mvp.QuestionContact;
import com.hk.obmerel.mvp.QuestionPresenterImpl;
import com.hk.obmerel.util.DoubleClickUtil;
import com.hk.obmerel.util.StringUtils;
import com.hk.obmerel.view.PartShadowBottomPopup;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.impl.PartShadowPopupView;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.my.library.base.PresenterActivity;
import com.my.library.tools.RetrofitUtil;
import com.ruffian.library.widget.RTextView;

import in.xiandan.countdowntimer.CountDownTimerSupport;
import in.xiandan.countdowntimer.OnCountDownTimerListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class QuestionPaperActivity extends PresenterActivity<QuestionContact.QuestionPresenter> implements QuestionContact.PaperView {
    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.viewPager)
    ViewPager2 viewPager;
    @BindView(R.id.tv_previous_question)
    RTextView tvPreviousQuestion;
    @BindView(R.id.tv_next_question)
    RTextView tvNextQuestion;
    @BindView(R.id.iv_sign)
    ImageView ivSign;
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
    private QuestionPaperAdapter adapter;
    private boolean flag;
    private PartShadowPopupView bottomSheetPopupView;
    private PartShadowBottomPopup bottomDialog;
    private CountDownTimerSupport mTimer;
    private String paperId;
    private String testId;
    private int testType;
    private ArrayList<BottomBean> numberList = new ArrayList<>();
    private int fragmentIndex = 0;

    @Override
    protected QuestionContact.QuestionPresenter createPresenter() {
        return new QuestionPresenterImpl(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_question_paper);
        ImmersionBar.with(me).statusBarDarkFont(true, 0.2f).init();
        // Swiping is off, so pages change only through setBottomCurrentPosition and the pager
        // stays in step with fragmentIndex.
        viewPager.setUserInputEnabled(false);
        adapter = new QuestionPaperAdapter();
        viewPager.setAdapter(adapter);
        // This runs before any data arrives: numberList is empty, so the mark icon is left alone,
        // and with 0 items fragmentIndex 0 is not equal to -1, so the button reads next_question
        // and the index shows 1.
        setBottomCurrentPosition();
        initData();
    }

    @Override
    protected void initData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            paperId = bundle.getString("paperId");
            testId = bundle.getString("testId");
            testType = bundle.getInt("testType");
        }
        // If no extras were passed, paperId and testId stay null and are sent as they are.
        mPresenter.requestPaperQuestion(userId, paperId, testId);
    }

    @Override
    protected int getTitleLayoutId() {
        return 0;
    }

    /**
     * These clicks arrive through the DebouncingOnClickListener instances installed by the view
     * binding.
     */
    @OnClick({R.id.tv_previous_question, R.id.tv_next_question, R.id.tv_hand_paper, R.id.ll_sign, R.id.ll_sheet})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_next_question:
                // Each tap sends an answer and advances the page, so rapid repeat taps are dropped
                // here.
                // Before any question has arrived there is nothing to submit.
                if (DoubleClickUtil.isFastDoubleClick() || adapter.getData().isEmpty()) return;
                submitAnswer();
                break;
            case R.id.tv_hand_paper:
                // This sends the same hand-in request as the back key and as submitting the last
                // question.
                mPresenter.requestHandPaper(userId, paperId, testId);
                break;
            case R.id.tv_previous_question:
                // Going back discards the unsubmitted selection and the mark, and nothing is sent
                // for the current question.
                adapter.selectAnswer = "";
                flag = false;
                if (fragmentIndex < 0) {
                    fragmentIndex = 1;
                } else {
                    // For example, index 3 becomes 2; at index 0 the button has been disabled by
                    // setBottomCurrentPosition.
                    fragmentIndex = (fragmentIndex - 1) % adapter.getItemCount();
                }
                setBottomCurrentPosition();
                break;
            case R.id.ll_sheet:
                // The sheet exists only once the paper has arrived.
                if (bottomSheetPopupView == null) {
                    break;
                }
                if (bottomSheetPopupView.isShow()) {
                    bottomSheetPopupView.dismiss();
                } else {
                    bottomSheetPopupView.show();
                }
                break;
            case R.id.ll_sign:
                // Toggles the mark icon; flag goes out as "1" or "0" with the next submission and
                // is reloaded from numberList whenever the page changes.
                if (flag) {
                    ivSign.setImageResource(R.mipmap.biaoji);
                } else {
                    ivSign.setImageResource(R.mipmap.biaoji_color);
                }
                flag = !flag;
                break;
        }
    }

    /**
     * Builds {id, answer, flag} for the question at fragmentIndex. When nothing new is selected,
     * the stored answer is sent again, so a question left unchanged is still submitted. For
     * example, picking "B" on a type 2 question sends answer "2".
     */
    private void submitAnswer() {
        String id = adapter.getItem(fragmentIndex).getId();
        JSONObject object = new JSONObject();
        try {
            object.putOpt("id", id);
            if (adapter.getItem(fragmentIndex).getExaminationQuestionsInfo().getItemType() == 3) {
                // Type 3 answers are read from the blanks of the FillTextView on the current page
                // and joined with commas.
                FillTextView fillTextView = (FillTextView) adapter.getViewByPosition(fragmentIndex, R.id.tv_stem_fill);
                object.putOpt("answer", StringUtils.listToString(fillTextView.getFillTexts(), ","));
            } else {
                // Type 2 answers are shown as A/B and sent as 1/2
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
            if (flag) {
                object.putOpt("flag", "1");
            } else {
                object.putOpt("flag", "0");
            }
        } catch (JSONException e) {
            // The request below is still sent, carrying whatever fields were set before the
            // exception.
            e.printStackTrace();
        }
        // The reply comes back through setAnswer.
        mPresenter.requestAnswerExamQuestion(RetrofitUtil.convertToJsonRequestBody(object.toString()));
    }


    /**
     * Starts the exam countdown and shows the questions.
     *
     * @param returnTime remaining time in milliseconds
     * @param list       exam questions
     */
    @Override
    public void setStartExamData(long returnTime, List<PaperData> list) {
        // setTime stops any earlier timer, so a repeated call restarts the countdown instead of
        // running two.
        setTime(returnTime);
        for (PaperData item : list) {
            if (item.getItemType() == 2) {
                // The server's 1/2 becomes A/B for display, and submitAnswer turns it back into
                // 1/2 when sending.
                if ("1".equals(item.getAnswer())) {
                    item.setAnswer("A");
                } else if ("2".equals(item.getAnswer())) {
                    item.setAnswer("B");
                }
            }
        }
        adapter.setList(list);
        if (list == null || list.size() == 0) {
            adapter.setEmptyView(R.layout.empty_view);
        }
        // With no questions, the previous/next row and the bottom bar are hidden.
        llPreviewNext.setVisibility(list.size() == 0 ? View.GONE : View.VISIBLE);
        rlBottom.setVisibility(list.size() == 0 ? View.GONE : View.VISIBLE);

        tvTotalNum.setText(String.format(getString(R.string.total_num), list.size()));
        // Must run after adapter.setList so numberList matches the adapter order, and before
        // setBottomCurrentPosition so the first question's mark is restored.
        setBottomList(list);
        setBottomCurrentPosition();
    }

    /**
     * Called after an answer has been submitted.
     */
    @Override
    public void setAnswer(QuestionBean questionBean) {
        // When testType is 0 and studentType is 3, the result is not stored; confirming the dialog
        // opens the score screen with "0".
        if (testType == 0 && questionBean.getStudentType() == 3) {
            new XPopup.Builder(me)
                    .dismissOnTouchOutside(false)
                    .asConfirm("", "\u60a8\u5df2\u88ab\u5f3a\u5236\u9000\u51fa\u8003\u8bd5", "", "",
                            new OnConfirmListener() {
                                @Override
                                public void onConfirm() {
                                    setString("0");
                                }
                            }, null, true)
                    .show();
        } else {
            PaperData item = adapter.getItem(fragmentIndex);
            if (item.getItemType() == 2) {
                // The server answer is stored back in letter form, so resubmitting this question
                // goes through the same 1/2 mapping.
                if (questionBean.getAnswer().equals("1")) {
                    item.setAnswer("A");
                } else if (questionBean.getAnswer().equals("2")) {
                    item.setAnswer("B");
                }
            } else {
                item.setAnswer(questionBean.getAnswer());
            }
            item.setRightWrong(questionBean.getRightWrong());
            adapter.setData(fragmentIndex, item);
            adapter.notifyDataSetChanged();
            flag = false;
            ivSign.setImageResource(R.mipmap.biaoji);
            // Answered questions (1 right, 2 wrong) are shown with status 3
            if (questionBean.getRightWrong() == 1 || questionBean.getRightWrong() == 2) {
                // numberList index i matches adapter position i, because both were built from the
                // same list in setStartExamData.
                numberList.get(fragmentIndex).setStatus(3);
            } else {
                numberList.get(fragmentIndex).setStatus(questionBean.getRightWrong());
            }
            // bottomDialog was created in setBottomList, and this pushes the updated statuses to
            // the sheet.
            bottomDialog.setData(numberList);
            adapter.selectAnswer = "";
            flag = false;
            // With 10 questions, index 9 requests hand-in using the paper and test ids from the
            // reply, while index 4 moves to 5; the modulo never wraps because the last index takes
            // the other branch.
            if (fragmentIndex == adapter.getItemCount() - 1) {
                mPresenter.requestHandPaper(userId, questionBean.getPaperId(), questionBean.getTestId());
            } else {
                fragmentIndex = (fragmentIndex + 1) % adapter.getItemCount();
            }
            // This also reloads the mark of the next question from numberList, which can set flag
            // back to true if its status is 4.
            setBottomCurrentPosition();
        }
    }

    /**
     * Asks whether to hand in the paper or continue answering.
     */
    @Override
    public void setPaper(PaperData paperData) {
        String msg;
        if (paperData.getNumber() == 0) {
            msg = getString(R.string.all_done);
        } else {
            // A count of 0 uses the all_done text; otherwise the count is put into
            // remaining_question.
            msg = String.format(getString(R.string.remaining_question), paperData.getNumber());
        }
        // XPopup's asConfirm takes the cancel text before the confirm text, so the hand-in label
        // sits on the cancel button and its OnCancelListener drives hand-in, while
        // continue_to_answer has a null listener and only closes the dialog. Handing in therefore
        // takes two confirmations, and the second one calls requestHandPaperScore.
        new XPopup.Builder(me)
                .dismissOnTouchOutside(false)
                .asConfirm(msg, "\u5269\u4f59\u65f6\u95f4" + paperData.getTime(),
                        getString(R.string.now_hand_paper), getString(R.string.continue_to_answer), null,
                        new OnCancelListener() {
                            @Override
                            public void onCancel() {
                                new XPopup.Builder(me)
                                        .dismissOnTouchOutside(false)
                                        .isDestroyOnDismiss(true)
                                        .asConfirm(
                                                getString(R.string.confirm_hand_paper),
                                                "",
                                                getString(R.string.now_hand_paper),
                                                getString(R.string.continue_to_answer), null,
                                                new OnCancelListener() {
                                                    @Override
                                                    public void onCancel() {
                                                        mPresenter.requestHandPaperScore(userId, paperId, testId);
                                                    }
                                                },
                                                false,
                                                R.layout.custom_center_popup)
                                        .show();
                            }
                        }
                        , false, R.layout.custom_center_popup).show();
    }

    /**
     * Opens the score screen.
     */
    @Override
    public void setString(String string) {
        // Passes the score and testType on, and finish removes the exam from the back stack, so
        // backing out of the score screen does not return here.
        Bundle extra = new Bundle();
        extra.putString("score", string);
        extra.putInt("testType", testType);
        ActivityUtils.startActivity(extra, ScoreActivity.class);
        finish();
    }

    /**
     * Shows the current question and updates the mark and previous/next buttons.
     */
    private void setBottomCurrentPosition() {
        // With 5 questions at index 4, the index shows "5", previous is enabled and next reads
        // submit.
        viewPager.setCurrentItem(fragmentIndex);
        tvIndex.setText(String.valueOf(fragmentIndex + 1));
        if (numberList.size() > 0) {
            // Status 4 comes from a rightWrong of 4 copied in setBottomList or setAnswer; it means
            // the question is marked, so flag is restored and the mark is sent again on submit.
            if (numberList.get(fragmentIndex).getStatus() == 4) {
                ivSign.setImageResource(R.mipmap.biaoji_color);
                flag = true;
            } else {
                ivSign.setImageResource(R.mipmap.biaoji);
                flag = false;
            }
        }
        tvPreviousQuestion.setEnabled(fragmentIndex != 0);
        if (fragmentIndex == adapter.getItemCount() - 1) {
            tvNextQuestion.setText(R.string.submit);
        } else {
            tvNextQuestion.setText(R.string.next_question);
        }
    }

    /**
     * Builds the answer sheet popup.
     *
     * @param questionPaperList exam questions
     */
    public void setBottomList(List<PaperData> questionPaperList) {
        for (int i = 0; i < questionPaperList.size(); i++) {
            // Each sheet entry holds the question id and its 1-based number.
            BottomBean bean = new BottomBean(questionPaperList.get(i).getId(), i + 1);
            if (questionPaperList.get(i).getRightWrong() == 1 || questionPaperList.get(i).getRightWrong() == 2) {
                bean.setStatus(3);
            } else {
                bean.setStatus(questionPaperList.get(i).getRightWrong());
            }
            // Entries are appended in list order, so position i on the sheet maps to page i.
            numberList.add(bean);
        }
        bottomDialog = new PartShadowBottomPopup(me, new PartShadowBottomPopup.OnCallBack() {
            @Override
            public void callBack(int position) {
                // Jumping from the sheet moves to that question without submitting the current
                // one, and drops the unsubmitted selection as going back does.
                adapter.selectAnswer = "";
                // The popup reports a 0-based position, which is used directly as the new
                // fragmentIndex.
                fragmentIndex = position;
                setBottomCurrentPosition();
            }
        });
        bottomDialog.setData(numberList);
        // The popup is anchored at lineView; ll_sheet taps are ignored until this assignment has
        // run.
        bottomSheetPopupView = (PartShadowPopupView) new XPopup.Builder(me).atView(lineView).asCustom(bottomDialog);
    }

    @Override
    public void onBackPressed() {
        // The back key does not close the screen; it sends the same hand-in request as
        // tv_hand_paper.
        mPresenter.requestHandPaper(userId, paperId, testId);
    }

    /**
     * Starts the exam countdown.
     *
     * @param millisInFuture remaining time in milliseconds
     */
    private void setTime(long millisInFuture) {
        if (mTimer != null) {
            mTimer.stop();
            mTimer = null;
        }
        // Ticks every 1000 ms with the remaining milliseconds.
        mTimer = new CountDownTimerSupport(millisInFuture, 1000);
        mTimer.setOnCountDownTimerListener(new OnCountDownTimerListener() {
            @Override
            public void onTick(long l) {
                String time = "";
                // For example, l = 3,725,000 gives 1 hour, 125,000 ms left gives 2 minutes, and
                // 5,000 ms gives 5 seconds, so the text is "1:02:05"; hours are never padded.
                long allHour = l / (1000 * 60 * 60);
                long allMins = (l - 1000 * 60 * 60 * allHour) / (1000 * 60);
                long allSecounds = (l - 1000 * 60 * 60 * allHour - 1000 * 60 * allMins) / 1000;
                if (allMins < 10) {
                    if (allSecounds < 10) {
                        time = allHour + ":0" + allMins + ":0" + allSecounds;
                    } else {
                        time = allHour + ":0" + allMins + ":" + allSecounds;
                    }
                } else {
                    if (allSecounds < 10) {
                        time = allHour + ":" + allMins + ":0" + allSecounds;
                    } else {
                        time = allHour + ":" + allMins + ":" + allSecounds;
                    }
                }
                titleBar.setTitle(String.format(getString(R.string.count_down), time));
            }

            @Override
            public void onFinish() {
                // Time is up: hand in the paper automatically after 5 seconds
                new XPopup.Builder(me)
                        .isDestroyOnDismiss(true)
                        .dismissOnTouchOutside(false)
                        .asConfirm(getString(R.string.auto_hand_paper), "",
                                "",
                                getString(R.string.okay),
                                null,
                                null,
                                true, R.layout.popup_hand_paper_msg)
                        .show()
                        .delayDismissWith(5000, new Runnable() {
                            @Override
                            public void run() {
                                mPresenter.requestHandPaperScore(userId, paperId, testId);
                            }
                        });

            }

            @Override
            public void onCancel() {

            }
        });
        mTimer.start();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Pausing in onPause and resuming here keeps the countdown stopped while the activity is
        // not in the foreground.
        if (mTimer != null) {
            mTimer.resume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mTimer != null) {
            mTimer.pause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stopping here prevents ticks or onFinish from touching titleBar or showing popups after
        // the activity is destroyed.
        if (mTimer != null) {
            mTimer.stop();
        }
    }

}

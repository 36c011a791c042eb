/*
 * Loads questions and papers from the data server and reports results to three view types.
 * Practice questions reach the QuestionView through setStartExamData, and practice answers come
 * back through its setAnswer. Exam papers, exam answers and handed-in papers go to the PaperView.
 * Each constructor fills one or two views, so a request must report to a view the instance was
 * built with; only the score request checks for a missing view, falling back to the StringView.
 */
package com.hk.obmerel.mvp;

import com.hk.obmerel.bean.PaperData;
import com.hk.obmerel.bean.QuestionBean;
import com.hk.obmerel.repository.DataProvide;
import com.my.library.observer.BaseObserver;

import java.util.List;

import okhttp3.RequestBody;

public class QuestionPresenterImpl extends QuestionContact.QuestionPresenter {
    private QuestionContact.QuestionView questionView;
    private QuestionContact.PaperView paperView;
    private QuestionContact.StringView stringView;

    /**
     * Fills the question and string views; paperView stays unset, so a score request from this
     * instance reports through stringView.
     */
    public QuestionPresenterImpl(QuestionContact.QuestionView questionView, QuestionContact.StringView stringView) {
        this.questionView = questionView;
        this.stringView = stringView;
    }


    public QuestionPresenterImpl(QuestionContact.QuestionView questionView) {
        this.questionView = questionView;
    }

    @Override
    public void requestQuestionByKnowledge(String knowId) {
        // The knowledge, type and wrong-question requests all end in setStartExamData, so the view
        // renders their results alike.
        addDisposable(DataProvide.getDataServer().getQuestionByKnowledge(knowId), new BaseObserver<List<QuestionBean>>(questionView) {
            @Override
            public void onSuccess(List<QuestionBean> questionBeans, String message) {
                questionView.setStartExamData(questionBeans);
            }
        });
    }

    @Override
    public void requestQuestionByType(int type, String userId, int isContinue) {
        // Parameters are forwarded as given, with no checks or defaults applied here.
        addDisposable(DataProvide.getDataServer().getQuestionByType(type, userId, isContinue), new BaseObserver<List<QuestionBean>>(questionView) {
            @Override
            public void onSuccess(List<QuestionBean> questionBeans, String message) {
                questionView.setStartExamData(questionBeans);
            }
        });
    }

    @Override
    public void requestAnswerPracticeQuestion(RequestBody body) {
        // Practice answers go to questionView, while the exam answers below go to paperView.
        addDisposable(DataProvide.getDataServer().getAnswerPracticeQuestion(body), new BaseObserver<QuestionBean>() {
            @Override
            public void onSuccess(QuestionBean questionBean, String message) {
                questionView.setAnswer(questionBean);

            }
        });
    }

    @Override
    public void requestAnswerExamQuestion(String id, String answer, int flag) {
        // Sends id, answer and flag as separate arguments; the RequestBody overload below reports
        // the same way.
        addDisposable(DataProvide.getDataServer().requestAnswerExamQuestion(id, answer, flag), new BaseObserver<QuestionBean>() {
            @Override
            public void onSuccess(QuestionBean questionBean, String message) {
                paperView.setAnswer(questionBean);

            }
        });
    }

    @Override
    public void requestAnswerExamQuestion(RequestBody body) {
        addDisposable(DataProvide.getDataServer().requestAnswerExamQuestion(body), new BaseObserver<QuestionBean>() {
            @Override
            public void onSuccess(QuestionBean questionBean, String message) {
                paperView.setAnswer(questionBean);

            }
        });
    }


    @Override
    public void requestPaperQuestion(String userId, String paperId, String testId) {
        addDisposable(DataProvide.getDataServer().requestPaperInfo(userId, paperId, testId), new BaseObserver<PaperData>(paperView) {
            @Override
            public void onSuccess(PaperData paperData, String message) {
                // The paper is split before it reaches the view: getMin supplies the long first
                // argument and getAllList supplies the list.
                paperView.setStartExamData(paperData.getMin(), paperData.getAllList());
            }
        });
    }


    /**
     * Only paperView is set, so paper, exam answer, hand-in and score requests can report from
     * this instance.
     */
    public QuestionPresenterImpl(QuestionContact.PaperView paperView) {
        this.paperView = paperView;
    }

    /**
     * Only stringView is set, so the score request is the one request that can report from such an
     * instance, through its fallback branch.
     */
    public QuestionPresenterImpl(QuestionContact.StringView stringView) {
        this.stringView = stringView;
    }

    @Override
    public void requestHandPaper(String userId, String paperId, String testId) {
        // Hand-in passes the whole PaperData to setPaper, while the score request below forwards
        // only its total score.
        addDisposable(DataProvide.getDataServer().requestHandPaper(userId, paperId, testId), new BaseObserver<PaperData>() {
            @Override
            public void onSuccess(PaperData paperData, String message) {
                paperView.setPaper(paperData);

            }
        });
    }

    @Override
    public void requestHandPaperScore(String userId, String paperId, String testId) {
        addDisposable(DataProvide.getDataServer().requestHandPaperScore(userId, paperId, testId), new BaseObserver<PaperData>() {
            @Override
            public void onSuccess(PaperData paperData, String message) {
                // A presenter built for a StringView alone reports the score there.
                if (paperView != null) {
                    paperView.setString(paperData.getTotalScore());
                } else {
                    stringView.setString(paperData.getTotalScore());
                }

            }
        });
    }

    @Override
    public void requestWrongQuestion(String userId) {
        // Fetches by userId alone, with no paper or mode, and reuses setStartExamData.
        addDisposable(DataProvide.getDataServer().getWrongQuestion(userId), new BaseObserver<List<QuestionBean>>(questionView) {
            @Override
            public void onSuccess(List<QuestionBean> questionBeans, String message) {
                questionView.setStartExamData(questionBeans);
            }
        });
    }

}

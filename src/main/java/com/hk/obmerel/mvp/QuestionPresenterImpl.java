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

    public QuestionPresenterImpl(QuestionContact.QuestionView questionView, QuestionContact.StringView stringView) {
        this.questionView = questionView;
        this.stringView = stringView;
    }


    public QuestionPresenterImpl(QuestionContact.QuestionView questionView) {
        this.questionView = questionView;
    }

    @Override
    public void requestQuestionByKnowledge(String keyword) {
        addDisposable(DataProvide.getDataServer().getQuestionByKnowledge(keyword), new BaseObserver<List<QuestionBean>>(questionView) {
            @Override
            public void onSuccess(List<QuestionBean> questionBeans, String oss) {
                questionView.setStartExamData(questionBeans);
            }
        });
    }

    @Override
    public void requestQuestionByType(int type, String keyword, int key) {
        addDisposable(DataProvide.getDataServer().getQuestionByType(type, keyword, key), new BaseObserver<List<QuestionBean>>(questionView) {
            @Override
            public void onSuccess(List<QuestionBean> questionBeans, String oss) {
                questionView.setStartExamData(questionBeans);
            }
        });
    }

    @Override
    public void requestAnswerPracticeQuestion(RequestBody body) {
        addDisposable(DataProvide.getDataServer().getAnswerPracticeQuestion(body), new BaseObserver<QuestionBean>() {
            @Override
            public void onSuccess(QuestionBean questionBeans, String oss) {
                questionView.setAnswer(questionBeans);

            }
        });
    }

    @Override
    public void requestAnswerExamQuestion(String examId, String questionId, int type) {
        addDisposable(DataProvide.getDataServer().requestAnswerExamQuestion(examId, questionId, type), new BaseObserver<QuestionBean>() {
            @Override
            public void onSuccess(QuestionBean questionBeans, String oss) {
                paperView.setAnswer(questionBeans);

            }
        });
    }

    @Override
    public void requestAnswerExamQuestion(RequestBody body) {
        addDisposable(DataProvide.getDataServer().requestAnswerExamQuestion(body), new BaseObserver<QuestionBean>() {
            @Override
            public void onSuccess(QuestionBean questionBeans, String oss) {
                paperView.setAnswer(questionBeans);

            }
        });
    }


    @Override
    public void requestPaperQuestion(String keyword, String one, String two) {
        addDisposable(DataProvide.getDataServer().requestPaperInfo(keyword, one, two), new BaseObserver<PaperData>(paperView) {
            @Override
            public void onSuccess(PaperData paperData, String oss) {
                paperView.setStartExamData(paperData.getMin(), paperData.getAllList());
            }
        });
    }


    public QuestionPresenterImpl(QuestionContact.PaperView paperView) {
        this.paperView = paperView;
    }

    public QuestionPresenterImpl(QuestionContact.StringView stringView) {
        this.stringView = stringView;
    }

    @Override
    public void requestHandPaper(String keyword, String one, String two) {
        addDisposable(DataProvide.getDataServer().requestHandPaper(keyword, one, two), new BaseObserver<PaperData>() {
            @Override
            public void onSuccess(PaperData paperData, String oss) {
                paperView.setPaper(paperData);

            }
        });
    }

    @Override
    public void requestHandPaperScore(String keyword, String one, String two) {
        addDisposable(DataProvide.getDataServer().requestHandPaperScore(keyword, one, two), new BaseObserver<PaperData>() {
            @Override
            public void onSuccess(PaperData paperData, String oss) {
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
    public void requestWrongQuestion(String wrongId) {
        addDisposable(DataProvide.getDataServer().getWrongQuestion(wrongId), new BaseObserver<List<QuestionBean>>(questionView) {
            @Override
            public void onSuccess(List<QuestionBean> questionBeans, String oss) {
                questionView.setStartExamData(questionBeans);
            }
        });
    }

}

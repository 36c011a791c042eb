/*
 * Fetches study data from the server returned by DataProvide.getDataServer() and hands each result
 * to one view: knowledge lists, chapter trees, question types, knowledge points and wrong-question
 * records. Each request method wraps a server call in a BaseObserver, registers it through
 * addDisposable, and in onSuccess passes the payload straight to the matching view method; the
 * message string is not used. Every constructor stores at most one view and leaves the others
 * null, so an instance serves only the methods whose view it was given.
 */
package com.hk.obmerel.mvp;

import com.hk.obmerel.bean.ChapterBean;
import com.hk.obmerel.bean.KnowledgeBean;
import com.hk.obmerel.bean.QuestionBean;
import com.hk.obmerel.bean.WrongBean;
import com.hk.obmerel.chapter.RootNode;
import com.hk.obmerel.repository.DataProvide;
import com.my.library.observer.BaseObserver;

import java.util.List;

public class StudyPresenterImpl extends StudyContact.StudyPresenter {
    /**
     * Only the constructors set these view fields; nothing reassigns them later.
     */
    private StudyContact.KnowledgeView knowledgeView;
    private StudyContact.ChapterView chapterView;
    private StudyContact.QuestionTypeView questionTypeView;
    private StudyContact.HeartView heartView;
    private StudyContact.WrongView wrongView;

    /**
     * Holds no view at all, while each onSuccess below calls its view directly.
     */
    public StudyPresenterImpl() {
    }

    public StudyPresenterImpl(StudyContact.KnowledgeView knowledgeView) {
        this.knowledgeView = knowledgeView;
    }

    public StudyPresenterImpl(StudyContact.ChapterView chapterView) {
        this.chapterView = chapterView;
    }

    public StudyPresenterImpl(StudyContact.QuestionTypeView questionTypeView) {
        this.questionTypeView = questionTypeView;
    }

    public StudyPresenterImpl(StudyContact.HeartView heartView) {
        this.heartView = heartView;
    }

    public StudyPresenterImpl(StudyContact.WrongView wrongView) {
        this.wrongView = wrongView;
    }

    @Override
    public void getKnowledgeList() {
        // Needs an instance built with a KnowledgeView, because the same knowledgeView is passed
        // to BaseObserver and then receives the list.
        addDisposable(DataProvide.getDataServer().getKnowledgeList(), new BaseObserver<List<KnowledgeBean>>(knowledgeView) {
            @Override
            public void onSuccess(List<KnowledgeBean> t, String message) {
                knowledgeView.setKnowledgeList(t);
            }
        });
    }

    @Override
    public void requestChapterList() {
        addDisposable(DataProvide.getDataServer().getChapterList(), new BaseObserver<List<RootNode>>(chapterView) {
            @Override
            public void onSuccess(List<RootNode> t, String message) {
                chapterView.setChapterList(t);
            }
        });
    }

    @Override
    public void requestQuestType(String userId) {
        // Unlike the knowledge and chapter requests, this observer is built without a view. The
        // result still goes to questionTypeView, so the presenter must have been built with a
        // QuestionTypeView.
        addDisposable(DataProvide.getDataServer().getQuestionTypeList(userId), new BaseObserver<List<ChapterBean>>() {
            @Override
            public void onSuccess(List<ChapterBean> t, String message) {
                questionTypeView.setTypeList(t);
            }
        });
    }

    @Override
    public void requestKnowledgePoint(String id) {
        // The reply is handed to the same setTypeList call as in requestQuestType and
        // searchKnowledgePoint, so all three feed one QuestionTypeView.
        addDisposable(DataProvide.getDataServer().getKnowledgePoint(id), new BaseObserver<List<ChapterBean>>() {
            @Override
            public void onSuccess(List<ChapterBean> t, String message) {
                questionTypeView.setTypeList(t);
            }
        });
    }

    @Override
    public void searchKnowledgePoint(String key) {
        // The search key goes to the server unchanged.
        addDisposable(DataProvide.getDataServer().searchKnowledgePoint(key), new BaseObserver<List<ChapterBean>>() {
            @Override
            public void onSuccess(List<ChapterBean> t, String message) {
                questionTypeView.setTypeList(t);
            }
        });
    }

    @Override
    public void requestKnowledgePointHeart(String id) {
        // The result is a single ChapterBean rather than a list, delivered to heartView.
        addDisposable(DataProvide.getDataServer().requestKnowledgePointHeart(id), new BaseObserver<ChapterBean>(heartView) {
            @Override
            public void onSuccess(ChapterBean t, String message) {
                heartView.setKnowledgeHeart(t);
            }
        });
    }

    @Override
    public void requestWrongData(String userId) {
        addDisposable(DataProvide.getDataServer().getWrongData(userId), new BaseObserver<WrongBean>(wrongView) {
            @Override
            public void onSuccess(WrongBean t, String message) {
                // The whole WrongBean is passed on as one object, not split into items.
                wrongView.setWrongData(t);
            }
        });
    }

    @Override
    public void requestWrongTestData(String userId, String paperId, String testId) {
        // paperId and testId are forwarded unchanged. This shares wrongView with
        // requestWrongData, so one WrongView instance serves both calls.
        addDisposable(DataProvide.getDataServer().getWrongTestData(userId, paperId, testId), new BaseObserver<List<QuestionBean>>(wrongView) {
            @Override
            public void onSuccess(List<QuestionBean> t, String message) {
                wrongView.setWrongTestData(t);
            }
        });
    }
}

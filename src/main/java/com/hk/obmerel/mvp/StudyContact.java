/*
 * Declares the study contract. It has views for knowledge point lists, a chapter tree of RootNode
 * items, question types, a single knowledge point result and wrong-question data. It also has a
 * presenter with requests that load, search and fetch those items.
 */
package com.hk.obmerel.mvp;

import com.hk.obmerel.bean.ChapterBean;
import com.hk.obmerel.bean.KnowledgeBean;
import com.hk.obmerel.bean.QuestionBean;
import com.hk.obmerel.bean.WrongBean;
import com.hk.obmerel.chapter.RootNode;
import com.my.library.mvp.BasePresenter;
import com.my.library.mvp.IBaseView;

import java.util.List;

public interface StudyContact {

    interface KnowledgeView extends IBaseView {
        void setKnowledgeList(List<KnowledgeBean> data);
    }

    interface ChapterView extends IBaseView {
        void setChapterList(List<RootNode> data);
    }

    interface QuestionTypeView extends IBaseView {
        void setTypeList(List<ChapterBean> data);
    }

    interface HeartView extends IBaseView {
        void setKnowledgeHeart(ChapterBean data);
    }

    /**
     * Gets two callbacks: one with a WrongBean, and one with a list of questions.
     */
    interface WrongView extends IBaseView {
        void setWrongData(WrongBean data);

        void setWrongTestData(List<QuestionBean> data);
    }


    abstract class StudyPresenter extends BasePresenter {

        public abstract void getKnowledgeList();

        public abstract void requestKnowledgePointHeart(String id);

        public abstract void requestKnowledgePoint(String id);

        public abstract void requestWrongData(String userId);

        public abstract void searchKnowledgePoint(String kw);

        public abstract void requestQuestType(String userId);

        /**
         * Takes the same three ids as the paper requests in QuestionContact.
         */
        public abstract void requestWrongTestData(String userId, String paperId, String testId);

        public abstract void requestChapterList();
    }
}

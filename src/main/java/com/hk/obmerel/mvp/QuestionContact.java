/*
 * Declares the question contract. It has a view for practice questions and their answers, a view
 * for exam papers with hand-in and score results, and a view that takes only a string. It also has
 * a presenter with requests that load questions, submit answers and hand in papers.
 */
package com.hk.obmerel.mvp;

import com.hk.obmerel.bean.PaperData;
import com.hk.obmerel.bean.QuestionBean;
import com.my.library.mvp.BasePresenter;
import com.my.library.mvp.IBaseView;

import java.util.List;

import okhttp3.RequestBody;

public interface QuestionContact {

    interface QuestionView extends IBaseView {
        void setStartExamData(List<QuestionBean> data);

        void setAnswer(QuestionBean data);
    }

    interface PaperView extends IBaseView {
        /**
         * The long comes before the list, and the presenter fills it from the paper's min value.
         */
        void setStartExamData(long min, List<PaperData> data);

        void setPaper(PaperData data);

        void setString(String data);

        void setAnswer(QuestionBean data);
    }

    interface StringView extends IBaseView {
        void setString(String string);
    }

    abstract class QuestionPresenter extends BasePresenter {

        public abstract void requestQuestionByKnowledge(String knowId);

        public abstract void requestQuestionByType(int type, String userId, int isContinue);

        public abstract void requestAnswerPracticeQuestion(RequestBody body);

        /**
         * Two overloads submit an exam answer: one takes separate fields and the other takes a
         * prepared body.
         */
        public abstract void requestAnswerExamQuestion(String id, String answer, int flag);

        public abstract void requestAnswerExamQuestion(RequestBody body);

        public abstract void requestPaperQuestion(String userId, String paperId, String testId);

        /**
         * Handing in a paper and fetching its score take the same three ids.
         */
        public abstract void requestHandPaper(String userId, String paperId, String testId);

        public abstract void requestHandPaperScore(String userId, String paperId, String testId);

        public abstract void requestWrongQuestion(String userId);


    }
}

/*
 * Declares the contract between exam screens and their presenter: one view callback for lists of
 * papers, one for a record, and four request methods whose results an implementation passes to
 * those views.
 */
package com.hk.obmerel.mvp;

import com.hk.obmerel.bean.PaperData;
import com.hk.obmerel.bean.RecordBean;
import com.my.library.mvp.BasePresenter;
import com.my.library.mvp.IBaseView;

import java.util.List;

public interface ExamContact {

    interface ExamView extends IBaseView {
        void setExamList(List<PaperData> data);
    }

    interface RecordView extends IBaseView {
        void setExamRecord(RecordBean data);
    }

    /**
     * Extends BasePresenter, which supplies the addDisposable registration that implementations
     * use for their network calls.
     */
    abstract class ExamPresenter extends BasePresenter {

        public abstract void requestExamList(String userId, int paperMode);


        public abstract void requestExamRecord(String userId);

        public abstract void requestConvocationNoticeList(String userId);

        public abstract void requestExamWrongList(String userId, int paperMode);
    }
}

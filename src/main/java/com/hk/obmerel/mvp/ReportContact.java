/*
 * Declares the report contract: one view for a single ReportBean and one for a list, plus a
 * presenter with three single-report requests and one exam statistics request.
 */
package com.hk.obmerel.mvp;

import com.hk.obmerel.bean.ReportBean;
import com.my.library.mvp.BasePresenter;
import com.my.library.mvp.IBaseView;

import java.util.List;

import okhttp3.RequestBody;

public interface ReportContact {

    interface ReportView extends IBaseView {
        void setReportData(ReportBean data);
    }

    interface ExamReportView extends IBaseView {
        void setReportData(List<ReportBean> data);
    }


    abstract class ReportPresenter extends BasePresenter {

        public abstract void getDoExerciseNumber(RequestBody body);

        public abstract void getExamTimes(RequestBody body);

        public abstract void getStatisticalLearning();

        public abstract void requestExamStatistics(String userId);
    }
}

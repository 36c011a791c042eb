/*
 * Requests report data from the data server and passes it to one of two views. The three
 * single-report requests all end in ReportView.setReportData, so a view that issues more than one
 * of them receives every result through the same callback. The exam statistics request returns a
 * list to the ExamReportView. Each constructor stores one view, so an instance serves just the
 * requests for that view.
 */
package com.hk.obmerel.mvp;

import com.hk.obmerel.bean.ReportBean;
import com.hk.obmerel.repository.DataProvide;
import com.my.library.observer.BaseObserver;

import java.util.List;

import okhttp3.RequestBody;

public class ReportPresenterImpl extends ReportContact.ReportPresenter {
    private ReportContact.ReportView reportView;
    private ReportContact.ExamReportView examReportView;


    public ReportPresenterImpl(ReportContact.ReportView reportView) {
        this.reportView = reportView;
    }

    @Override
    public void getDoExerciseNumber(RequestBody body) {
        // The body is forwarded exactly as the caller built it, with no fields added here.
        addDisposable(DataProvide.getDataServer().getDoExerciseNumber(body), new BaseObserver<ReportBean>(reportView) {
            @Override
            public void onSuccess(ReportBean reportBean, String message) {
                reportView.setReportData(reportBean);
            }
        });
    }

    @Override
    public void getExamTimes(RequestBody body) {
        addDisposable(DataProvide.getDataServer().getExamTimes(body), new BaseObserver<ReportBean>(reportView) {
            @Override
            public void onSuccess(ReportBean reportBean, String message) {
                reportView.setReportData(reportBean);
            }
        });
    }

    @Override
    public void getStatisticalLearning() {
        // Takes no arguments, unlike the other two single-report requests.
        addDisposable(DataProvide.getDataServer().getStatisticalLearning(), new BaseObserver<ReportBean>(reportView) {
            @Override
            public void onSuccess(ReportBean reportBean, String message) {
                reportView.setReportData(reportBean);
            }
        });
    }

    /**
     * Sets only the exam statistics view; reportView stays unset for this instance.
     */
    public ReportPresenterImpl(ReportContact.ExamReportView examReportView) {
        this.examReportView = examReportView;
    }

    @Override
    public void requestExamStatistics(String userId) {
        addDisposable(DataProvide.getDataServer().requestExamStatistics(userId), new BaseObserver<List<ReportBean>>(examReportView) {
            @Override
            public void onSuccess(List<ReportBean> reportBeans, String message) {
                examReportView.setReportData(reportBeans);
            }
        });
    }
}

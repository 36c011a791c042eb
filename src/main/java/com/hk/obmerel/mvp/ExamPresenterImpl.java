/*
 * Fetches exam data from the data server and hands each result to a view. Each constructor stores
 * one view, so an instance serves only the requests whose callback uses that view. Three requests
 * report lists to the ExamView, and the record request reports to the RecordView. Each request is
 * registered through addDisposable with an observer whose onSuccess passes the payload on.
 */
package com.hk.obmerel.mvp;

import com.hk.obmerel.bean.PaperData;
import com.hk.obmerel.bean.RecordBean;
import com.hk.obmerel.repository.DataProvide;
import com.my.library.observer.BaseObserver;

import java.util.List;

public class ExamPresenterImpl extends ExamContact.ExamPresenter {
    private ExamContact.ExamView examView;
    private ExamContact.RecordView recordView;


    public ExamPresenterImpl(ExamContact.ExamView examView) {
        this.examView = examView;
    }

    @Override
    public void requestExamList(String userId, int paperMode) {
        addDisposable(DataProvide.getDataServer().getExamList(userId, paperMode), new BaseObserver<List<PaperData>>(examView) {
            @Override
            public void onSuccess(List<PaperData> paperData, String message) {
                examView.setExamList(paperData);
            }
        });
    }

    public ExamPresenterImpl(ExamContact.RecordView recordView) {
        this.recordView = recordView;
    }


    @Override
    public void requestExamRecord(String userId) {
        addDisposable(DataProvide.getDataServer().getRecordData(userId), new BaseObserver<RecordBean>(recordView) {
            @Override
            public void onSuccess(RecordBean recordBean, String message) {
                recordView.setExamRecord(recordBean);
            }
        });
    }

    @Override
    public void requestConvocationNoticeList(String userId) {
        // Notices arrive as PaperData lists and reuse setExamList, so a view that asks for both
        // notices and exams must track which one it last requested.
        addDisposable(DataProvide.getDataServer().getConvocationNoticeList(userId), new BaseObserver<List<PaperData>>(examView) {
            @Override
            public void onSuccess(List<PaperData> paperData, String message) {
                examView.setExamList(paperData);
            }
        });
    }

    @Override
    public void requestExamWrongList(String userId, int paperMode) {
        // paperMode is passed through unchanged, as in requestExamList, and the result also goes
        // to setExamList.
        addDisposable(DataProvide.getDataServer().getExamWrongList(userId, paperMode), new BaseObserver<List<PaperData>>(examView) {
            @Override
            public void onSuccess(List<PaperData> paperData, String message) {
                examView.setExamList(paperData);
            }
        });
    }
}

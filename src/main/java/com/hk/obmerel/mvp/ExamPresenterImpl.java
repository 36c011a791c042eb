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
    public void requestExamList(String keyword, int type) {
        addDisposable(DataProvide.getDataServer().getExamList(keyword, type), new BaseObserver<List<PaperData>>(examView) {
            @Override
            public void onSuccess(List<PaperData> paperData, String oss) {
                examView.setExamList(paperData);
            }
        });
    }

    public ExamPresenterImpl(ExamContact.RecordView recordView) {
        this.recordView = recordView;
    }


    @Override
    public void requestExamRecord(String keyword) {
        addDisposable(DataProvide.getDataServer().getRecordData(keyword), new BaseObserver<RecordBean>(recordView) {
            @Override
            public void onSuccess(RecordBean recordBean, String oss) {
                recordView.setExamRecord(recordBean);
            }
        });
    }

    @Override
    public void requestConvocationNoticeList(String keyword) {
        addDisposable(DataProvide.getDataServer().getConvocationNoticeList(keyword), new BaseObserver<List<PaperData>>(examView) {
            @Override
            public void onSuccess(List<PaperData> paperData, String oss) {
                examView.setExamList(paperData);
            }
        });
    }

    @Override
    public void requestExamWrongList(String keyword, int type) {
        addDisposable(DataProvide.getDataServer().getExamWrongList(keyword, type), new BaseObserver<List<PaperData>>(examView) {
            @Override
            public void onSuccess(List<PaperData> paperData, String oss) {
                examView.setExamList(paperData);
            }
        });
    }
}

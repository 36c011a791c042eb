/*
 * Sends teacher-side requests to the data server and routes each success to a view callback from
 * TeacherContact: consultations, replies, random papers and questions, random knowledge points and
 * announcements. Each method builds a BaseObserver, registers it with addDisposable, and forwards
 * the result in onSuccess. The three calls typed as Object forward only the server's message
 * string to successView. The constructors fill one or two of the six view fields and leave the
 * rest null, so an instance supports only the methods whose views it was given.
 */
package com.hk.obmerel.mvp;

import com.hk.obmerel.bean.ChapterBean;
import com.hk.obmerel.bean.KnowledgeBean;
import com.hk.obmerel.bean.NoticeBean;
import com.hk.obmerel.consultation.FirstNode;
import com.hk.obmerel.repository.DataProvide;
import com.my.library.observer.BaseObserver;

import java.util.List;

import okhttp3.RequestBody;

public class TeacherPresenterImpl extends TeacherContact.TeacherPresenter {
    private TeacherContact.SuccessView successView;
    private TeacherContact.ReplyDetailView replyDetailView;
    /**
     * The field is named replyListView but typed ConsultListView; requestConsultList and
     * requestConsultReplyList both deliver to it.
     */
    private TeacherContact.ConsultListView replyListView;
    private TeacherContact.RandomView randomView;
    private TeacherContact.PointView pointView;
    private TeacherContact.NotificationView notificationView;


    public TeacherPresenterImpl(TeacherContact.SuccessView successView) {
        this.successView = successView;
    }

    public TeacherPresenterImpl(TeacherContact.NotificationView notificationView) {
        this.notificationView = notificationView;
    }

    /**
     * One instance built this way can serve the successView calls, such as requestOnlineReply, as
     * well as requestReplyDetailList.
     */
    public TeacherPresenterImpl(TeacherContact.SuccessView successView, TeacherContact.ReplyDetailView replyDetailView) {
        this.successView = successView;
        this.replyDetailView = replyDetailView;
    }

    /**
     * Pairs successView with pointView, so requestRandomKnowledgePoint and the successView-based
     * requests can share one instance.
     */
    public TeacherPresenterImpl(TeacherContact.SuccessView successView, TeacherContact.PointView pointView) {
        this.successView = successView;
        this.pointView = pointView;
    }

    public TeacherPresenterImpl(TeacherContact.ReplyDetailView replyDetailView) {
        this.replyDetailView = replyDetailView;
    }

    public TeacherPresenterImpl(TeacherContact.ConsultListView replyListView) {
        this.replyListView = replyListView;
    }

    public TeacherPresenterImpl(TeacherContact.RandomView randomView) {
        this.randomView = randomView;
    }

    public TeacherPresenterImpl(TeacherContact.PointView pointView) {
        this.pointView = pointView;
    }

    @Override
    public void requestOnlineConsult(RequestBody requestBody) {
        // The payload is typed Object and discarded; only the server message reaches successView.
        addDisposable(DataProvide.getDataServer().getOnlineConsult(requestBody), new BaseObserver<Object>(successView) {
            @Override
            public void onSuccess(Object t, String message) {
                successView.setSuccessMsg(message);
            }
        });
    }

    @Override
    public void requestOnlineReply(RequestBody body) {
        addDisposable(DataProvide.getDataServer().requestOnlineReply(body), new BaseObserver<Object>(successView) {
            @Override
            public void onSuccess(Object t, String message) {
                successView.setSuccessMsg(message);
            }
        });
    }

    @Override
    public void requestConsultList(String userId) {
        // userId is forwarded unchanged, and the whole FirstNode list goes to the view in one
        // call.
        addDisposable(DataProvide.getDataServer().getConsultList(userId), new BaseObserver<List<FirstNode>>(replyListView) {
            @Override
            public void onSuccess(List<FirstNode> t, String message) {
                replyListView.handlerReplyList(t);
            }
        });
    }

    @Override
    public void requestReplyDetailList(String consultId) {
        // Returns one FirstNode for the given consultId rather than a list.
        addDisposable(DataProvide.getDataServer().requestReplyDetailList(consultId), new BaseObserver<FirstNode>(replyDetailView) {
            @Override
            public void onSuccess(FirstNode node, String message) {
                replyDetailView.handlerReplyDetail(node);
            }
        });
    }

    @Override
    public void requestConsultReplyList(String userId) {
        // The reply goes to the same view as requestConsultList's.
        addDisposable(DataProvide.getDataServer().requestConsultReplyList(userId), new BaseObserver<List<FirstNode>>(replyListView) {
            @Override
            public void onSuccess(List<FirstNode> t, String message) {
                replyListView.handlerReplyList(t);
            }
        });
    }

    @Override
    public void requestRandomPaper(RequestBody body) {
        // The caller's RequestBody is forwarded as is; the reply is a single ChapterBean.
        addDisposable(DataProvide.getDataServer().requestRandomPaper(body), new BaseObserver<ChapterBean>(randomView) {
            @Override
            public void onSuccess(ChapterBean t, String message) {
                randomView.handlerRandomPaper(t);
            }
        });
    }

    @Override
    public void requestRandomQuestion(RequestBody body) {
        // This observer gets no view, yet onSuccess still reports through successView. The
        // instance must therefore have been built with a SuccessView.
        addDisposable(DataProvide.getDataServer().requestRandomQuestion(body), new BaseObserver<Object>() {
            @Override
            public void onSuccess(Object t, String message) {
                successView.setSuccessMsg(message);
            }
        });
    }

    @Override
    public void requestRandomKnowledgePoint(String knowledgeIds) {
        addDisposable(DataProvide.getDataServer().requestRandomKnowledgePoint(knowledgeIds), new BaseObserver<KnowledgeBean>(pointView) {
            @Override
            public void onSuccess(KnowledgeBean t, String message) {
                pointView.handlerRandomKnowledgePoint(t);
            }
        });
    }

    @Override
    public void requestNotificationAnnouncement() {
        // Takes no parameters, and the full announcement list is passed on.
        addDisposable(DataProvide.getDataServer().getNotificationAnnouncement(), new BaseObserver<List<NoticeBean>>(notificationView) {
            @Override
            public void onSuccess(List<NoticeBean> t, String message) {
                notificationView.handlerNotificationAnnouncement(t);
            }
        });
    }

}

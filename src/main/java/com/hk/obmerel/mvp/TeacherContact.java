/*
 * Declares the contract between teacher-side screens and their presenter. There are six view
 * interfaces, each extending IBaseView with one callback for one kind of result, and an abstract
 * TeacherPresenter that lists the requests. An implementation such as TeacherPresenterImpl calls
 * these callbacks when a request succeeds.
 */
package com.hk.obmerel.mvp;

import com.hk.obmerel.bean.ChapterBean;
import com.hk.obmerel.bean.KnowledgeBean;
import com.hk.obmerel.bean.NoticeBean;
import com.hk.obmerel.consultation.FirstNode;
import com.my.library.mvp.BasePresenter;
import com.my.library.mvp.IBaseView;

import java.util.List;

import okhttp3.RequestBody;

public interface TeacherContact {
    interface ReplyDetailView extends IBaseView {
        /**
         * Receives a single FirstNode, not a list.
         */
        void handlerReplyDetail(FirstNode node);
    }

    interface SuccessView extends IBaseView {
        /**
         * Carries only a message string and no payload object.
         */
        void setSuccessMsg(String message);
    }

    interface RandomView extends IBaseView {
        void handlerRandomPaper(ChapterBean random);
    }

    interface PointView extends IBaseView {
        void handlerRandomKnowledgePoint(KnowledgeBean knowledgeBean);
    }

    interface ConsultListView extends IBaseView {
        void handlerReplyList(List<FirstNode> nodeList);
    }

    interface NotificationView extends IBaseView {
        void handlerNotificationAnnouncement(List<NoticeBean> list);
    }

    /**
     * Requests take either an okhttp3 RequestBody built by the caller or plain id strings.
     * requestNotificationAnnouncement takes no argument.
     */
    public abstract class TeacherPresenter extends BasePresenter {
        public abstract void requestOnlineConsult(RequestBody requestBody);

        public abstract void requestOnlineReply(RequestBody body);

        public abstract void requestConsultList(String userId);

        public abstract void requestReplyDetailList(String consultId);

        public abstract void requestConsultReplyList(String userId);

        public abstract void requestRandomPaper(RequestBody body);

        public abstract void requestRandomQuestion(RequestBody body);

        /**
         * All knowledge ids arrive together as one String.
         */
        public abstract void requestRandomKnowledgePoint(String knowledgeIds);

        public abstract void requestNotificationAnnouncement();

    }
}

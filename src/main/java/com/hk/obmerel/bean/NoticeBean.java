/*
 * Holds one notice with its id, title, content and creation time, through plain getters and
 * setters. Each getter returns "" when its field is null, so a notice built without setters, or
 * parsed from JSON missing a key, still yields empty strings instead of null.
 */
package com.hk.obmerel.bean;

public class NoticeBean {


    private String noticeId;

    private String noticeTitle;

    private String noticeContent;

    private String createTime;

    public String getNoticeId() {
        return noticeId == null ? "" : noticeId;
    }

    public void setNoticeId(String noticeId) {
        this.noticeId = noticeId;
    }

    public String getNoticeTitle() {
        return noticeTitle == null ? "" : noticeTitle;
    }

    public void setNoticeTitle(String noticeTitle) {
        this.noticeTitle = noticeTitle;
    }

    public String getNoticeContent() {
        return noticeContent == null ? "" : noticeContent;
    }

    public void setNoticeContent(String noticeContent) {
        this.noticeContent = noticeContent;
    }

    public String getCreateTime() {
        return createTime == null ? "" : createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}

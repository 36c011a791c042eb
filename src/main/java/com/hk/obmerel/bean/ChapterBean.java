/*
 * Holds one row of chart or ranking data, filled from JSON by Gson, where the meaning of each
 * field depends on the type code noted beside it, so several screens share one shape. Every String
 * getter returns "" instead of null, and each int stays 0 when its key is absent, so callers need
 * no null checks.
 */
package com.hk.obmerel.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ChapterBean implements Serializable {

    // type=1/用时
    private String month;

    // type=1/月份
    // type=2/学习排行
    private String id;

    // type=1/月份id
    // type=2/知识点id
    private String knowId;


    // type=2/试卷id
    private String paperId;


    // type=1
    private int type;

    // type=1/总分
    // type=2/正确率
    @SerializedName(value = "fraction")
    private int fullMark;

    // type=0/答对的题数
    private int nowNum;

    // type=0/错题重做记录的试卷标题
    // type=2/知识点标题
    private String strurl;


    // type=5/宣传信息
    @SerializedName(alternate = {"noticeContent"}, value = "content")
    private String content;

    // type=1/日期
    private String studyDate;

    // type=1/总题数
    private int counts;

    // type=2/重做次数
    private int heat;

    // type=2/学年
    // type=3
    @SerializedName(alternate = {"knowTitle", "sortName"}, value = "title")
    private String title;


    //  type=3/丰富知识点或资源的个数
    private int num;

    public String getId() {
        return id == null ? "" : id;
    }

    public String getKnowId() {
        return knowId == null ? "" : knowId;
    }

    public String getPaperId() {
        return paperId == null ? "" : paperId;
    }

    public int getType() {
        return type;
    }

    public int getFullMark() {
        return fullMark;
    }

    public String getTitle() {
        return title == null ? "" : title;
    }

    public int getNowNum() {
        return nowNum;
    }

    public String getContent() {
        return content == null ? "" : content;
    }

    public String getStrurl() {
        return strurl == null ? "" : strurl;
    }

    public String getStudyDate() {
        return studyDate == null ? "" : studyDate;
    }

    public int getCounts() {
        return counts;
    }

    public int getHeat() {
        return heat;
    }

    public String getMonth() {
        return month == null ? "" : month;
    }

    public int getNum() {
        return num;
    }
}

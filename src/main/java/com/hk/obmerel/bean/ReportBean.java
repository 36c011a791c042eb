/*
 * Carries statistics for a report screen: headcounts and exam counts, a score distribution split
 * into bands, summary scores kept as strings, and lists for chart rows. Getters turn null strings
 * into "" and null lists into new empty lists. The class is Serializable, which needs every
 * element type it holds to be Serializable too; ChapterBean and Float both are.
 */
package com.hk.obmerel.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ReportBean implements Serializable {

    private int id;

    private String name;

    //  学员数量
    private int number;

    // 考试次数
    private int num;

    //  代考数量
    private int total;

    // 未通过
    private int noPass;

    // 及格
    private int sixtyAndSeventy;

    //  中等
    private int seventyAndEighty;

    // 良好
    private int eightyAndNinety;

    // 优秀
    private int ninetyAndHundred;

    // 最高分
    private String hightestScore;

    // 最低分
    private String lowestScore;

    // 平台均分
    private String averageScore;

    // 通过率
    private String passRate;

    // 登记
    private int register;

    // 在线考试
    private int online;

    /**
     * list, week and pointList each hold ChapterBean rows, whose meaning varies with each row's
     * type code.
     */
    private List<ChapterBean> list;

    /**
     * Holds Float values; getTopFive returns a new empty list when the key was absent.
     */
    private List<Float> topFive;

    private List<ChapterBean> week;

    private List<ChapterBean> pointList;

    public int getNumber() {
        return number;
    }

    public List<ChapterBean> getList() {
        return list == null ? new ArrayList<>() : list;
    }

    public int getNum() {
        return num;
    }

    public int getTotal() {
        return total;
    }

    public List<ChapterBean> getWeek() {
        return week == null ? new ArrayList<>() : week;
    }

    public int getRegister() {
        return register;
    }

    public int getOnline() {
        return online;
    }

    public List<ChapterBean> getPointList() {
        return pointList == null ? new ArrayList<>() : pointList;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public List<Float> getTopFive() {
        return topFive == null ? new ArrayList<>() : topFive;
    }

    public int getNinetyAndHundred() {
        return ninetyAndHundred;
    }

    public int getEightyAndNinety() {
        return eightyAndNinety;
    }

    public int getSeventyAndEighty() {
        return seventyAndEighty;
    }

    public int getSixtyAndSeventy() {
        return sixtyAndSeventy;
    }

    public int getNoPass() {
        return noPass;
    }

    /**
     * Keeps the field's spelling; with no serialized-name annotation, a parser matching field
     * names needs the key spelt "hightestScore".
     */
    public String getHightestScore() {
        return hightestScore == null ? "" : hightestScore;
    }

    public String getLowestScore() {
        return lowestScore == null ? "" : lowestScore;
    }

    public String getAverageScore() {
        return averageScore == null ? "" : averageScore;
    }

    public String getPassRate() {
        return passRate == null ? "" : passRate;
    }
}

/*
 * Describes one exam sitting or paper: its schedule, venue, scoring rules and paper layout. It is
 * filled either from JSON by Gson or through the constructor. String getters turn null into "" so
 * display code can use them without checks, and unset ints read as 0.
 */
package com.hk.obmerel.bean;

import com.google.gson.annotations.SerializedName;

public class ExamBean {


    private String id;


    private String paperId;

    private String paperName;

    private String testId;

    /**
     * Read only from the JSON key "testName"; a key called "name" is not matched.
     */
    @SerializedName(value = "testName")
    private String name;

    /**
     * Accepts both "address" and "adress" as the JSON key.
     */
    @SerializedName(alternate = {"adress"}, value = "address")
    private String address;

    // 试卷总分
    @SerializedName("fraction")
    private int fullMarks;


    // 及格分
    private int passScore;

    private String testStartTime;


    private String testEndTime;

    // 答题时长
    private int testDuration;

    // 试卷模式1/试卷名称顺序 2/随机顺序
    private int paperMode;

    // 试卷数量
    private int paperNumber;

    private int nowNum1;

    private int nowNum2;

    private int nowNum3;

    private int type;

    /**
     * Sets only the schedule, name, address, scores and paper settings. The ids, paperName,
     * testDuration, nowNum1 to nowNum3 and type keep their defaults, so after this constructor
     * getId() returns "" and getTestDuration() returns 0.
     */
    public ExamBean(String testStartTime, String testEndTime, String name, String address, int fullMarks, int passScore, int paperMode, int paperNumber) {
        this.testStartTime = testStartTime;
        this.testEndTime = testEndTime;
        this.name = name;
        this.address = address;
        this.fullMarks = fullMarks;
        this.passScore = passScore;
        this.paperMode = paperMode;
        this.paperNumber = paperNumber;
    }

    public int getNowNum1() {
        return nowNum1;
    }

    public int getNowNum2() {
        return nowNum2;
    }

    public int getNowNum3() {
        return nowNum3;
    }

    public int getType() {
        return type;
    }

    public String getId() {
        return id == null ? "" : id;
    }

    public String getTestId() {
        return testId == null ? "" : testId;
    }

    public String getPaperId() {
        return paperId == null ? "" : paperId;
    }

    public String getTestStartTime() {
        return testStartTime == null ? "" : testStartTime;
    }

    public String getTestEndTime() {
        return testEndTime == null ? "" : testEndTime;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public String getAddress() {
        return address == null ? "" : address;
    }

    public int getFullMarks() {
        return fullMarks;
    }

    public int getPassScore() {
        return passScore;
    }

    public int getPaperMode() {
        return paperMode;
    }

    public int getPaperNumber() {
        return paperNumber;
    }

    public String getPaperName() {
        return paperName == null ? "" : paperName;
    }

    public int getTestDuration() {
        return testDuration;
    }
}

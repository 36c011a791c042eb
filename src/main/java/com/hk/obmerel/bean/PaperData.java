/*
 * Represents one entry on an exam screen: a paper summary, a question, an answer record or a
 * history row. Gson fills it from JSON, and the "type" key becomes the item type a multi-type list
 * adapter uses to pick a layout. It links to ExamBean for paper and sitting details, to
 * QuestionBean for the question, and through allList to further nested PaperData entries. min,
 * answer and rightWrong have setters, so they are the fields callers change after parsing.
 */
package com.hk.obmerel.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.SerializedName;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class PaperData implements MultiItemEntity {

    private String id;

    // 试卷试题id
    private String paperId;


    // 考试的id
    private String testId;


    // 查看答案 1/学生 2/老师
    @SerializedName("testStuta")
    private int testStatus;


    // 试卷详情
    private ExamBean examPaperInfo;

    // 试卷考试信息
    private ExamBean testRoom;


    // 剩余时间
    private long min;


    // 类型
    @SerializedName(value = "type")
    private int itemType;


    private QuestionBean examinationQuestionsInfo;


    // 题量
    private int paperNumber;

    private List<PaperData> allList;

    private int number;

    // 作答答案
    private String answer;

    // 总分
    @SerializedName(alternate = {"totleScore"}, value = "totalScore")
    private double totalScore;

    // 选项
    @SerializedName(value = "opList")
    private ArrayList<String> metas;


    // 考试时间
    private String time;


    // 正确次数
    private int rightWrong;


    // 排名
    private int rank;


    /**
     * Builds an entry from an id, paper details, sitting details and answer-viewing status; every
     * other field keeps its default of null or 0.
     */
    public PaperData(String id, ExamBean examPaperInfo, ExamBean testRoom, int testStatus) {
        this.id = id;
        this.examPaperInfo = examPaperInfo;
        this.testRoom = testRoom;
        this.testStatus = testStatus;
    }

    public long getMin() {
        return min;
    }

    public void setMin(long min) {
        this.min = min;
    }

    public List<PaperData> getAllList() {
        return allList == null ? new ArrayList<>() : allList;
    }

    public String getId() {
        return id == null ? "" : id;
    }

    /**
     * Unlike getId, returns null when the field was never set.
     */
    public String getPaperId() {
        return paperId;
    }

    public String getTestId() {
        return testId;
    }

    /**
     * May return null, for example when JSON lacks the key, so callers check before reading the
     * ExamBean.
     */
    public ExamBean getExamPaperInfo() {
        return examPaperInfo;
    }

    public ExamBean getTestRoom() {
        return testRoom;
    }

    public int getPaperNumber() {
        return paperNumber;
    }

    public void setRightWrong(int rightWrong) {
        this.rightWrong = rightWrong;
    }

    public int getRightWrong() {
        return rightWrong;
    }

    public int getNumber() {
        return number;
    }

    public String getTime() {
        return time == null ? "" : time;
    }

    public int getTestStatus() {
        return testStatus;
    }

    /**
     * Null when the JSON had no question object.
     */
    public QuestionBean getExaminationQuestionsInfo() {
        return examinationQuestionsInfo;
    }

    /**
     * Options are read from the JSON key "opList"; a new empty list is returned when absent.
     */
    public ArrayList<String> getMetas() {
        return metas == null ? new ArrayList<>() : metas;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public String getAnswer() {
        return answer == null ? "" : answer;
    }

    /**
     * The score is read from "totalScore" or "totleScore" and formatted with "#.##", so 85.0
     * becomes "85" and 72.456 becomes "72.46".
     */
    public String getTotalScore() {
        return new DecimalFormat("#.##").format(totalScore);
    }

    public int getRank() {
        return rank;
    }
}

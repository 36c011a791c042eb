/*
 * Describes one question of a paper: stem, options, the learner's answer, the reference answer,
 * analysis and right or wrong counts. Gson parses it, and its "type" key picks the layout in a
 * multi-type list. The nested enum maps question-type constant names to display labels and codes.
 * setAnswer and setIsRight are the only setters, so they are how callers record a response on a
 * parsed question.
 */
package com.hk.obmerel.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class QuestionBean implements MultiItemEntity, Serializable {

    private String id;

    // 所属试卷id
    private String paperId;


    // 所属考试id
    private String testId;


    // 题目类型 1/查看试卷 2/查看解析
    private int studentType;

    /**
     * Read from "type" and returned by getItemType for the adapter's layout choice.
     */
    @SerializedName("type")
    private int itemType;


    /**
     * The stem is read from the JSON key "title".
     */
    @SerializedName(value = "title")
    private String stem;

    // 选项
    @SerializedName(value = "optionDTOList")
    private ArrayList<String> metas;


    private String answer;


    /**
     * Read from the JSON key "referenceAnswer".
     */
    @SerializedName(value = "referenceAnswer")
    private String correctAnswer;


    private String analysis;


    private int difficulty;

    // 1/ 答对 2/答错
    private int isRight;


    // 正确次数
    private int right;


    // 错误次数
    private int wrongNum;


    // 正确率
    private int rightWrong;


    private String lastId;


    /**
     * Public and unannotated, so Gson matches it by the key "questionType" and resolves the value
     * by enum constant name.
     */
    public QuestionTypeBean questionType;


    public String getId() {
        return id == null ? "" : id;
    }

    public String getPaperId() {
        return paperId == null ? "" : paperId;
    }

    public String getTestId() {
        return testId == null ? "" : testId;
    }

    public int getStudentType() {
        return studentType;
    }

    public String getStem() {
        return stem == null ? "" : stem;
    }

    public ArrayList<String> getMetas() {
        return metas == null ? new ArrayList<>() : metas;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public String getAnswer() {
        return answer == null ? "" : answer;
    }

    public String getCorrectAnswer() {
        return correctAnswer == null ? "" : correctAnswer;
    }

    public String getAnalysis() {
        return analysis == null ? "" : analysis;
    }

    public int getDifficulty() {
        return difficulty;
    }

    public void setIsRight(int isRight) {
        this.isRight = isRight;
    }

    public int getIsRight() {
        return isRight;
    }

    public int getWrongNum() {
        return wrongNum;
    }

    public int getRight() {
        return right;
    }

    public String getLastId() {
        return lastId == null ? "" : lastId;
    }

    public int getRightWrong() {
        return rightWrong;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    /**
     * Pairs each question kind with a display label and a numeric code from 1 to 8. empty, with a
     * blank label and code 8, is the fallback for names that match no constant.
     */
    public enum QuestionTypeBean {
        single_choice("单选题", 1),
        determine("判断题", 2),
        fill("填空题", 3),
        choice("多选题", 4),
        essay("问答题", 5),
        material("材料题", 6),
        uncertain_choice("不定项题", 7),
        empty("", 8);

        public String name;
        public int code;

        QuestionTypeBean(String name, int code) {
            this.name = name;
            this.code = code;
        }

        public String getName() {
            return name == null ? "" : name;
        }


        public int getCode() {
            return code;
        }

        /**
         * Matches typeName against constant names, not labels or codes. value("fill") gives fill
         * with code 3, while value("填空题") or value(null) makes valueOf throw, and the catch
         * returns empty.
         */
        public static QuestionTypeBean value(String typeName) {
            QuestionTypeBean r;
            try {
                r = QuestionTypeBean.valueOf(typeName);
            } catch (Exception e) {
                r = QuestionTypeBean.empty;
            }
            return r;
        }
    }

}

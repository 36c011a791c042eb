/*
 * Represents a consultation question as a tree node, with its text, time, author and answered
 * flag, and with the answers as child nodes for a node adapter. String getters turn null into an
 * empty string.
 */
package com.hk.obmerel.consultation;

import com.chad.library.adapter.base.entity.node.BaseExpandNode;
import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.ArrayList;
import java.util.List;

public class FirstNode extends BaseExpandNode {

    private String problemId;
    private String problems;
    private String createTime;
    private String createBy;
    private String userName;
    private int isAnswer;
    private List<SecondNode> answerList;

    {
        // Every new instance starts expanded, so its answers are shown without a tap.
        setExpanded(true);
    }

    public String getProblemId() {
        return problemId == null ? "" : problemId;
    }

    public void setProblemId(String problemId) {
        this.problemId = problemId;
    }

    public String getProblems() {
        return problems == null ? "" : problems;
    }

    public void setProblems(String problems) {
        this.problems = problems;
    }

    public String getCreateTime() {
        return createTime == null ? "" : createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getUserName() {
        return userName == null ? "" : userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getCreateBy() {
        return createBy == null ? "" : createBy;
    }

    public void setCreateBy(String createBy) {
        this.createBy = createBy;
    }

    public int getIsAnswer() {
        return isAnswer;
    }

    public void setIsAnswer(int isAnswer) {
        this.isAnswer = isAnswer;
    }

    public List<? extends BaseNode> getAnswerList() {
        // When answerList is null each call returns a new empty list, so adding to the result
        // stores nothing.
        return answerList == null ? new ArrayList<>() : answerList;
    }

    public void setAnswerList(List<SecondNode> answerList) {
        this.answerList = answerList;
    }

    @Override
    public List<BaseNode> getChildNode() {
        // The cast only changes the static type; the same answer list is returned as the node's
        // children.
        return (List<BaseNode>) getAnswerList();
    }
}

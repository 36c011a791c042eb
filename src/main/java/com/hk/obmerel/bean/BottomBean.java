/*
 * Holds one answer-sheet entry: the question id, its index in the sheet, a status code, the given
 * answer and the correct answer.
 */
package com.hk.obmerel.bean;

/**
 * One answer-sheet entry. Status: 0 unanswered, 1 right, 2 wrong, 3 answered (exam), 4 marked (exam).
 */
public class BottomBean {

    private String id;
    private int index;
    /**
     * An int field starts at 0, so a new entry counts as unanswered until setStatus is called.
     */
    private int status;
    private String answer;
    private String correctAnswer;

    /**
     * Only the id and index are set here. The status stays 0, and both answers stay null until
     * their setters run.
     */
    public BottomBean(String id, int index) {
        this.id = id;
        this.index = index;
    }

    public int getIndex() {
        return index;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public void setCorrectAnswer(String correctAnswer) {
        this.correctAnswer = correctAnswer;
    }
}

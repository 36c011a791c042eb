/*
 * Groups a learner's wrong questions: wrongNum and allNum are counts, and getWrongList returns the
 * QuestionBean list, or a new empty one when none was parsed.
 */
package com.hk.obmerel.bean;

import java.util.ArrayList;
import java.util.List;

public class WrongBean {

    private int wrongNum;

    private int allNum;

    private List<QuestionBean> wrongList;

    public int getWrongNum() {
        return wrongNum;
    }

    public int getAllNum() {
        return allNum;
    }

    public List<QuestionBean> getWrongList() {
        return wrongList == null ? new ArrayList<>() : wrongList;
    }
}

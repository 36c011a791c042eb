/*
 * Carries a consultation record's creation time, problem text and problem id, with no accessors.
 */
package com.hk.obmerel.bean;

public class ConsultBean {

    private String createTime;

    private String problems;

    private String problemId;
}

/*
 * Holds an answer string and an integer status, with no accessors.
 */
package com.hk.obmerel.bean;

public class ResultBean {

    private String answer;

    private int status;
}

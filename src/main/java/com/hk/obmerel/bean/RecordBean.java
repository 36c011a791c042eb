/*
 * Summarises a learner's exam history. The last, lowest and highest scores are formatted with
 * "#.##", so 90.0 reads "90" and 87.346 reads "87.35". passRate and the list of past attempts pass
 * through with null turned into "" or an empty list.
 */
package com.hk.obmerel.bean;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class RecordBean {

    /**
     * transient keeps Gson from reading or writing the formatter; the field initializer creates
     * one for each instance.
     */
    private transient DecimalFormat decimalFormat = new DecimalFormat("#.##");

    private double lastScore;

    private String passRate;

    private double lowestScore;

    private double highestScore;

    private List<PaperData> historyList;

    public String getLastScore() {
        return decimalFormat.format(lastScore);
    }

    public String getPassRate() {
        return passRate == null ? "" : passRate;
    }

    public String getLowestScore() {
        return decimalFormat.format(lowestScore);
    }

    public String getHighestScore() {
        return decimalFormat.format(highestScore);
    }

    public List<PaperData> getHistoryList() {
        return historyList == null ? new ArrayList<>() : historyList;
    }

    public void setHistoryList(List<PaperData> historyList) {
        this.historyList = historyList;
    }
}

/*
 * Gson-mapped record of one question in an issue category. It holds the category name, icon,
 * question, answer, detail URL, display type and statistics code, plus a local expand flag, each
 * with a getter and setter.
 */
package com.dalsavel.reader.feedback.model.entity;

import com.google.gson.annotations.SerializedName;

public class IssueAnswerEntity {

    /**
     * SerializedName maps the snake_case JSON keys, and the unannotated fields use their Java
     * names as keys.
     */
    @SerializedName("class_name")
    private String className;
    private String icon;
    private String answer;
    private String question;
    /**
     * Kept as a String, whereas SubIssueList in IssueListResponse exposes its id as an int, so
     * copying between them needs a conversion.
     */
    private String id;
    @SerializedName("detail_url")
    private String detailUrl;

    /**
     * Stays 0 when show_type is absent from the JSON.
     */
    @SerializedName("show_type")
    private int showType;
    @SerializedName("statistics_code")
    private String statisticsCode;

    /**
     * Has no SerializedName, so Gson fills it only from a key named expandStatus. Otherwise it is
     * false until setExpandStatus is called.
     */
    private boolean expandStatus;

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public String getDetailUrl() {
        return detailUrl;
    }

    public void setDetailUrl(String detailUrl) {
        this.detailUrl = detailUrl;
    }

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public int getShowType() {
        return showType;
    }

    public void setShowType(int showType) {
        this.showType = showType;
    }

    public String getStatisticsCode() {
        return statisticsCode;
    }

    public void setStatisticsCode(String statisticsCode) {
        this.statisticsCode = statisticsCode;
    }

    public boolean getExpandStatus() {
        return expandStatus;
    }

    public void setExpandStatus(boolean expandStatus) {
        this.expandStatus = expandStatus;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}

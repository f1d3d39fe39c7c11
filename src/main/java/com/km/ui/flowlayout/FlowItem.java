/*
 * Plain mutable holder for one tag. KMFlowLayout reads value as the tag's text (null or empty
 * values are not shown), id as the view tag that updateViewData looks up, and isChosen for the
 * tag's initial selected look, and it hands the same instance back to the click listener. The
 * constructors differ only in which fields they fill; fields not passed keep the Java defaults of
 * 0, null and false.
 */
package com.km.ui.flowlayout;

/**
 * 标签流的实体
 */
public class FlowItem{
    /**
     * 标签的位置
     */
    private int pos;
    /**
     * 标签的唯一标识
     */
    private String id;
    /**
     * 标签在UI上的显示内容
     */
    private String value;
    /**
     * 标签关联的网址
     */
    private String url;
    /**
     * 标签的选中状态
     */
    private boolean isChosen;

    public FlowItem() {
    }

    public FlowItem(String id, String value) {
        this.id = id;
        this.value = value;
    }

    public FlowItem(String id, String value, String url) {
        this.id = id;
        this.value = value;
        this.url = url;
    }

    public FlowItem(String id, String value, boolean isChosen) {
        this.id = id;
        this.value = value;
        this.isChosen = isChosen;
    }

    public FlowItem(String id, int pos, String value, boolean isChosen) {
        this.id = id;
        this.pos = pos;
        this.value = value;
        this.isChosen = isChosen;
    }

    public FlowItem(String id, String value, String url, boolean isChosen) {
        this.id = id;
        this.value = value;
        this.url = url;
        this.isChosen = isChosen;
    }

    public FlowItem(int pos, String id, String value, String url, boolean isChosen) {
        this.pos = pos;
        this.id = id;
        this.value = value;
        this.url = url;
        this.isChosen = isChosen;
    }

    public boolean isChosen() {
        return isChosen;
    }

    /**
     * Changing the flag after setViewData does not restyle an already built tag; one of
     * KMFlowLayout's updateViewData overloads does that.
     */
    public void setChosen(boolean isChosen) {
        this.isChosen = isChosen;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getPos() {
        return pos;
    }

    public void setPos(int pos) {
        this.pos = pos;
    }

    @Override
    public String toString() {
        // Every field is printed, and a null string shows as 'null' inside the quotes.
        return "KMViewFlowItem{" +
                "pos=" + pos +
                ", id='" + id + '\'' +
                ", value='" + value + '\'' +
                ", url='" + url + '\'' +
                ", isChosen=" + isChosen +
                '}';
    }
}

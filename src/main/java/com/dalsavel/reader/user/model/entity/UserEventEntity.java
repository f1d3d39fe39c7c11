/*
 * Describes one user event for a book: what happened, when, from which page, which content it
 * concerns, how long it lasted and the reading window. Each private field has one getter and one
 * setter, and every setter stores its argument unchanged without checks. Fields use snake_case
 * names and most accessors use camelCase, except the read_begin_at and read_end_at pairs, which
 * keep the snake_case form.
 */
package com.dalsavel.reader.user.model.entity;

public class UserEventEntity {
    /**
     * 书籍ID
     */
    private String book_id;
    /**
     * 事件类型
     */
    private String event_name;
    /**
     * 事件发生时间
     */
    private long timestamp;
    /**
     * 来自页面
     */
    private String refer_id;
    /**
     * 内容ID
     */
    private String content_id;
    /**
     * 内容类型
     */
    private String content_type;
    /**
     * 内容所属分类
     */
    private String content_category;
    /**
     * 事件持续时长
     */
    private long watch_length;
    /**
     * 事件创作者ID
     */
    private String publisher_id;

    /**
     * 阅读开始时间
     */
    private long read_begin_at;
    /**
     * 阅读结束时间
     */
    private long read_end_at;

    /**
     * 书籍ID
     */
    public String getBookId() {
        return book_id;
    }

    /**
     * 书籍ID
     */
    public void setBookId(String bookId) {
        // Stores the argument as given; without this call the field stays null.
        this.book_id = bookId;
    }

    /**
     * 事件名
     */
    public String getEventName() {
        return event_name;
    }

    /**
     * 事件名
     */
    public void setEventName(String eventName) {
        this.event_name = eventName;
    }

    /**
     * 发生时间戳
     */
    public long getTimestamp() {
        // Returns 0 if setTimestamp was never called; the unit is whatever the caller stored.
        return timestamp;
    }

    /**
     * 发生时间戳
     */
    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    /**
     * 来源页面ID
     */
    public String getReferId() {
        return refer_id;
    }

    /**
     * 来源页面ID
     */
    public void setReferId(String referId) {
        this.refer_id = referId;
    }

    /**
     * 事件内容id
     */
    public String getContentId() {
        return content_id;
    }

    /**
     * 事件内容id
     */
    public void setContentId(String contentId) {
        this.content_id = contentId;
    }

    /**
     * 事件内容类型
     */
    public String getContentType() {
        return content_type;
    }

    /**
     * 事件内容类型
     */
    public void setContentType(String contentType) {
        this.content_type = contentType;
    }

    /**
     * 内容所属分类
     */
    public String getContentCategory() {
        return content_category;
    }

    /**
     * 内容所属分类
     */
    public void setContentCategory(String mContentCategory) {
        // The parameter name differs in style from the other setters, but it sets content_category
        // the same way.
        this.content_category = mContentCategory;
    }

    /**
     * 阅读时长
     */
    public long getWatchLength() {
        // Returns 0 until set; like the timestamps, its unit is chosen by the caller.
        return watch_length;
    }

    /**
     * 阅读时长
     */
    public void setWatchLength(long watchLength) {
        watch_length = watchLength;
    }

    /**
     * 事件创作者ID
     */
    public String getPublisherId() {
        return publisher_id;
    }

    /**
     * 事件创作者ID
     */
    public void setPublisherId(String publisherId) {
        this.publisher_id = publisherId;
    }

    /**
     * Returns 0 until set; nothing here checks that this begin time is not later than read_end_at.
     */
    public long getRead_begin_at() {
        return read_begin_at;
    }

    public void setRead_begin_at(long read_begin_at) {
        this.read_begin_at = read_begin_at;
    }

    public long getRead_end_at() {
        return read_end_at;
    }

    /**
     * Stored as given, even if smaller than read_begin_at.
     */
    public void setRead_end_at(long read_end_at) {
        this.read_end_at = read_end_at;
    }
}

/*
 * Holds the payload for a bookshelf sync, a list of book entries plus a type string, sent as the
 * request body of syncBookshelfRecord.
 */
package com.dalsavel.reader.user.model.entity;

import java.util.List;

public class BookShelfSyncRequest {

    /**
     * The list reference is stored as given, so later changes to the caller's list appear here.
     */
    public List<BookShelfSyncBean> items;
    public String type;

    public BookShelfSyncRequest(List<BookShelfSyncBean> items, String type) {
        this.items = items;
        this.type = type;
    }

    /**
     * Static nested, so entries can be built without an outer request instance.
     */
    public static class BookShelfSyncBean {
        /**
         * 书籍标识
         */
        public String book_id;
        /**
         * 添加类型
         */
        public String add_type;

        /**
         * 作者名称
         */
        public String author;
        /**
         * 书籍名称
         */
        public String book_title;

        /**
         * 书籍类型
         */
        public String book_type;

        /**
         * 封面图地址
         */
        public String image_link;
        /**
         * 书籍版本
         */
        public String chapter_ver;
        /**
         * 最新章节
         */
        public String latest_chapter_id;

        /**
         * Parameters follow the field order; all eight are strings, so swapping two arguments
         * still compiles and silently stores them under the wrong keys.
         */
        public BookShelfSyncBean(String book_id, String add_type, String author, String book_title, String book_type, String image_link, String chapter_ver, String latest_chapter_id) {
            this.book_id = book_id;
            this.add_type = add_type;
            this.author = author;
            this.book_title = book_title;
            this.book_type = book_type;
            this.image_link = image_link;
            this.chapter_ver = chapter_ver;
            this.latest_chapter_id = latest_chapter_id;
        }
    }
}

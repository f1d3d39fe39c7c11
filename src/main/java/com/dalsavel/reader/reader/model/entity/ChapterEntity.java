/*
 * Models a book's chapter list as a Meta block plus a list of Chapter entries. Meta carries the
 * chapter version and an incremental flag, and each Chapter carries a title, VIP and price data, a
 * word count, a content hash and an index. No field has a setter, so the fields can only be filled
 * by same-package code or reflection.
 */
package com.dalsavel.reader.reader.model.entity;

import java.util.List;

public class ChapterEntity {
    String id;
    String type;
    Meta meta;
    String title;
    List<Chapter> chapter_lists;

    public List<Chapter> getChapter_lists() {
        return chapter_lists;
    }

    public Meta getMeta() {
        return meta;
    }

    public static class Meta {
        /**
         * 现在章节版本
         */
        int chapter_ver = -1;
        /**
         * 是否增量
         */
        int is_incr;

        /**
         * Returns -1 when the version was never filled, because the field starts at -1 rather than
         * 0.
         */
        public int getChapter_ver() {
            return chapter_ver;
        }

        public int getIs_incr() {
            return is_incr;
        }
    }

    public static class Chapter {
        String title;
        String is_vip;
        String id;
        String price;
        String priceunit;
        String words;
        String content_md5;
        /**
         * Index is the only numeric Chapter field, while is_vip, price and words are kept as
         * strings.
         */
        int index;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getContent_md5() {
            return content_md5;
        }

        public int getIndex() {
            return index;
        }

    }

}

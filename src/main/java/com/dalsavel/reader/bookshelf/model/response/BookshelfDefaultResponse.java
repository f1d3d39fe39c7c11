/*
 * Reply listing the books put on the shelf by default on first install. Each DefaultBook gives the
 * book's id, type, title, author, cover link, chapter version and latest chapter id. The caller
 * reads these through getData().getDefault_books(); data or the list may be null when the server
 * omits them.
 */
package com.dalsavel.reader.bookshelf.model.response;

import com.dalsavel.reader.base.model.response.BaseResponse;

import java.util.List;

/**
 * 首次安装时默认放进书架的书
 */
public class BookshelfDefaultResponse extends BaseResponse {

    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {

        private List<DefaultBook> default_books;

        public List<DefaultBook> getDefault_books() {
            return default_books;
        }
    }

    public static class DefaultBook {

        private String id;

        private String book_type;

        private String title;

        private String author;

        private String image_link;

        /**
         * Chapter version as an int, kept with latest_chapter_id for the shelf entry.
         */
        private int chapter_ver;

        private String latest_chapter_id;

        public String getId() {
            return id;
        }

        public String getBook_type() {
            return book_type;
        }

        public String getTitle() {
            return title;
        }

        public String getAuthor() {
            return author;
        }

        public String getImage_link() {
            return image_link;
        }

        public int getChapter_ver() {
            return chapter_ver;
        }

        public String getLatest_chapter_id() {
            return latest_chapter_id;
        }
    }
}

/*
 * Holds a paged list of bookshelf records: the response carries a DATA object whose books list
 * holds one RecordBean per shelved book, and whose meta gives the total page count as an int.
 */
package com.dalsavel.reader.user.model.response;

import com.dalsavel.reader.base.model.response.BaseResponse;

import java.util.List;

public class AccountBookshelfRecordResponse extends BaseResponse {

    /**
     * Package-private with no setter, so code outside this package only reads it through getData,
     * which returns null when nothing was assigned.
     */
    DATA data;

    public DATA getData() {
        return data;
    }

    public static class DATA {

        public static class RecordBean {

            public String book_id;

            public String book_type;

            public String image_link;

            public String book_title;

            public String author;

            public int chapter_ver;

            public String chapter_id;

            public String chapter_title;

            public long add_shelf_at;

            public String latest_chapter_id;
        }

        public static class META {
            public int total_pages;

        }

        public List<RecordBean> books;

        public META meta;

        public List<RecordBean> getBooks() {
            return books;
        }
    }
}

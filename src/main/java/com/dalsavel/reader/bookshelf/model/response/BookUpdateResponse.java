/*
 * Response model extending BaseResponse. Its data holds an id, title and type, plus a list of
 * books, each with an id, text, type and an integer corner_type.
 */
package com.dalsavel.reader.bookshelf.model.response;

import com.dalsavel.reader.base.model.response.BaseResponse;

import java.util.List;

/**
 * @説明: 我的书架更新信息
 */
public class BookUpdateResponse extends BaseResponse {

    public DataBean data;

    public static class DataBean {
        public String id;
        public String title;
        public String type;
        public List<BooksBean> books;

        public static class BooksBean {
            public String id;
            public String text;
            public String type;
            public int corner_type;
        }
    }
}

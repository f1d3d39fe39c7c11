/*
 * Response model for one page of search results; field names follow the JSON keys one to one.
 */
package com.dalsavel.reader.search.model.response;

import com.dalsavel.reader.base.model.response.BaseResponse;
import com.dalsavel.reader.bookstore.model.entity.BookstoreBookEntity;

import java.util.List;

/**
 * 一页搜索结果: 总页数, 命中的分类/标签, 书单
 */
public class SearchResultResponse extends BaseResponse {

    public DataBean data;

    public static class DataBean {

        public Meta meta;

        public SearchResultTag category_tag;

        public List<BookstoreBookEntity> books;
    }

    public static class Meta {

        /**
         * Used to decide when to stop requesting pages; for example, a value of 1 means only the
         * first page exists.
         */
        public int total_pages;
    }

    /**
     * id 为 "0" 时是标签, 否则是分类(type 为分类类型)
     */
    public static class SearchResultTag {

        public String id;

        public String title;

        public String type;
    }
}

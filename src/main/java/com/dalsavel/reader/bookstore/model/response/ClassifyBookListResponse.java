/*
 * Paged book list reply used for category, tag and bookstore "load more" lists. meta.page and
 * meta.total_pages drive paging in BaseClassifyBookListActivity, and books holds the current page.
 */
package com.dalsavel.reader.bookstore.model.response;

import com.dalsavel.reader.base.model.response.BaseResponse;
import com.dalsavel.reader.bookstore.model.entity.BookstoreBookEntity;

import java.util.List;

/**
 * 分页书单(分类书单, 标签书单, 书城"加载更多")
 */
public class ClassifyBookListResponse extends BaseResponse {

    public DataBean data;

    public static class DataBean {

        public Meta meta;

        public List<BookstoreBookEntity> books;
    }

    public static class Meta {

        public int page;

        public int total_pages;
    }
}

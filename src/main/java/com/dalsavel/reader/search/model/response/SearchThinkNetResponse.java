/*
 * Response model for input suggestions. It reuses the result page's tag type for the matched
 * category or tag.
 */
package com.dalsavel.reader.search.model.response;

import com.dalsavel.reader.base.model.response.BaseResponse;

import java.util.List;

/**
 * 搜索联想: 命中的分类/标签, 作者, 书名
 */
public class SearchThinkNetResponse extends BaseResponse {

    public DataBean data;

    public static class DataBean {

        public SearchResultResponse.SearchResultTag category_tag;

        /**
         * There is a single author match here, while books is a list.
         */
        public SearchThinkNet authors;

        public List<SearchThinkNet> books;
    }

    public static class SearchThinkNet {

        public String id;

        public String title;
    }
}

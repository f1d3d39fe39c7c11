/*
 * Response model for the hot word request. data wraps the word list, and each word's type code
 * decides which of id, mark and type_location the caller reads.
 */
package com.dalsavel.reader.search.model.response;

import com.dalsavel.reader.base.model.response.BaseResponse;

import java.util.List;

/**
 * 热搜词
 */
public class SearchHotResponse extends BaseResponse {

    public DataBean data;

    public static class DataBean {

        public List<SearchHotWord> list;
    }

    /**
     * type 1 书籍详情(id), 2 标签(mark), 3 分类(type_location, mark, id), 4/5 链接(mark)
     */
    public static class SearchHotWord {

        public String title;

        public int type;

        public String id;

        public String mark;

        public String type_location;
    }
}

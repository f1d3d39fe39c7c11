/*
 * Retrofit interface for the three search requests, each a GET whose map entries are sent as query
 * parameters. Hot words and suggestions come back as Observable, and paged results come back as
 * Flowable.
 */
package com.dalsavel.reader.search.model.api;

import com.dalsavel.reader.search.model.response.SearchHotResponse;
import com.dalsavel.reader.search.model.response.SearchResultResponse;
import com.dalsavel.reader.search.model.response.SearchThinkNetResponse;

import java.util.Map;

import io.reactivex.Flowable;
import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;

/**
 * 搜索接口: 热搜词, 输入联想, 搜索结果(按页)
 */
public interface SearchApi {

    @GET("api/v1/search/hot-words")
    Observable<SearchHotResponse> getHotWords(@QueryMap Map<String, String> params);

    @GET("api/v1/search/think")
    Observable<SearchThinkNetResponse> getSearchThink(@QueryMap Map<String, String> params);

    /**
     * Every query value comes from the caller's map, so the page to fetch must be placed in it.
     */
    @GET("api/v1/search/result")
    Flowable<SearchResultResponse> getSearchResult(@QueryMap Map<String, String> params);
}

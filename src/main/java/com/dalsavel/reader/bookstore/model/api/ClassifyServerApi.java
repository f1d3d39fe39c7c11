/*
 * Retrofit service for category data: the category index, filter menu, category book list and tag
 * book list. All of them are GETs.
 */
package com.dalsavel.reader.bookstore.model.api;

import io.reactivex.Observable;

import com.dalsavel.reader.bookstore.model.response.ClassifyBookListResponse;
import com.dalsavel.reader.bookstore.model.response.ClassifyFilterResponse;
import com.dalsavel.reader.bookstore.model.response.ClassifyResponse;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;

import java.util.Map;

public interface ClassifyServerApi {
    String HOST = "https://books.example/";

    /**
     * Takes no parameters, so the request URL is fixed.
     */
    @GET("api/v1/category/index")
    Observable<ClassifyResponse> getClassifyInfo();

    @GET("api/v1/category/menu2")
    Observable<ClassifyFilterResponse> getClassifyFilterEntity(@QueryMap Map<String, String> parameter);

    @GET("api/v1/category/get-list")
    Observable<ClassifyBookListResponse> getClassifyBookList(@QueryMap Map<String, String> parameter);

    /**
     * Returns the same response type as the category list, so callers can parse tag results and
     * category results alike.
     */
    @GET("api/v1/tag/index")
    Observable<ClassifyBookListResponse> getTagBookList(@QueryMap Map<String, String> parameter);
}

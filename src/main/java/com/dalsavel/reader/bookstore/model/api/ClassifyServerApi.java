package com.dalsavel.reader.bookstore.model.api;

import b.a.y;

import com.dalsavel.reader.bookstore.model.response.ClassifyBookListResponse;
import com.dalsavel.reader.bookstore.model.response.ClassifyFilterResponse;
import com.dalsavel.reader.bookstore.model.response.ClassifyResponse;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;

import java.util.Map;

/**
 * Category and tag endpoints; the tag list shares the category list's response type.
 */
public interface ClassifyServerApi {
    String HOST = "https://books.example/";

    /**
     * Takes no query parameters, unlike the other calls here.
     */
    @GET("api/v1/category/index")
    y<ClassifyResponse> getClassifyInfo();

    @GET("api/v1/category/menu2")
    y<ClassifyFilterResponse> getClassifyFilterEntity(@QueryMap Map<String, String> parameter);

    @GET("api/v1/category/get-list")
    y<ClassifyBookListResponse> getClassifyBookList(@QueryMap Map<String, String> parameter);

    @GET("api/v1/tag/index")
    y<ClassifyBookListResponse> getTagBookList(@QueryMap Map<String, String> parameter);
}

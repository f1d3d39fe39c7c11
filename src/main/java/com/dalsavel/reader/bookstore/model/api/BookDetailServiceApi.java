package com.dalsavel.reader.bookstore.model.api;

import b.a.y;

import com.dalsavel.reader.bookstore.model.response.BookDetailResponse;
import com.dalsavel.reader.reader.model.response.BatchDownloadResponse;

import e.af;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;

import java.util.HashMap;
import java.util.Map;

public interface BookDetailServiceApi {
    /**
     * Base URL the relative paths below resolve against.
     */
    String HOST = "https://books.example/";

    @GET("api/v2/book/detail")
    y<BookDetailResponse> getBookDetailInfo(@QueryMap Map<String, String> map);

    /**
     * The leading slash makes this path resolve from the host root rather than relative to the
     * base URL.
     */
    @GET("/api/v1/book/batch-download-chapter")
    y<BatchDownloadResponse> bookBatchDownload(@QueryMap HashMap<String, String> map);

    @GET("api/v1/book/api-click")
    y<af> bookClickRequest(@QueryMap Map<String, String> map);
}

/*
 * Retrofit service for book detail, batch chapter download and click reporting. Each method is a
 * GET whose query string is built from the map passed in.
 */
package com.dalsavel.reader.bookstore.model.api;

import io.reactivex.Observable;

import com.dalsavel.reader.bookstore.model.response.BookDetailResponse;
import com.dalsavel.reader.reader.model.response.BatchDownloadResponse;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;

import java.util.HashMap;
import java.util.Map;

public interface BookDetailServiceApi {
    String HOST = "https://books.example/";

    @GET("api/v2/book/detail")
    Observable<BookDetailResponse> getBookDetailInfo(@QueryMap Map<String, String> map);

    /**
     * The leading slash makes Retrofit resolve this path from the host root and drop any path in
     * the base URL, unlike the relative paths of the other two methods.
     */
    @GET("/api/v1/book/batch-download-chapter")
    Observable<BatchDownloadResponse> bookBatchDownload(@QueryMap HashMap<String, String> map);

    /**
     * Returns the raw body unparsed, so callers get no typed result from this request.
     */
    @GET("api/v1/book/api-click")
    Observable<ResponseBody> bookClickRequest(@QueryMap Map<String, String> map);
}

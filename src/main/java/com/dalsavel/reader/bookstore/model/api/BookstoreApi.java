package com.dalsavel.reader.bookstore.model.api;

import b.a.y;

import com.dalsavel.reader.bookstore.model.response.BookcaseResponse;
import com.dalsavel.reader.bookstore.model.response.ClassifyBookListResponse;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;

import java.util.Map;

/**
 * Bookstore endpoints on the shared host; the two calls take differently typed query maps.
 */
public interface BookstoreApi {
    String HOST = "https://books.example/";

    @GET("api/v2/book-store/choice")
    y<BookcaseResponse> getBookstoreData(@QueryMap Map<String, String> parameter);

    /**
     * Values are Object, so each is turned into a string when the query is built.
     */
    @GET("api/v2/book-store/hot")
    y<ClassifyBookListResponse> getBookstoreDataNext(@QueryMap Map<String, Object> parameter);
}

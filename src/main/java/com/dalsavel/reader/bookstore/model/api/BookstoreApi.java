/*
 * Retrofit service for the bookstore's choice and hot pages. Each GET takes its query parameters
 * from a map.
 */
package com.dalsavel.reader.bookstore.model.api;

import io.reactivex.Observable;

import com.dalsavel.reader.bookstore.model.response.BookcaseResponse;
import com.dalsavel.reader.bookstore.model.response.ClassifyBookListResponse;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;

import java.util.Map;

public interface BookstoreApi {
    String HOST = "https://books.example/";

    @GET("api/v2/book-store/choice")
    Observable<BookcaseResponse> getBookstoreData(@QueryMap Map<String, String> parameter);

    /**
     * The map values are Objects, which Retrofit turns into query strings through its string
     * conversion, so numbers can be passed without formatting them first.
     */
    @GET("api/v2/book-store/hot")
    Observable<ClassifyBookListResponse> getBookstoreDataNext(@QueryMap Map<String, Object> parameter);
}

/*
 * Retrofit description of the paged book-city index request, which returns a BookcaseResponse
 * wrapped in an RxJava Observable.
 */
package com.dalsavel.reader.bookstore.model.api;

import io.reactivex.Observable;

import com.dalsavel.reader.bookstore.model.response.BookcaseResponse;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface OverRecommendServerApi {
    String HOST = "https://reader.example/";

    @GET("api/v2/book-city/index")
    Observable<BookcaseResponse> getOverBooks(@Query("gender") String gender, @Query("name") String name, @Query("page") int page);
}

/*
 * Retrofit service with one GET for the latest updated books. Its query string is built from the
 * HashMap passed in.
 */
package com.dalsavel.reader.bookstore.model.api;

import io.reactivex.Observable;

import com.dalsavel.reader.bookstore.model.response.LatestUpdateResponse;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;

import java.util.HashMap;

public interface LatestUpdateServerApi {
    String HOST = "https://books.example/";

    @GET("api/v2/book-city/index")
    Observable<LatestUpdateResponse> getUpdateBooks(@QueryMap HashMap<String, String> params);
}

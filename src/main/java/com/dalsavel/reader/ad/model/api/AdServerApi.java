/*
 * Retrofit interface for the ad server; each method issues a GET and yields the parsed body as an
 * Observable.
 */
package com.dalsavel.reader.ad.model.api;

import io.reactivex.Observable;

import com.dalsavel.reader.ad.model.response.AdResponse;
import com.dalsavel.reader.ad.model.response.ReaderAdResponse;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface AdServerApi {
    /**
     * Base address registered in AdModel.onCreate; the relative paths below resolve against it.
     */
    String HOST = "https://reader.example/";

    @GET("api/v1/init-adv")
    Observable<AdResponse> getAdResponse(@Query("gender") String gender);

    @GET("api/v1/reader-adv/book-adv")
    Observable<ReaderAdResponse> getBookDetailAdResponse();

    @GET("api/v1/reader-adv/my-adv")
    Observable<ReaderAdResponse> getMyAdResponse();

}

/*
 * Declares Retrofit endpoints for startup configuration, a present-book lookup and one request to
 * a caller-chosen URL, each returned as an RxJava Observable.
 */
package com.dalsavel.reader.user.model.api;

import io.reactivex.Observable;

import com.dalsavel.reader.loading.model.response.PresentBookResponse;
import com.dalsavel.reader.user.model.response.DailyConfigResponse;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

import java.util.HashMap;

public interface ConfigServerApi {

    String HOST = "https://books.example/";

    @GET("api/v1/init")
    Observable<DailyConfigResponse> getDailyConfig();

    /**
     * The leading slash makes Retrofit resolve this path from the host root, unlike the relative
     * path above.
     */
    @GET("/api/v1/init/equipment-book-info")
    Observable<PresentBookResponse> getPresentBook();


    @GET
    Observable<ResponseBody> bianxianmaoapi(@Url String url, @QueryMap HashMap<String, String> params);
}

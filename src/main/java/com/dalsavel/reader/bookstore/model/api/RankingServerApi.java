/*
 * Retrofit description of the two ranking-board requests. Each sends a type and an is_girl query
 * value and returns a ClassifyResponse Observable.
 */
package com.dalsavel.reader.bookstore.model.api;

import io.reactivex.Observable;

import com.dalsavel.reader.bookstore.model.response.ClassifyResponse;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface RankingServerApi {
    String HOST = "https://reader.example/";

    /**
     * 获取排行信息
     */
    @GET("api/v2/leader-board-books/index")
    Observable<ClassifyResponse> getRankingInfo(@Query("type") String channel, @Query("is_girl") String is_girl);

    /**
     * Uses the same query pair as getRankingInfo, but calls the list-by-type path.
     */
    @GET("api/v2/leader-board-books/get-list-by-type")
    Observable<ClassifyResponse> getRightRanking(@Query("type") String id, @Query("is_girl") String is_girl);

}

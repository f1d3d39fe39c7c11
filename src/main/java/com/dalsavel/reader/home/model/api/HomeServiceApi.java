/*
 * Retrofit interface with one GET endpoint, which returns its parsed ScreenPopupResponse as an
 * RxJava Observable.
 */
package com.dalsavel.reader.home.model.api;

import io.reactivex.Observable;

import com.dalsavel.reader.user.model.response.ScreenPopupResponse;

import retrofit2.http.GET;
import retrofit2.http.Headers;

/**
 * @Description 首页接口
 */
public interface HomeServiceApi {

    String HOST = "https://img1.books.example/";

    /**
     * 启动页开屏弹窗
     *
     */
    @GET("/bookimg/free/api/v1/home/screen-popup-android.json")
    @Headers("Cache-Control: no-cache")
    Observable<ScreenPopupResponse> getScreenPopupData();
}

/*
 * Retrofit endpoints that return RxJava Observables. getAppList takes no parameters, getCoin sends
 * every map entry as a query parameter, and both decode into AppManagerResponse.
 */
package com.dalsavel.reader.taskcenter.model.api;

import com.dalsavel.reader.taskcenter.model.response.AppManagerResponse;

import java.util.Map;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;

/**
 * 任务中心"应用推荐": 应用列表, 安装后领取金币
 */
public interface TaskCenterModelApi {

    @GET("api/v1/task/app-list")
    Observable<AppManagerResponse> getAppList();

    @GET("api/v1/task/app-coin")
    Observable<AppManagerResponse> getCoin(@QueryMap Map<String, String> params);
}

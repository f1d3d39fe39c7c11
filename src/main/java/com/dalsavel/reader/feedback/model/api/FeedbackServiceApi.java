/*
 * Retrofit declarations for the feedback endpoints: a multipart submit, the issue category list,
 * the feedback list, one feedback detail, and the smart-feedback post. Each method returns an
 * RxJava Observable, so no request goes out until it is subscribed. The two QueryMap methods turn
 * each map entry into a query parameter, and Retrofit rejects a null key or value.
 */
package com.dalsavel.reader.feedback.model.api;

import io.reactivex.Observable;

import com.dalsavel.reader.base.model.response.BaseResponse;
import com.dalsavel.reader.feedback.model.response.FeedbackInfoResponse;
import com.dalsavel.reader.feedback.model.response.FeedbackListResponse;
import com.dalsavel.reader.feedback.model.response.FeedbackResponse;
import com.dalsavel.reader.feedback.model.response.IssueListResponse;
import com.km.network.util.SignedFormBody;

import okhttp3.MultipartBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.QueryMap;

import java.util.List;
import java.util.Map;

/**
 * commitFeedback has no parameter other than its part list, so any form fields sent with the
 * images must travel as MultipartBody.Part entries in that same list.
 */
public interface FeedbackServiceApi {

    /**
     * Address constant kept with the interface. The paths below are relative and resolve against
     * whatever base URL the Retrofit instance is built with.
     */
    String HOST = "https://api.example/";

    /**
     * 提交反馈
     */
    @Multipart
    @POST("api/v1/feedback/save")
    Observable<FeedbackResponse> commitFeedback(@Part List<MultipartBody.Part> imgFiles);

    /**
     * 获取问题分类
     */
    @GET("api/v1/feedback/answer-list")
    Observable<IssueListResponse> getIssueList();

    /**
     * 获取反馈列表
     */
    @GET("api/v1/feedback/index")
    Observable<FeedbackListResponse> getFeedbackList(@QueryMap Map<String,String> params);

    /**
     * 获取答疑详情
     */
    @GET("api/v1/feedback/detail")
    Observable<FeedbackInfoResponse> getFeedbackInfo(@QueryMap Map<String,String> params);


    /**精准反馈**/
    @POST("api/v1/feedback/choose-solve")
    Observable<BaseResponse> postSmartFeedback(@Body SignedFormBody body);

}

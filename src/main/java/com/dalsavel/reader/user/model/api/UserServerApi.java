/*
 * Declares the Retrofit endpoints for user info, login, captcha, account binding, friend lists,
 * bookshelf sync and uploads. Each call returns an RxJava Observable that sends its request when
 * subscribed. Most POST bodies are a SignedFormBody built by the caller; a few use form fields, a
 * request object or multipart parts. Paths mix leading-slash and relative forms, which Retrofit
 * resolves differently: a leading slash starts at the host root, while a relative path is appended
 * to the base URL's path.
 */
package com.dalsavel.reader.user.model.api;

import io.reactivex.Observable;

import com.google.gson.JsonObject;
import com.km.network.util.SignedFormBody;
import com.dalsavel.reader.base.model.response.BaseResponse;
import com.dalsavel.reader.user.model.entity.BookShelfSyncRequest;
import com.dalsavel.reader.user.model.response.AccountBookshelfRecordResponse;
import com.dalsavel.reader.user.model.response.BindResponse;
import com.dalsavel.reader.user.model.response.BookShelfSyncResponse;
import com.dalsavel.reader.user.model.response.CaptchaResponse;
import com.dalsavel.reader.user.model.response.DelayConfigResponse;
import com.dalsavel.reader.user.model.response.FriendResponse;
import com.dalsavel.reader.user.model.response.ModifyUserInfoResponse;
import com.dalsavel.reader.user.model.response.RedPointResponse;
import com.dalsavel.reader.user.model.response.SendCaptchaResponse;
import com.dalsavel.reader.user.model.response.UserFragmentResponse;
import com.dalsavel.reader.user.model.response.UserInfoResponse;
import com.dalsavel.reader.user.model.response.WechatLoginStateResponse;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

import java.util.HashMap;

public interface UserServerApi {

    String HOST = "https://books.example/";

    @GET("/api/v1/user/get-user-info")
    Observable<UserInfoResponse> getUserInfo();

    /**
     * The reply uses UserInfoResponse, the same type returned by getUserInfo and refreshToken.
     */
    @POST("/api/v1/login/index")
    Observable<UserInfoResponse> login(@Body SignedFormBody signedFormBody);

    @GET("/api/v1/user/my-center")
    Observable<UserFragmentResponse> loadMyCenter();

    /**
     * This path has no leading slash, so it is resolved against the base URL's path rather than
     * the host root.
     */
    @GET("api/v1/init/is-open-sm-code")
    Observable<CaptchaResponse> checkCaptchaOpen();


    @POST("/api/v1/login/send-code")
    Observable<SendCaptchaResponse> sendCaptcha(@Body SignedFormBody signedFormBody);

    /**
     * A POST with no parameters, so Retrofit sends an empty body.
     */
    @POST("/api/v1/login/get-we-chat-state")
    Observable<WechatLoginStateResponse> getWechatState();


    @POST("/api/v1/user/bind-account")
    Observable<BindResponse> bindAccount(@Body SignedFormBody signedFormBody);


    @POST("/api/v1/user/update-user-info")
    Observable<ModifyUserInfoResponse> modifyUserInfo(@Body SignedFormBody signedFormBody);


    @GET("api/v1/user/red-point")
    Observable<RedPointResponse> redMessage();


    /**
     * Each map entry becomes a query parameter; Retrofit throws while building the request if a
     * key or value is null.
     */
    @GET("api/v1/login/refresh-token")
    Observable<UserInfoResponse> refreshToken(@QueryMap HashMap<String, String> hashMap);

    @GET("api/v1/init/other-data")
    Observable<DelayConfigResponse> initConfigDelay();


    /**
     * Both friend calls take query maps and parse into FriendResponse, differing only in path.
     */
    @GET("/api/v1/invite/my-friend")
    Observable<FriendResponse> loadFriend(@QueryMap HashMap<String, String> hashMap);

    @GET("/api/v1/friend/index")
    Observable<FriendResponse> loadWakeFriend(@QueryMap HashMap<String, String> hashMap);

    /**
     * The request object is serialized by whatever converter the Retrofit instance is configured
     * with.
     */
    @POST("/api/v1/bookshelf/sync")
    Observable<BookShelfSyncResponse> syncBookshelfRecord(@Body BookShelfSyncRequest request);

    /**
     * A POST with no body; the reply type is the same as getAccountBookshelfRecord.
     */
    @POST("/api/v1/bookshelf/local")
    Observable<AccountBookshelfRecordResponse> syncBookshelfRecordToLocal();

    @FormUrlEncoded
    @POST("/api/v1/bookshelf/cloud")
    Observable<AccountBookshelfRecordResponse> getAccountBookshelfRecord(@Field("page") int page);

    /**
     * 上传事件
     */
    @POST("/api/v1/shumei/browse")
    Observable<BaseResponse> uploadEvent(@Body SignedFormBody signedFormBody);

    /**
     * 上传应用列表
     */
    @FormUrlEncoded
    @POST("/api/v1/new-app")
    Observable<BaseResponse> uploadDeviceApps(@Field("data") String appStr);

    @GET
    Observable<JsonObject> getUrlString(@Url String url);


    /**
     * description goes out as the part named des, while file is a prebuilt part that carries its
     * own name and filename.
     */
    @Multipart
    @POST("/api/v1/user/user-avatar-upload")
    Observable<ModifyUserInfoResponse> uploadAvatar(@Part("des") RequestBody description, @Part MultipartBody.Part file);
}

/*
 * Retrofit description of the app's server endpoints, returning RxJava Observable or Flowable
 * streams. Paths that begin with a slash resolve against the host root; the others resolve
 * relative to the base URL's path. getServerTime wraps its body in retrofit2.Response so callers
 * can also read the status and headers. POST methods send a SignedFormBody as the body, and the
 * two bare @POST methods take their whole route from the @Url argument instead of a fixed path.
 */
package com.dalsavel.reader.network;

import io.reactivex.Flowable;
import io.reactivex.Observable;

import com.dalsavel.reader.base.model.response.BaseResponse;
import com.dalsavel.reader.base.model.response.ServerTimeResponse;
import com.dalsavel.reader.reader.model.response.AuthorGuessRecommendResponse;
import com.dalsavel.reader.setting.model.response.UpdateResponse;
import com.dalsavel.reader.user.model.response.ActiveRecordResponse;
import com.dalsavel.reader.user.model.response.InviteCodeResponse;
import com.dalsavel.reader.user.model.response.UserInfoResponse;
import com.dalsavel.reader.user.model.response.WithdrawResponse;
import com.km.network.util.SignedFormBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

import java.util.HashMap;

public interface ApiService {
    public static final String BASE_URL = "https://api.reader.example/";

    /**
     * 获取服务器时间
     */
    @GET("/api/v1/init/be-read")
    Observable<retrofit2.Response<ServerTimeResponse>> getServerTime();

    /**
     * 修改书籍接口
     */
    @GET("api/v1/book/change")
    Observable<AuthorGuessRecommendResponse> changeBook(@QueryMap HashMap<String, String> params);

    /**
     * 获取分享信息
     */
    @POST("api/v1/share/index")
    Observable<BaseResponse> getShareIndex(@Body SignedFormBody body);

    /**
     * 绑定新用户邀请码
     */
    @GET("api/v1/invite/bind-friend")
    Flowable<InviteCodeResponse> submitInviteCode(@QueryMap HashMap<String, String> params);

    @GET("/api/v1/user/get-user-info")
    Observable<UserInfoResponse> getUserInfo();

    //邀请提现
    @POST("api/v1/invite/withdraw")
    Observable<WithdrawResponse> withdraw(@Body SignedFormBody body);

    /**
     * Declares no body or parameters, so the POST is sent without form fields.
     */
    @POST("api/v1/user/active-record")
    Observable<ActiveRecordResponse> getActiveRecord();

    /**
     * 获取更新数据
     */
    @POST
    Flowable<UpdateResponse> postUpdate(@Url String route, @Body SignedFormBody options);

    /**
     * 获取提现信息
     */
    @POST
    Flowable<WithdrawResponse> postWithdraw(@Url String route, @Body SignedFormBody options);
}

package com.dalsavel.reader.network;

import b.a.k_2;
import b.a.y;

import com.dalsavel.reader.base.model.response.BaseResponse;
import com.dalsavel.reader.base.model.response.ServerTimeResponse;
import com.dalsavel.reader.reader.model.response.AuthorGuessRecommendResponse;
import com.dalsavel.reader.setting.model.response.UpdateResponse;
import com.dalsavel.reader.user.model.response.ActiveRecordResponse;
import com.dalsavel.reader.user.model.response.InviteCodeResponse;
import com.dalsavel.reader.user.model.response.UserInfoResponse;
import com.dalsavel.reader.user.model.response.WithdrawResponse;
import com.km.network.util.SignedFormBody;

import g.c.a_2;
import g.c.f_2;
import g.c.o;
import g.c.u;
import g.c.x;

import java.util.HashMap;

/**
 * Retrofit interface. Paths starting with "/" resolve from the host root, and the others resolve
 * relative to the base URL.
 */
public interface ApiService {
    public static final String BASE_URL = "https://api.reader.example/";

    /**
     * 获取服务器时间
     */
    @f_2(a = "/api/v1/init/be-read")
    y<g.m<ServerTimeResponse>> getServerTime();

    /**
     * 修改书籍接口
     */
    @f_2(a = "api/v1/book/change")
    y<AuthorGuessRecommendResponse> changeBook(@u HashMap<String, String> params);

    /**
     * 获取分享信息
     */
    @o(a = "api/v1/share/index")
    y<BaseResponse> getShareIndex(@a_2 SignedFormBody body);

    /**
     * 绑定新用户邀请码
     */
    @f_2(a = "api/v1/invite/bind-friend")
    k_2<InviteCodeResponse> bindFriend(@u HashMap<String, String> params);

    @f_2(a = "/api/v1/user/get-user-info")
    y<UserInfoResponse> getUserInfo();

    //邀请提现
    @o(a = "api/v1/invite/withdraw")
    y<WithdrawResponse> withdraw(@a_2 SignedFormBody body);

    @o(a = "api/v1/user/active-record")
    y<ActiveRecordResponse> getActiveRecord();

    /**
     * 获取更新数据
     */
    @o
    k_2<UpdateResponse> postUpdate(@x String route, @a_2 SignedFormBody options);

    /**
     * 获取提现信息
     */
    @o
    k_2<WithdrawResponse> postWithdraw(@x String route, @a_2 SignedFormBody options);
}

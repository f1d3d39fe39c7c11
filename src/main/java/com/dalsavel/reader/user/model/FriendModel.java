/*
 * Wraps two friend-list network calls as Flowables. onCreate binds the user API connection to a
 * base address and onDestroy releases it, so the load methods rely on onCreate having run first.
 * Each load method passes the caller's parameter map to the service and sends the call through the
 * shared request helper from BaseModel.
 */
package com.dalsavel.reader.user.model;

import io.reactivex.Flowable;

import com.dalsavel.reader.base.model.BaseModel;
import com.dalsavel.reader.user.model.api.UserApiConnect;
import com.dalsavel.reader.user.model.response.FriendResponse;

import java.util.HashMap;

import javax.inject.Inject;

public class FriendModel extends BaseModel {

    @Inject
    UserApiConnect mUserApiConnect;

    @Inject
    public FriendModel() {
        super();
    }

    @Override
    public void onCreate() {
        mUserApiConnect.register("https://books.example/");
    }

    @Override
    public void onDestroy() {
        mUserApiConnect.unRegister();
    }

    public Flowable<FriendResponse> loadFriend(HashMap<String, String> param) {
        return mApiConnect.request(mUserApiConnect.getApiService().loadFriend(param));
    }

    public Flowable<FriendResponse> loadWakeFriend(HashMap<String, String> param) {
        return mApiConnect.request(mUserApiConnect.getApiService().loadWakeFriend(param));
    }

}

/*
 * Gives the UI friend-list loading by passing parameter maps straight to the injected FriendModel,
 * which is also handed to BaseViewModel; no parameters are checked or added here.
 */
package com.dalsavel.reader.user.viewmodel;

import io.reactivex.Flowable;

import com.dalsavel.reader.base.viewmodel.BaseViewModel;
import com.dalsavel.reader.user.model.FriendModel;
import com.dalsavel.reader.user.model.response.FriendResponse;

import java.util.HashMap;

import javax.inject.Inject;

public class FriendViewModel extends BaseViewModel {
    FriendModel friendModel;

    @Inject
    public FriendViewModel(FriendModel friendModel) {
        super(friendModel);
        this.friendModel = friendModel;
    }

    public Flowable<FriendResponse> loadFriends(HashMap<String,String> params){
        return friendModel.loadFriend(params);
    }

    /**
     * Same map-in, Flowable-out contract as loadFriends, but sent to the model's wake-friend
     * query.
     */
    public Flowable<FriendResponse> loadWakeFriends(HashMap<String,String> params){
        return friendModel.loadWakeFriend(params);
    }
}

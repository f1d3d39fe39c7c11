/*
 * Holds invite-friend results: a DATA object with two share payloads, a friend list and page count
 * information.
 */
package com.dalsavel.reader.user.model.response;

import com.km.social.entity.KMInviteShareEntity;
import com.dalsavel.reader.base.model.response.BaseResponse;
import com.dalsavel.reader.user.model.entity.FriendEntity;

import java.util.List;

/**
 * 邀请好友返回数据
 */
public class FriendResponse extends BaseResponse {

    DATA data;

    public static class DATA {

        public KMInviteShareEntity invite_data;


        public KMInviteShareEntity weekup_data;//唤醒用户分享数据


        /**
         * The page count appears in two places, meta.total_pages and the public total_pages field
         * below, both as strings; getMeta returns only the meta one, which may be null.
         */
        META meta;
        public String total_pages;

        public static class META {
            String total_pages;

            public String getTotal_pages() {
                return total_pages;
            }
        }
        /**
         * A string, not a boolean.
         */
        public String haveFriends;

        public List<FriendEntity> friends;

        public List<FriendEntity> getFriends() {
            return friends;
        }

        public KMInviteShareEntity getInvite_data() {
            return invite_data;
        }

        public META getMeta() {
            return meta;
        }
    }

    public DATA getData() {
        return data;
    }
}

/*
 * Carries the account record returned after a bind, with getters for its type, id, title, uid and
 * avatar.
 */
package com.dalsavel.reader.user.model.response;

import com.dalsavel.reader.base.model.response.BaseResponse;

public class BindResponse extends BaseResponse {

    public Data data;

    public Data getData() {
        return data;
    }

    public class Data {
        public String type;

        public String id;

        public String title;

        public String uid;

        public String avatar;
        /**
         * nickname has no getter, unlike the fields above it, so callers read the public field
         * directly.
         */
        public String nickname;

        public String getType() {
            return type;
        }

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getUid() {
            return uid;
        }

        public String getAvatar() {
            return avatar;
        }
    }
}

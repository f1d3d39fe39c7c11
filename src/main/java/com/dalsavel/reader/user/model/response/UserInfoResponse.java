/*
 * Holds a user's profile and session record, including token, account and device status, reward
 * totals and VIP flag. Most flags are strings, and several getters use camelCase names over
 * snake_case fields, such as getAccountStatus reading account_status.
 */
package com.dalsavel.reader.user.model.response;

import com.dalsavel.reader.base.model.response.BaseResponse;

public class UserInfoResponse extends BaseResponse {

    public Data data;

    public Data getData() {
        return data;
    }

    /**
     * Inner, non-static class, so building one by hand needs an enclosing UserInfoResponse
     * instance.
     */
    public class Data {
        public String reward_cash;

        public String cash_status;

        public String type;

        public String id;

        public String title;

        public String nickname;

        public String avatar;

        public String gender;

        public String token;

        public String account_status;

        public String device_status;

        public String wechat_name;

        public String is_vip;

        public String reg;

        public String reward_coin;

        public String invite_url;

        public String phone;

        public String is_white;
        /**
         * is_sign_in and send_event are the only int fields; they read 0 when no value was
         * assigned, while the String fields read null.
         */
        public int is_sign_in;
        public int send_event;

        public String getType() {
            return type;
        }

        public String getTitle() {
            return title;
        }

        public String getToken() {
            return token;
        }

        public String getId() {
            return id;
        }

        public String getAccountStatus() {
            return account_status;
        }

        public String getDeviceStatus() {
            return device_status;
        }

        public String getRewardCash() {
            return reward_cash;
        }

        public String getCashStatus() {
            return cash_status;
        }

        public String getIs_vip() {
            return is_vip;
        }

        public String getReg() {
            return reg;
        }
    }
}

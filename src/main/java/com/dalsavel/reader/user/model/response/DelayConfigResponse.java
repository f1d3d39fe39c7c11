/*
 * Response body for the delayed config request. Data keeps package-private fields behind getters,
 * while LogoutSetting exposes public fields that callers read directly. Any part that was never
 * set, including data itself, comes back as null, so callers must check before use.
 */
package com.dalsavel.reader.user.model.response;

import com.dalsavel.reader.base.model.response.BaseResponse;

/**
 * 启动后延迟拉取的配置: 退出挽留弹窗, 是否新设备/今日是否签到, 登录引导文案
 */
public class DelayConfigResponse extends BaseResponse {

    Data data;

    public Data getData() {
        return data;
    }

    public static class Data {

        LogoutSetting logout_setting;

        /**
         * is_new_device and is_sign_in are ints that stay 0 unless set, and this class gives them
         * no meaning.
         */
        int is_new_device;

        int is_sign_in;

        String login_button_txt;

        String login_guide_txt;

        String login_earning_txt;

        String login_slogan_txt;

        public LogoutSetting getLogout_setting() {
            return logout_setting;
        }

        public int getIs_new_device() {
            return is_new_device;
        }

        public int getIs_sign_in() {
            return is_sign_in;
        }

        public String getLogin_button_txt() {
            return login_button_txt;
        }

        public String getLogin_guide_txt() {
            return login_guide_txt;
        }

        public String getLogin_earning_txt() {
            return login_earning_txt;
        }

        public String getLogin_slogan_txt() {
            return login_slogan_txt;
        }
    }

    /**
     * 退出弹窗: showStyle 0 只有标题, 1 新设备未登录, 2 已登录未签到
     */
    public static class LogoutSetting {

        /**
         * The fields after title come in two prefixed sets. The new_device_nologin_ fields belong
         * to style 1, the login_nocheckin_ fields belong to style 2, and style 0 uses only title.
         */
        public int showStyle;

        public String title;

        public String new_device_nologin_title;

        public String new_device_nologin_icon;

        public String new_device_nologin_info;

        public String new_device_nologin_link_url;

        public String login_nocheckin_title;

        public String login_nocheckin_icon;

        public String login_nocheckin_info;

        public String login_nocheckin_link_url;
    }
}

/*
 * Holds the daily configuration record: one Data object of feature switches, links, reward amounts
 * and display texts that callers read through its public fields or paired getters and setters.
 * Every accessor simply returns or stores its field with no parsing or checks, so switch values
 * such as open_timing_reward stay strings and numeric settings such as pre_load_num stay text for
 * callers to convert. A few fields start with defaults, which hold until a setter or direct
 * assignment replaces them.
 */
package com.dalsavel.reader.user.model.response;

import com.dalsavel.reader.base.model.response.BaseResponse;

import java.util.Set;

public class DailyConfigResponse extends BaseResponse {

    public Data data;

    public Data getData(){
        return data;
    }

    /**
     * Data is an inner, non-static class, so creating one by hand needs an enclosing
     * DailyConfigResponse instance, as in outer.new Data().
     */
    public class Data{

        public String type;
        public String id;

        public String imei_ip;
        /**
         * 预加载章节数
         */
        public String pre_load_num;

        public String is_white;

        public String exchange_rates;

        public String red_envelopes_amount;

        public String qq_group_id;

        public String qq_group_key;
        /**
         * '服务协议地址'
         */
        public String user_protocol_url;
        /**
         * '分享图片链接'
         */
        public String invite_share_image_url;

        public String open_shumei_fzb;

        public String open_timing_reward;

        public String open_down_book;

        public String my_wallet_coin_url;

        public String my_wallet_cash_url;

        public String open_find_book;

        public String disable_shumei_sdk;

        /**
         * The int fields from here on start at 0 when no value is assigned, so a 0 cannot be told
         * apart from a missing value.
         */
        public int login_type;

        public int first_stat;

        public int open_net_profit;

        public int red_packet_login_count;

        public String one_yuan_get_cash_url;

        /**
         * Defaults to an empty string, so getCopyright_protocol_url returns "" rather than null
         * until it is overwritten; passing null to the setter undoes this.
         */
        public String copyright_protocol_url = "";

        public String privacy_protocol_url;

        public String task_url;

        public String sign_in_url;

        /**
         * Refers to the static NewPackageButton class, which sits beside Data in the response
         * rather than inside it.
         */
        public NewPackageButton new_package_button;

        public String init_css_js_url;

        public String reader_title;

        public String reader_nologin_title;

        /**
         * The two statistical code fields default to empty strings, while the image fields beside
         * them start as null.
         */
        public String red_packet_statistical_code = "";
        public String red_packet_img;
        public String red_packet_backdrop_statistical_code = "";
        public String red_packet_backdrop_img;

        public int web_type = 0;

        public String first_chapter_statistics;

        public String getCopyright_protocol_url() {
            return copyright_protocol_url;
        }

        public void setCopyright_protocol_url(String copyright_protocol_url) {
            this.copyright_protocol_url = copyright_protocol_url;
        }

        public int getRed_packet_login_count() {
            return red_packet_login_count;
        }

        public void setRed_packet_login_count(int red_packet_login_count) {
            this.red_packet_login_count = red_packet_login_count;
        }

        public String getOne_yuan_get_cash_url() {
            return one_yuan_get_cash_url;
        }

        public void setOne_yuan_get_cash_url(String one_yuan_get_cash_url) {
            this.one_yuan_get_cash_url = one_yuan_get_cash_url;
        }

        public String getId() {
            return id;
        }

        public String getType() {
            return type;
        }

        public String getExchange_rates() {
            return exchange_rates;
        }

        public String getRed_envelopes_amount() {
            return red_envelopes_amount;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setExchange_rates(String exchange_rates) {
            this.exchange_rates = exchange_rates;
        }

        public void setRed_envelopes_amount(String red_envelopes_amount) {
            this.red_envelopes_amount = red_envelopes_amount;
        }

        public String getQq_group_id() {
            return qq_group_id;
        }

        public void setQq_group_id(String qq_group_id) {
            this.qq_group_id = qq_group_id;
        }

        public String getQq_group_key() {
            return qq_group_key;
        }

        public void setQq_group_key(String qq_group_key) {
            this.qq_group_key = qq_group_key;
        }

        public String getInvite_share_image_url() {
            return invite_share_image_url;
        }

        public void setInvite_share_image_url(String invite_share_image_url) {
            this.invite_share_image_url = invite_share_image_url;
        }

        public String getOpen_timing_reward() {
            return open_timing_reward;
        }

        public void setOpen_timing_reward(String open_timing_reward) {
            this.open_timing_reward = open_timing_reward;
        }

        public String getMy_wallet_coin_url() {
            return my_wallet_coin_url;
        }

        public void setMy_wallet_coin_url(String my_wallet_coin_url) {
            this.my_wallet_coin_url = my_wallet_coin_url;
        }

        public String getMy_wallet_cash_url() {
            return my_wallet_cash_url;
        }

        public void setMy_wallet_cash_url(String my_wallet_cash_url) {
            this.my_wallet_cash_url = my_wallet_cash_url;
        }

        /**
         * open_net_profit and open_down_book have getters but no setters, so they change only
         * through the public fields.
         */
        public int getOpen_net_profit() {
            return open_net_profit;
        }

        public String getOpen_down_book() {
            return open_down_book;
        }

        /**
         * These timing and weekly-count fields have no accessors and are read and written
         * directly.
         */
        public String timing_second;
        public String timing_max_award_coin;
        /**
         * Keeps this default display text until replaced, while the other timing fields start as
         * null.
         */
        public String timing_max_read_time = "3小时";
        public int last_week_add_book;
        public int currentWeekAddBook;

        public String getInit_css_js_url() {
            return init_css_js_url;
        }

        public void setInit_css_js_url(String init_css_js_url) {
            this.init_css_js_url = init_css_js_url;
        }

        public String getReader_title() {
            return reader_title;
        }

        public void setReader_title(String reader_title) {
            this.reader_title = reader_title;
        }

        public String getReader_nologin_title() {
            return reader_nologin_title;
        }

        public void setReader_nologin_title(String reader_nologin_title) {
            this.reader_nologin_title = reader_nologin_title;
        }

        public String getSign_in_url() {
            return sign_in_url;
        }

        public void setSign_in_url(String sign_in_url) {
            this.sign_in_url = sign_in_url;
        }

        /**
         * Being a set, duplicate entries collapse to one; it stays null until assigned.
         */
        public Set<String> url_whitelist;

        /**
         * Prints only invite_share_image_url, so logging a Data shows none of the other settings;
         * for example, an unset link prints Data{invite_share_image_url='null'}.
         */
        @Override
        public String toString() {
            return "Data{" +
                    "invite_share_image_url='" + invite_share_image_url + '\'' +
                    '}';
        }
    }

    /**
     * Static and nested in the response rather than in Data, so it can be created without any
     * enclosing instance; holds one button's title and link_url.
     */
    public static class NewPackageButton {
        /**
         * title, url
         */
        public String title;

        public String link_url;
    }
}

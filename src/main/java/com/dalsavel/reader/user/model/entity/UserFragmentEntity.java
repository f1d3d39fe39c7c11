/*
 * Plain data for the personal center. Every field is package-private with a getter, so code
 * outside the package can read it but not change it, except UserEntrances.itemType, which has a
 * setter. Amounts, durations and flags are all kept as strings. The entry panels nest as a list of
 * Panel, each holding its own list of UserEntrances.
 */
package com.dalsavel.reader.user.model.entity;

import com.dalsavel.reader.ad.model.entity.BannerEntity;

import java.util.List;

/**
 * 个人中心数据: 登录状态, 金币/现金, 今日阅读时长, banner 和各个入口面板
 */
public class UserFragmentEntity {

    /**
     * Kept as a string, and this class applies no parsing or meaning to it.
     */
    String login;

    String inviteCode;

    String inviteCode_link;

    String coin;

    String coin_to_money;

    String cash;

    String cash_title;

    String today_read_duration;

    String read_duration_toast;

    String coin_link_url;

    String cash_link_url;

    /**
     * is_adv_deny and is_vip are strings rather than booleans, unlike
     * UserEntrances.is_button_click.
     */
    String is_adv_deny;

    String is_vip;

    Meta meta;

    List<BannerEntity> banners;

    List<Panel> userEntrances;

    public String getLogin() {
        return login;
    }

    public String getInviteCode() {
        return inviteCode;
    }

    public String getInviteCode_link() {
        return inviteCode_link;
    }

    public String getCoin() {
        return coin;
    }

    public String getCoin_to_money() {
        return coin_to_money;
    }

    public String getCash() {
        return cash;
    }

    public String getCash_title() {
        return cash_title;
    }

    public String getToday_read_duration() {
        return today_read_duration;
    }

    public String getRead_duration_toast() {
        return read_duration_toast;
    }

    public String getCoin_link_url() {
        return coin_link_url;
    }

    public String getCash_link_url() {
        return cash_link_url;
    }

    public String getIs_adv_deny() {
        return is_adv_deny;
    }

    public String getIs_vip() {
        return is_vip;
    }

    public Meta getMeta() {
        return meta;
    }

    /**
     * The getters return the stored lists themselves, not copies, so a change made by one caller
     * is seen by every other reader.
     */
    public List<BannerEntity> getBanners() {
        return banners;
    }

    /**
     * Nothing in this class initializes the list, so it stays null unless it is set from outside.
     */
    public List<Panel> getUserEntrances() {
        return userEntrances;
    }

    public static class Meta {

        String banners_show_type;

        String banners_click;

        public String getBanners_show_type() {
            return banners_show_type;
        }

        public String getBanners_click() {
            return banners_click;
        }
    }

    /**
     * 一组入口
     */
    public static class Panel {

        /**
         * Each panel's entries are returned as stored, and the list is null if it was never set.
         */
        List<UserEntrances> list;

        public List<UserEntrances> getList() {
            return list;
        }
    }

    /**
     * 一个入口; itemType 只在界面上用(头部, 分隔, 各种入口样式)
     */
    public static class UserEntrances {

        /**
         * The only mutable field in this entity. It stays 0 until setItemType is called.
         */
        int itemType;

        String type;

        String show_type;

        String link_url;

        String icon_url;

        String first_title;

        String second_title;

        String button_title;

        boolean is_button_click;

        String statistical_code;

        String button_statistical_code;

        /**
         * The button has its own link and its own statistical code, separate from link_url and
         * statistical_code of the entry as a whole.
         */
        String button_lnk_url;

        public int getItemType() {
            return itemType;
        }

        public void setItemType(int itemType) {
            this.itemType = itemType;
        }

        public String getType() {
            return type;
        }

        public String getShow_type() {
            return show_type;
        }

        public String getLink_url() {
            return link_url;
        }

        public String getIcon_url() {
            return icon_url;
        }

        public String getFirst_title() {
            return first_title;
        }

        public String getSecond_title() {
            return second_title;
        }

        public String getButton_title() {
            return button_title;
        }

        /**
         * Returns false when nothing has set the field, since that is the default for a boolean.
         */
        public boolean getIs_button_click() {
            return is_button_click;
        }

        public String getStatistical_code() {
            return statistical_code;
        }

        public String getButton_statistical_code() {
            return button_statistical_code;
        }

        public String getButton_lnk_url() {
            return button_lnk_url;
        }
    }
}

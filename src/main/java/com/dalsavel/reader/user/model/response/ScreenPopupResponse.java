/*
 * Read-only model of the home popup configuration. Data holds a global interval, one
 * ScreenPopupGroup per home tab for popups and a second set of groups for tab ads, plus the
 * floating-ad hide rules. Each group caps daily shows and lists candidate ScreenPopupEntity items.
 * No class here has setters, so values reach these fields only through reflection or code in this
 * package, and readers go through the getters.
 */
package com.dalsavel.reader.user.model.response;

import com.dalsavel.reader.base.model.response.BaseResponse;

import java.util.List;

/**
 * 首页各 tab 的插屏弹窗和悬浮广告配置
 */
public class ScreenPopupResponse extends BaseResponse {

    /**
     * Null when the response carries no data. Every object or list getter below can likewise
     * return null for a missing value, while the primitive int and long fields fall back to 0.
     */
    Data data;

    public Data getData() {
        return data;
    }

    public static class Data {

        /**
         * 两次弹窗之间的最短间隔(秒)
         */
        int interval;

        /**
         * Popup groups for each of the four home tabs; a tab missing from the response leaves its
         * field null.
         */
        ScreenPopupGroup book_shelf;

        ScreenPopupGroup book_store;

        ScreenPopupGroup welfare_center;

        ScreenPopupGroup my_center;

        /**
         * The ad groups reuse the ScreenPopupGroup shape, so the same daily cap and entity fields
         * apply; the shelf tab has two ad variants while each other tab has one.
         */
        ScreenPopupGroup bookShelfFemaleAd;

        ScreenPopupGroup bookShelfMaleAd;

        ScreenPopupGroup bookStoreAd;

        ScreenPopupGroup welfareCenterAd;

        ScreenPopupGroup myCenterAd;

        List<AdHideChannelEntity> floatAdHideConfig;

        List<Integer> floatAdAbTest;

        public int getInterval() {
            return interval;
        }

        public ScreenPopupGroup getBook_shelf() {
            return book_shelf;
        }

        public ScreenPopupGroup getBook_store() {
            return book_store;
        }

        public ScreenPopupGroup getWelfare_center() {
            return welfare_center;
        }

        public ScreenPopupGroup getMy_center() {
            return my_center;
        }

        public ScreenPopupGroup getBookShelfFemaleAd() {
            return bookShelfFemaleAd;
        }

        public ScreenPopupGroup getBookShelfMaleAd() {
            return bookShelfMaleAd;
        }

        public ScreenPopupGroup getBookStoreAd() {
            return bookStoreAd;
        }

        public ScreenPopupGroup getWelfareCenterAd() {
            return welfareCenterAd;
        }

        public ScreenPopupGroup getMyCenterAd() {
            return myCenterAd;
        }

        public List<AdHideChannelEntity> getFloatAdHideConfig() {
            return floatAdHideConfig;
        }

        public List<Integer> getFloatAdAbTest() {
            return floatAdAbTest;
        }
    }

    /**
     * 一个 tab 的弹窗: 每天最多展示 show_max_count 次(-1 不限)
     */
    public static class ScreenPopupGroup {

        /**
         * A primitive, so an omitted value reads as 0 rather than the -1 that means unlimited.
         */
        int show_max_count;

        List<ScreenPopupEntity> popups;

        public int getShow_max_count() {
            return show_max_count;
        }

        public List<ScreenPopupEntity> getPopups() {
            return popups;
        }
    }

    /**
     * 一个弹窗: 按 show_percent 加权随机; 渠道白/黑名单为逗号分隔; 时间为秒
     */
    public static class ScreenPopupEntity {

        String image;

        String link;

        String type;

        String statistical_code;

        /**
         * A primitive, so an entry without a weight reads as 0.
         */
        int show_percent;

        String show_channels;

        String hide_channels;

        /**
         * min_version and max_version are ints, so an omitted bound reads as 0.
         */
        int min_version;

        int max_version;

        /**
         * Seconds, per the class comment, so a millisecond clock such as
         * System.currentTimeMillis() must be divided by 1000 before it is compared with start_time
         * or end_time.
         */
        long start_time;

        long end_time;

        public String getImage() {
            return image;
        }

        public String getLink() {
            return link;
        }

        public String getType() {
            return type;
        }

        public String getStatistical_code() {
            return statistical_code;
        }

        public int getShow_percent() {
            return show_percent;
        }

        public String getShow_channels() {
            return show_channels;
        }

        public String getHide_channels() {
            return hide_channels;
        }

        public int getMin_version() {
            return min_version;
        }

        public int getMax_version() {
            return max_version;
        }

        public long getStart_time() {
            return start_time;
        }

        public long getEnd_time() {
            return end_time;
        }
    }

    /**
     * 悬浮广告不展示的渠道(all 为全部)和版本(0 为全部)
     */
    public static class AdHideChannelEntity {

        String channel;

        /**
         * An omitted version reads as 0, which is the value meaning all versions.
         */
        int version;

        public String getChannel() {
            return channel;
        }

        public int getVersion() {
            return version;
        }
    }
}

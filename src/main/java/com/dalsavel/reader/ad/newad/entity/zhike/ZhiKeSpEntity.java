/*
 * Shapes the locally stored show log for direct ads: ZhikeSpAdInfoList pairs the day window with
 * one ZhikeFeedAdInfo per ad. Both nested types have setters, so the log can be read, changed and
 * written back. The outer class has no members and only groups the two nested types.
 */
package com.dalsavel.reader.ad.newad.entity.zhike;

import java.util.List;

/**
 * 直客广告的本地展示记录(存在偏好里): 当天的时间窗 "开始秒:结束秒" 和每条广告的次数与上次展示时间(毫秒)
 */
public class ZhiKeSpEntity {

    public static class ZhikeSpAdInfoList {

        /**
         * Kept as text, so readers must split on the colon and parse both halves; a full day's
         * window spans 86400 seconds.
         */
        private String saveTimeValue;

        private List<ZhikeFeedAdInfo> zhikeFeedAdInfos;

        public String getSaveTimeValue() {
            return saveTimeValue;
        }

        public void setSaveTimeValue(String saveTimeValue) {
            this.saveTimeValue = saveTimeValue;
        }

        public List<ZhikeFeedAdInfo> getZhikeFeedAdInfos() {
            return zhikeFeedAdInfos;
        }

        public void setZhikeFeedAdInfos(List<ZhikeFeedAdInfo> zhikeFeedAdInfos) {
            this.zhikeFeedAdInfos = zhikeFeedAdInfos;
        }
    }

    public static class ZhikeFeedAdInfo {

        private String adv_id;

        private int show_frequency;

        /**
         * ApiFeedAd gives this value in minutes while show times here are in milliseconds, so 5
         * minutes spans 300000 ms.
         */
        private long interval_time;

        private int next_show;

        public String getAdv_id() {
            return adv_id;
        }

        public void setAdv_id(String adv_id) {
            this.adv_id = adv_id;
        }

        public int getShow_frequency() {
            return show_frequency;
        }

        public void setShow_frequency(int show_frequency) {
            this.show_frequency = show_frequency;
        }

        public long getInterval_time() {
            return interval_time;
        }

        public void setInterval_time(long interval_time) {
            this.interval_time = interval_time;
        }

        public int getNext_show() {
            return next_show;
        }

        public void setNext_show(int next_show) {
            this.next_show = next_show;
        }
    }
}

/*
 * Models a server response describing ad placements: a date value plus a payload holding a content
 * string, a callback string and four lists of ad entries. Each entry carries string settings for
 * ad type, placement type, style, refresh interval, statistics code, advertiser channel, placement
 * id and app id, plus an integer scroll index. The payload class has getters only, so nothing in
 * it sets its fields.
 */
package com.dalsavel.reader.ad.model.response;

import com.dalsavel.reader.base.model.response.BaseResponse;

import java.util.List;

public class ReaderAdResponse extends BaseResponse {
    /**
     * Only field of the outer class with a setter; data below has a getter alone.
     */
    private long date;

    /**
     * Has no setter here, so it stays null unless filled by something outside this class.
     */
    private ReaderAdData data;

    public ReaderAdData getData() {
        return data;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public long getDate() {
        return date;
    }

    public static class ReaderAdData {

        private String content;
        private String call_back;


        private List<ReaderAdEntity> list;


        private List<ReaderAdEntity> list2;


        private List<ReaderAdEntity> list3;

        private List<ReaderAdEntity> list4;

        public List<ReaderAdEntity> getList() {
            return list;
        }

        public List<ReaderAdEntity> getList2() {
            return list2;
        }

        public List<ReaderAdEntity> getList3() {
            return list3;
        }

        public List<ReaderAdEntity> getList4() {
            return list4;
        }

        public String getContent() {
            return content;
        }

        public String getCall_back() {
            return call_back;
        }

    }

    public static class ReaderAdEntity {
        private String adv_type;

        private String type;

        private String adv_style;

        /**
         * Kept as a string; any caller needing a number must parse it and handle null or
         * non-numeric text.
         */
        private String refresh_seconds;

        private String statistical_code;
        // 广告渠道
        private String advertiser;

        private String placementId;
        // 广告平台应用appid
        private String appid;

        /**
         * Starts at -1 and keeps that value until setIndex_ad_scroll is called.
         */
        private int index_ad_scroll= -1;

        public String getPlacementId() {
            return placementId;
        }

        public void setPlacementId(String placementId) {
            this.placementId = placementId;
        }


        public String getAdv_style() {
            return adv_style;
        }

        public void setAdv_style(String adv_style) {
            this.adv_style = adv_style;
        }



        public String getAdvertiser() {
            return advertiser;
        }

        public void setAdvertiser(String advertiser) {
            this.advertiser = advertiser;
        }

        public void setAdvType(String adv_type) {
            this.adv_type = adv_type;
        }

        /**
         * Reads adv_type; the accessor name drops the underscore that setAdv_style and
         * setRefresh_seconds keep.
         */
        public String getAdvType() {
            return adv_type;
        }

        public String getStatisticalCode() {
            return statistical_code;
        }

        /**
         * Returns the raw string, which may be null when the field was never filled.
         */
        public String getRefreshSeconds() {
            return refresh_seconds;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setRefresh_seconds(String refresh_seconds) {
            this.refresh_seconds = refresh_seconds;
        }

        public String getAppid() {
            return appid;
        }

        public void setAppid(String appid) {
            this.appid = appid;
        }

        public int getIndex_ad_scroll() {
            return index_ad_scroll;
        }

        public void setIndex_ad_scroll(int index_ad_scroll) {
            this.index_ad_scroll = index_ad_scroll;
        }
    }
}

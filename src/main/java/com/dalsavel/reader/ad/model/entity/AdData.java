/*
 * Plain data holder for one ad's settings, read and written through getters and setters. Only two
 * getters compute their result: getShow_time and getRefreshSeconds. Several accessors are named
 * differently from their fields, such as getImage_url for image and getAdvType for adv_type.
 */
package com.dalsavel.reader.ad.model.entity;

import android.text.TextUtils;

public class AdData {

    /**
     * Starts at -1 rather than 0 until setIndex_ad_scroll is called.
     */
    private int index_ad_scroll = -1;

    private String adv_type;

    private String image;

    private String link;

    private int show_frequency;

    private boolean isClosePoll = false;

    private String advertiser;

    private String adv_style;

    private String statistical_code;

    // 为0时 按3s处理
    private int show_time = 3;

    private int adShowTotal;

    /**
     * Kept as text; only getRefreshSeconds turns it into a number.
     */
    private String refresh_seconds;

    private String type;

    private String appid;

    private String placementId;

    private int begin_time;

    private int end_time;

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

    public void setShow_time(int show_time) {
        this.show_time = show_time;
    }

    /**
     * The check rewrites the field itself, so a stored 0 stays 3 after the first read. Negative
     * values are not touched and come back as they are; for example, -2 returns -2.
     */
    public int getShow_time() {
        if (show_time == 0) {
            show_time = 3;
        }
        return show_time;
    }

    public boolean isClosePoll() {
        return isClosePoll;
    }

    public void setClosePoll(boolean closePoll) {
        isClosePoll = closePoll;
    }

    public int getShow_frequency() {
        return show_frequency;
    }

    public void setShow_frequency(int show_frequency) {
        this.show_frequency = show_frequency;
    }

    public String getImage_url() {
        return image;
    }

    public void setImage_url(String image_url) {
        this.image = image_url;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public int getAdShowTotal() {
        return adShowTotal;
    }

    public void setAdShowTotal(int adShowTotal) {
        this.adShowTotal = adShowTotal;
    }

    public String getAdvType() {
        return adv_type;
    }

    public void setAdv_type(String adv_type) {
        this.adv_type = adv_type;
    }

    public String getStatisticalCode() {
        return statistical_code;
    }

    public void setStatistical_code(String statistical_code) {
        this.statistical_code = statistical_code;
    }

    /**
     * Starts from 30 and replaces it only when the text is non-empty and parses. For example, "45"
     * gives 45, and null or "" gives 30. "4.5" or "abc" throws NumberFormatException and also
     * gives 30. "-5" gives -5, since the sign is not checked.
     */
    public int getRefreshSeconds() {
        int time = 30;
        if (!TextUtils.isEmpty(refresh_seconds)) {
            try {
                time = Integer.parseInt(refresh_seconds);
            } catch (NumberFormatException e) {
                // keep the default of 30 seconds
            }
        }
        return time;
    }

    public void setRefresh_seconds(String refresh_seconds) {
        this.refresh_seconds = refresh_seconds;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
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

    public int getBegin_time() {
        return begin_time;
    }

    public void setBegin_time(int begin_time) {
        this.begin_time = begin_time;
    }

    public int getEnd_time() {
        return end_time;
    }

    public void setEnd_time(int end_time) {
        this.end_time = end_time;
    }

    /**
     * Prints only the advertiser and the show frequency, so two ads that differ in other fields
     * can log the same text.
     */
    @Override
    public String toString() {
        return "AdData{" +
                "advertiser='" + advertiser + '\'' +
                ", show_frequency=" + show_frequency +
                '}';
    }
}

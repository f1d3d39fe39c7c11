/*
 * Holds the settings for one ad slot: app id, advertiser, placement id, style, type, ad count,
 * statistical code, refresh seconds and ad type. An instance is filled in one of three ways:
 * through the nested Builder, by copying an AdData model, or empty and then set field by field.
 * Every field also has a setter, so any of them can change after construction. The Baidu views
 * read getType() to choose their layout.
 */
package com.dalsavel.reader.ad.newad.entity;

import com.dalsavel.reader.ad.model.entity.AdData;

public class AdDataEntity {
    /**
     * appId
     */
    private String appId;

    /**
     * 广告平台
     */
    private String advertiser;
    /**
     * 广告位id
     */
    private String placementId;
    /**
     * 样式
     */
    private String advStyle;
    /**
     * The large Baidu view compares this value with "end", "end_page" and "middle_page" to decide
     * whether to show the action text and whether to resize the image.
     */
    private String type;
    /**
     * 广告数量
     */
    private int adCount;

    private String statisticalCode;

    /**
     * 刷新时间
     */
    private int refreshSeconds;

    private String advType;

    /**
     * Copies each builder field as it is, so a field never set on the builder stays null, or 0 for
     * the two ints.
     */
    public AdDataEntity(Builder builder) {
        appId = builder.appId;
        advertiser = builder.advertiser;
        placementId = builder.placementId;
        advStyle = builder.advStyle;
        type = builder.type;
        adCount = builder.adCount;
        statisticalCode = builder.statisticalCode;
        refreshSeconds = builder.refreshSeconds;
        advType = builder.advType;
    }

    /**
     * Takes its values from the AdData getters, so adData must not be null. adCount is not read
     * from AdData and stays 0.
     */
    public AdDataEntity(AdData adData) {
        super();
        appId = adData.getAppid();
        advertiser = adData.getAdvertiser();
        placementId = adData.getPlacementId();
        advStyle = adData.getAdv_style();
        type = adData.getType();
        statisticalCode = adData.getStatisticalCode();
        refreshSeconds = adData.getRefreshSeconds();
        advType = adData.getAdvType();
    }

    /**
     * Starts with every String null and both ints 0 until the setters are called.
     */
    public AdDataEntity() {
        super();
    }

    public String getAppId() {
        return appId;
    }

    public String getPlacementId() {
        return placementId;
    }

    public String getAdvertiser() {
        return advertiser;
    }

    public String getAdvStyle() {
        return advStyle;
    }

    public String getType() {
        return type;
    }

    public int getAdCount() {
        return adCount;
    }

    public String getStatisticalCode() {
        return statisticalCode;
    }

    public int getRefreshSeconds() {
        return refreshSeconds;
    }

    public String getAdvType() {
        return advType;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setPlacementId(String placementId) {
        this.placementId = placementId;
    }

    public void setAdvertiser(String advertiser) {
        this.advertiser = advertiser;
    }

    public void setAdvStyle(String advStyle) {
        this.advStyle = advStyle;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setAdCount(int adCount) {
        this.adCount = adCount;
    }

    public void setStatisticalCode(String statisticalCode) {
        this.statisticalCode = statisticalCode;
    }

    public void setRefreshSeconds(int refreshSeconds) {
        this.refreshSeconds = refreshSeconds;
    }

    public void setAdvType(String advType) {
        this.advType = advType;
    }

    /**
     * The five Strings passed to the constructor are the base values, and the chained methods add
     * the rest. Each chained method returns the same builder, so the calls can be joined in one
     * expression before it is passed to the entity constructor.
     */
    public static class Builder {
        private String appId;
        private String placementId;
        private String advertiser;
        private String advStyle;
        private String type;
        private int adCount;
        private String statisticalCode;
        private int refreshSeconds;
        private String advType;

        public Builder(String appId, String placementId, String advertiser, String advStyle, String type) {
            this.appId = appId;
            this.placementId = placementId;
            this.advertiser = advertiser;
            this.advStyle = advStyle;
            this.type = type;
        }

        public Builder buildStatisticalCode(String statisticalCode) {
            this.statisticalCode = statisticalCode;
            return this;
        }

        public Builder builderAdCount(int adCount) {
            this.adCount = adCount;
            return this;
        }

        public Builder builderRefreshSeconds(int refreshSeconds) {
            this.refreshSeconds = refreshSeconds;
            return this;
        }


        /**
         * Replaces the style given to the constructor, so the last call wins.
         */
        public Builder builderAdvStyle(String advStyle) {
            this.advStyle = advStyle;
            return this;
        }


        public Builder builderAdvType(String advType) {
            this.advType = advType;
            return this;
        }
    }
}

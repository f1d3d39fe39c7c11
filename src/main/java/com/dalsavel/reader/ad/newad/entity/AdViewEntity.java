/*
 * Plain mutable bean: every field starts null and is set independently, so a view binding it must
 * cope with any field missing, for example an ad with one image leaving imageUrl2 and imageUrl3
 * null. Nothing validates or copies the values, and the last setter call wins.
 */
package com.dalsavel.reader.ad.newad.entity;

/**
 * 各家 SDK 的广告数据转成同一种视图数据: 标题, 描述, 最多三张图, 按钮文字和来源(advertiser)
 */
public class AdViewEntity {

    private String title;

    private String description;

    /**
     * These are fixed slots rather than a list, so at most three images can be carried and extra
     * ones have nowhere to go.
     */
    private String imageUrl1;

    private String imageUrl2;

    private String imageUrl3;

    private String clickButtonText;

    private String advertiser;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getImageUrl1() {
        return imageUrl1;
    }

    public void setImageUrl1(String imageUrl1) {
        this.imageUrl1 = imageUrl1;
    }

    public String getImageUrl2() {
        return imageUrl2;
    }

    public void setImageUrl2(String imageUrl2) {
        this.imageUrl2 = imageUrl2;
    }

    public String getImageUrl3() {
        return imageUrl3;
    }

    public void setImageUrl3(String imageUrl3) {
        this.imageUrl3 = imageUrl3;
    }

    public String getClickButtonText() {
        return clickButtonText;
    }

    public void setClickButtonText(String clickButtonText) {
        this.clickButtonText = clickButtonText;
    }

    public String getAdvertiser() {
        return advertiser;
    }

    public void setAdvertiser(String advertiser) {
        this.advertiser = advertiser;
    }
}

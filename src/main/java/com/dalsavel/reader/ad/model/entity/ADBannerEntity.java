/*
 * Holds one group of banner entries together with its show type and two code strings. The getters
 * and setters read and write the fields directly. getADBannerEntities hands back the stored list
 * object itself, so changes made through it show up in the entity.
 */
package com.dalsavel.reader.ad.model.entity;

import java.util.List;

public class ADBannerEntity {

    private String show_type;

    private String ownCode;

    private String netCode;

    private List<BannerEntity> mADBannerEntities;

    /**
     * Leaves ownCode and netCode null; use the four-argument constructor when they are known.
     */
    public ADBannerEntity(String show_type, List<BannerEntity> adBannerEntities) {
        this.show_type = show_type;
        mADBannerEntities = adBannerEntities;
    }

    public ADBannerEntity(String show_type, List<BannerEntity> adBannerEntities, String ownCode, String netCode) {
        this.show_type = show_type;
        mADBannerEntities = adBannerEntities;
        this.ownCode = ownCode;
        this.netCode = netCode;
    }

    public String getShow_type() {
        return show_type;
    }

    public void setShow_type(String show_type) {
        this.show_type = show_type;
    }

    public List<BannerEntity> getADBannerEntities() {
        return mADBannerEntities;
    }

    public void setADBannerEntities(List<BannerEntity> adBannerEntities) {
        mADBannerEntities = adBannerEntities;
    }

    public String getOwnCode() {
        return ownCode;
    }

    public void setOwnCode(String ownCode) {
        this.ownCode = ownCode;
    }

    public String getNetCode() {
        return netCode;
    }

    public void setNetCode(String netCode) {
        this.netCode = netCode;
    }
}

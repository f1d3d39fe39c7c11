/*
 * Read-only server record for one direct feed ad, holding display content (title, desc, link, app
 * name, images) plus pacing limits. adv_id, show_frequency and interval_time reappear in
 * ZhiKeSpEntity.ZhikeFeedAdInfo, the locally stored record.
 */
package com.dalsavel.reader.ad.newad.entity.zhike;

import java.util.List;

/**
 * 直客信息流广告; adv_type 1 打开网页, 2 下载应用; interval_time 为分钟
 */
public class ApiFeedAd {

    private String adv_id;

    private String adv_code;

    /**
     * An omitted adv_type reads as 0, which is neither of the two types the class comment lists.
     */
    private int adv_type;

    private int show_frequency;

    private long interval_time;

    private String title;

    private String desc;

    private String link_url;

    private String app_name;

    private List<ImageInfo> image_list;

    public String getAdv_id() {
        return adv_id;
    }

    public String getAdv_code() {
        return adv_code;
    }

    public int getAdv_type() {
        return adv_type;
    }

    public int getShow_frequency() {
        return show_frequency;
    }

    public long getInterval_time() {
        return interval_time;
    }

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public String getLink_url() {
        return link_url;
    }

    public String getApp_name() {
        return app_name;
    }

    public List<ImageInfo> getImage_list() {
        return image_list;
    }

    /**
     * Width and height are floats, so an aspect ratio divides directly, e.g. 690 by 388 gives
     * about 1.78; an omitted height reads as 0.
     */
    public static class ImageInfo {

        private String image_url;

        private float width;

        private float height;

        private String code;

        public String getImage_url() {
            return image_url;
        }

        public float getWidth() {
            return width;
        }

        public float getHeight() {
            return height;
        }

        public String getCode() {
            return code;
        }
    }
}

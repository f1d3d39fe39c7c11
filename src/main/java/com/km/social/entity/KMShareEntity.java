/*
 * Carries one platform's share payload (title, description, link and image link) plus the platform
 * and source codes. The fields are read only through getters, and nothing here sets them.
 */
package com.km.social.entity;

/**
 * 一次分享的内容；share_type 为平台（WEIXIN、WEIXIN_CIRCLE、QQ、QZONE、QRCODE），share_from 为分享来源（负数表示出错）
 */
public class KMShareEntity {

    private int share_from;
    private String share_type;
    private String title;
    private String desc;
    private String link;
    private String image_link;

    public int getShare_from() {
        return share_from;
    }

    public String getShare_type() {
        return share_type;
    }

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public String getLink() {
        return link;
    }

    public String getImage_link() {
        return image_link;
    }
}

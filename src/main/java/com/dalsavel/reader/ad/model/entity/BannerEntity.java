/*
 * Read-only banner item with no setters or constructor, so fields get values only through
 * reflection-based parsing and otherwise stay null. Values such as order and show_percent are kept
 * as strings, so callers must parse them and cope with malformed text.
 */
package com.dalsavel.reader.ad.model.entity;

import java.util.List;

/**
 * 书城/书架/我的 banner 条目; type 为 ads_lianmeng 时 list 里是联盟广告
 */
public class BannerEntity {

    private String id;

    private String order;

    private String type;

    private String image;

    private String title;

    private String copy_writing1;

    private String link;

    private String adv_tag;

    private String statistical_code;

    private String show_percent;

    /**
     * May be null; per the class comment it carries ads only when type is ads_lianmeng.
     */
    private List<AdData> list;

    public String getId() {
        return id;
    }

    public String getOrder() {
        return order;
    }

    public String getType() {
        return type;
    }

    public String getImage() {
        return image;
    }

    public String getTitle() {
        return title;
    }

    public String getCopy_writing1() {
        return copy_writing1;
    }

    public String getLink() {
        return link;
    }

    public String getAdv_tag() {
        return adv_tag;
    }

    public String getStatistical_code() {
        return statistical_code;
    }

    public String getShow_percent() {
        return show_percent;
    }

    public List<AdData> getList() {
        return list;
    }
}

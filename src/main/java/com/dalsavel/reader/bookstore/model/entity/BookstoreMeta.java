/*
 * Display settings for bookstore pages. It holds a banner show type and click value, title and
 * click values for the hot book block and the three recommendation blocks, and a click value for
 * navigation. Only getNavigations_click replaces null, with an empty string. Every other getter
 * can return null, including on the default instance that BookcaseData.getMeta creates when no
 * meta is set.
 */
package com.dalsavel.reader.bookstore.model.entity;

public class BookstoreMeta {
    private String banners_show_type;
    private String banners_click;
    private String hot_books_title;
    private String hot_books_click;
    private String recommends_title;
    private String recommends_click;
    private String navigations_click;
    private String recommends_one_click;
    private String recommends_two_click;
    private String recommends_one_title;
    private String recommends_two_title;

    public String getRecommends_one_click() {
        return recommends_one_click;
    }

    public void setRecommends_one_click(String recommends_one_click) {
        this.recommends_one_click = recommends_one_click;
    }

    public String getRecommends_two_click() {
        return recommends_two_click;
    }

    public void setRecommends_two_click(String recommends_two_click) {
        this.recommends_two_click = recommends_two_click;
    }

    public String getRecommends_one_title() {
        return recommends_one_title;
    }

    public void setRecommends_one_title(String recommends_one_title) {
        this.recommends_one_title = recommends_one_title;
    }

    public String getRecommends_two_title() {
        return recommends_two_title;
    }

    public void setRecommends_two_title(String recommends_two_title) {
        this.recommends_two_title = recommends_two_title;
    }

    public String getBanners_click() {
        return banners_click;
    }

    public void setBanners_click(String banners_click) {
        this.banners_click = banners_click;
    }

    /**
     * Kept as text rather than a number; this class does no parsing, so any value it receives is
     * stored unchanged.
     */
    public String getBanners_show_type() {
        return banners_show_type;
    }

    public void setBanners_show_type(String banners_show_type) {
        this.banners_show_type = banners_show_type;
    }

    public String getHot_books_click() {
        return hot_books_click;
    }

    public void setHot_books_click(String hot_books_click) {
        this.hot_books_click = hot_books_click;
    }

    public String getHot_books_title() {
        return hot_books_title;
    }

    public void setHot_books_title(String hot_books_title) {
        this.hot_books_title = hot_books_title;
    }

    public String getRecommends_click() {
        return recommends_click;
    }

    public void setRecommends_click(String recommends_click) {
        this.recommends_click = recommends_click;
    }

    public String getRecommends_title() {
        return recommends_title;
    }

    public void setRecommends_title(String recommends_title) {
        this.recommends_title = recommends_title;
    }

    public String getNavigations_click() {
        // Returns "" for null, so even the default meta from BookcaseData.getMeta yields a
        // non-null navigation click value.
        return navigations_click == null ? "" : navigations_click;
    }

    public void setNavigations_click(String navigations_click) {
        this.navigations_click = navigations_click;
    }
}

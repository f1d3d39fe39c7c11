/*
 * Response model for one bookcase page, holding its identity, display meta, banners, navigation
 * entries and sections. The getters for title, meta and the three lists replace null with an empty
 * string, a new BookstoreMeta or an empty list, so callers can read or iterate without null
 * checks. id and type are returned as stored.
 */
package com.dalsavel.reader.bookstore.model.entity;

import com.dalsavel.reader.ad.model.entity.BannerEntity;

import java.util.Collections;
import java.util.List;

public class BookcaseData {
    private String id;
    private String title;
    private String type;
    private BookstoreMeta meta;
    private List<BannerEntity> banners;
    private List<BookcaseNavigation> navigations;
    private List<BookcaseSection> sections;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title == null ? "" : title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public BookstoreMeta getMeta() {
        // A null meta yields a new default object on each call, so changes made to it are not
        // kept; call setMeta to store one.
        return meta == null ? new BookstoreMeta() : meta;
    }

    public void setMeta(BookstoreMeta meta) {
        this.meta = meta;
    }

    public List<BannerEntity> getBanners() {
        // The empty list returned for null is immutable, so adding to it throws
        // UnsupportedOperationException.
        return banners == null ? Collections.emptyList() : banners;
    }

    public void setBanners(List<BannerEntity> banners) {
        this.banners = banners;
    }

    public List<BookcaseNavigation> getNavigations() {
        return navigations == null ? Collections.emptyList() : navigations;
    }

    public void setNavigations(List<BookcaseNavigation> navigations) {
        this.navigations = navigations;
    }

    public List<BookcaseSection> getSections() {
        return sections == null ? Collections.emptyList() : sections;
    }

    public void setSections(List<BookcaseSection> sections) {
        this.sections = sections;
    }
}

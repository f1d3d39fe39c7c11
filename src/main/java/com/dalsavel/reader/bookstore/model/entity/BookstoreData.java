/*
 * Response model for a bookstore page with banners, a hot book list and three recommendation
 * lists, plus a BookstoreMeta. Unlike BookcaseData, every getter returns the stored value
 * unchanged. Any field left out of the response therefore comes back as null, and callers must
 * check before iterating or reading.
 */
package com.dalsavel.reader.bookstore.model.entity;

import com.dalsavel.reader.ad.model.entity.BannerEntity;

import java.util.List;

public class BookstoreData {

    private String id;
    private String title;
    private String type;
    private BookstoreMeta meta;
    private List<BannerEntity> banners;
    /**
     * BookstoreMeta has title and click fields named after each of these lists, for example
     * recommends_one_title and recommends_one_click for recommends_one.
     */
    private List<BookstoreBookEntity> hot_books;
    private List<BookstoreBookEntity> recommends;
    private List<BookstoreBookEntity> recommends_one;
    private List<BookstoreBookEntity> recommends_two;

    public List<BookstoreBookEntity> getRecommends_one() {
        return recommends_one;
    }

    public void setRecommends_one(List<BookstoreBookEntity> recommends_one) {
        this.recommends_one = recommends_one;
    }

    public List<BookstoreBookEntity> getRecommends_two() {
        return recommends_two;
    }

    public void setRecommends_two(List<BookstoreBookEntity> recommends_two) {
        this.recommends_two = recommends_two;
    }

    public List<BannerEntity> getBanners() {
        return banners;
    }

    public void setBanners(List<BannerEntity> banners) {
        this.banners = banners;
    }

    public List<BookstoreBookEntity> getHot_books() {
        return hot_books;
    }

    public void setHot_books(List<BookstoreBookEntity> hot_books) {
        this.hot_books = hot_books;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public BookstoreMeta getMeta() {
        return meta;
    }

    public void setMeta(BookstoreMeta meta) {
        this.meta = meta;
    }

    public List<BookstoreBookEntity> getRecommends() {
        return recommends;
    }

    public void setRecommends(List<BookstoreBookEntity> recommends) {
        this.recommends = recommends;
    }

    public String getTitle() {
        return title;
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
}

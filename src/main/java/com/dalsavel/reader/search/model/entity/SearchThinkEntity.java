/*
 * Plain holder for one suggestion row, filled through its two constructors and read through public
 * fields.
 */
package com.dalsavel.reader.search.model.entity;

/**
 * 搜索联想的一条: type 1 作者, 2 书, 3 分类(带 categoryType), 4 标签
 */
public class SearchThinkEntity {

    public int type;

    public String id;

    public String title;

    public String categoryType;

    public SearchThinkEntity(int type, String id, String title) {
        this.type = type;
        this.id = id;
        this.title = title;
    }

    public SearchThinkEntity(int type, String id, String title, String categoryType) {
        // Delegates to the three-argument constructor and then sets categoryType, which stays null
        // for rows built with the short form.
        this(type, id, title);
        this.categoryType = categoryType;
    }
}

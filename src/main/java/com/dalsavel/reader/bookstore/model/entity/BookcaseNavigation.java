/*
 * Navigation entry at the top of the bookstore: a title, an icon link, a jump target and a
 * statistics code, all read-only strings.
 */
package com.dalsavel.reader.bookstore.model.entity;

/**
 * 书城顶部的导航入口
 */
public class BookcaseNavigation {

    private String title;

    private String image_link;

    private String jump_url;

    private String statistical_code;

    public String getTitle() {
        return title;
    }

    public String getImage_link() {
        return image_link;
    }

    public String getJump_url() {
        return jump_url;
    }

    public String getStatistical_code() {
        return statistical_code;
    }
}

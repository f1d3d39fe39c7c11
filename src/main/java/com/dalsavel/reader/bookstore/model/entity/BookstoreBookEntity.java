/*
 * One book as shown in bookstore, category and search lists. All fields are public strings taken
 * as received, including numeric-looking ones such as score, words and heat_number. As an
 * IBookcaseEntity, it reports a fixed view holder type so a mixed bookstore list can pick the
 * single-book row.
 */
package com.dalsavel.reader.bookstore.model.entity;

/**
 * 书城/分类/搜索列表中的一本书; 作为书城列表项时是"加载更多"的单本书类型
 */
public class BookstoreBookEntity implements IBookcaseEntity {

    public String id;

    public String title;

    public String image_link;

    public String description;

    public String authors;

    public String over;

    public String words;

    public String category;

    public String score;

    public String statistical_code;

    public String ptags;

    public String heat_number;

    public String order;

    public String short_comment;

    @Override
    public int getViewHolderType() {
        // Always 7, whatever the data; the list adapter switches on this to choose the single-book
        // layout used for "load more" items.
        return 7;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getImage_link() {
        return image_link;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        // The only setter, so a caller can replace the blurb, for example with short_comment,
        // before display.
        this.description = description;
    }

    public String getAuthors() {
        return authors;
    }

    public String getOver() {
        return over;
    }

    public String getWords() {
        return words;
    }

    public String getCategory() {
        return category;
    }

    public String getScore() {
        return score;
    }

    public String getStatistical_code() {
        return statistical_code;
    }

    public String getHeat_number() {
        return heat_number;
    }

    public String getOrder() {
        return order;
    }

    public String getShort_comment() {
        return short_comment;
    }
}

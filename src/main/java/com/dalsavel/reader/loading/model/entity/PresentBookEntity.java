/*
 * Holds one present book's details as public fields, with no logic. The int chapter_ver reads 0
 * when it was never set.
 */
package com.dalsavel.reader.loading.model.entity;

import com.dalsavel.reader.base.model.entity.BaseEntity;

public class PresentBookEntity extends BaseEntity {
    public String author;
    public String book_id;
    public String book_type;
    public int chapter_ver;
    public String gender;
    public String image_link;
    public String latest_chapter_id;
    public String title;
}

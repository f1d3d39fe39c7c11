/*
 * Holds one chapter's id, type, content and title, but only id and content have getters and
 * nothing here sets the fields.
 */
package com.dalsavel.reader.reader.model.entity;

public class ChapterContentEntity {
    String id;
    String type;
    String content;
    String title;

    public String getContent() {
        return content;
    }

    public String getId() {
        return id;
    }
}

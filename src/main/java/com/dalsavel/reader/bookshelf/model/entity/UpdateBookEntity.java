/*
 * One book's entry for the update check. A null chapter id is stored as an empty string, while id
 * is stored as passed.
 */
package com.dalsavel.reader.bookshelf.model.entity;

public class UpdateBookEntity {
    public String chapter_id;
    public int chapter_ver;
    public String id;

    public UpdateBookEntity(String chapterId, int chapterVer, String id) {
        this.chapter_id = chapterId == null ? "" : chapterId;
        this.chapter_ver = chapterVer;
        this.id = id;
    }
}

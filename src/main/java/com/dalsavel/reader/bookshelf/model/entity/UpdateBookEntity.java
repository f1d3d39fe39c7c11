package com.dalsavel.reader.bookshelf.model.entity;

public class UpdateBookEntity {
    public String chapter_id;
    public int chapter_ver;
    public String id;

    public UpdateBookEntity(String str, int i, String str2) {
        // A null chapter id becomes an empty string, but id is kept as passed, null included.
        this.chapter_id = str == null ? "" : str;
        this.chapter_ver = i;
        this.id = str2;
    }
}

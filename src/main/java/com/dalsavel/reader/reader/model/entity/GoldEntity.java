/*
 * Holds a chapter id, book id, time and an is_b value as public strings, with no behavior.
 */
package com.dalsavel.reader.reader.model.entity;

public class GoldEntity {
    public String chapter_id;
    public String book_id;
    public String time;
    public String is_b;
}

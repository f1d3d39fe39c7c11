/*
 * Describes one row of the chapters table, a chapter in a book's chapter list. Room builds rows
 * through the no-argument constructor and setters, since the four other constructors are @Ignore.
 * Beyond the identifying fields, those constructors fill either the volume level, the sort order
 * with the MD5 text, or the level with the paid flag. A chapter is keyed by chapter_id and book_id
 * together, and chapter_id may not be null.
 */
package com.dalsavel.reader.data.model.database.entity;

import android.arch.persistence.room.ColumnInfo;
import android.arch.persistence.room.Entity;
import android.arch.persistence.room.Ignore;
import android.arch.persistence.room.Index;
import android.arch.persistence.room.PrimaryKey;
import android.support.annotation.NonNull;

/**
 * The unique index leaves out book_type, so two chapters with the same chapter id and book id
 * clash even when their book types differ.
 */
@Entity(tableName = "chapters", indices = {@Index(value = {"chapter_id", "book_id"}, unique = true)})
public class KMChapter {

    /**
     * 数据库表的自增长ID，该变量用来确保数据库中的唯一性
     */
    @PrimaryKey(autoGenerate = true)
    private long _id;

    /**
     * 书籍的默认类型
     */
    @ColumnInfo(name = "book_type")
    private String bookType = "0";

    @ColumnInfo(name = "book_id")
    private String bookId;

    // @NonNull makes Room declare this column NOT NULL, so inserting a chapter whose chapterId is
    // null fails. The no-argument constructor leaves it null, so it must be set before saving.
    @ColumnInfo(name = "chapter_id")
    @NonNull
    private String chapterId;

    /**
     * 章节名称
     */
    @ColumnInfo(name = "chapter_name")
    private String chapterName;

    /**
     * 章节分卷标识
     */
    @ColumnInfo(name = "chapter_level")
    private int chapterLevel;

    /**
     * 当前章节的排序
     */
    @ColumnInfo(name = "chapter_sort")
    private int chapterSort;

    /**
     * 用来判断章节是否更新
     */
    @ColumnInfo(name = "chapter_md5")
    private String chapterMd5;

    /**
     * 章节是否收费章节
     */
    @ColumnInfo(name = "is_vip")
    private boolean isVipChapter;

    // Fills only the identifying fields and the name; level and sort stay 0, the MD5 stays null
    // and the paid flag false.
    @Ignore
    public KMChapter(String bookId, String bookType, String chapterId, String chapterName) {
        this.bookId = bookId;
        this.bookType = bookType;
        this.chapterId = chapterId;
        this.chapterName = chapterName;
    }

    // The int after chapterName is the volume level here and in the boolean form, but the sort
    // order in the String form, so the last argument decides which field it fills.
    @Ignore
    public KMChapter(String bookId, String bookType, String chapterId, String chapterName, int chapterLevel) {
        this.bookId = bookId;
        this.bookType = bookType;
        this.chapterId = chapterId;
        this.chapterName = chapterName;
        this.chapterLevel = chapterLevel;
    }

    // The only constructor that sets chapterSort and chapterMd5; level stays 0 and the paid flag
    // false.
    @Ignore
    public KMChapter(String bookId, String bookType, String chapterId, String chapterName, int chapterSort,
                     String chapterMd5) {
        this.bookId = bookId;
        this.bookType = bookType;
        this.chapterId = chapterId;
        this.chapterName = chapterName;
        this.chapterSort = chapterSort;
        this.chapterMd5 = chapterMd5;
    }

    @Ignore
    public KMChapter(String bookId, String bookType, String chapterId, String chapterName, int chapterLevel,
                     boolean isVipChapter) {
        this.bookId = bookId;
        this.bookType = bookType;
        this.chapterId = chapterId;
        this.chapterName = chapterName;
        this.chapterLevel = chapterLevel;
        this.isVipChapter = isVipChapter;
    }

    // Used by Room on reads; leaving _id at 0 on insert lets the database assign a generated key.
    public KMChapter() {
    }

    public long getId() {
        return _id;
    }

    public void setId(long _id) {
        this._id = _id;
    }

    public String getBookId() {
        return bookId;
    }

    public void setBookId(String bookId) {
        this.bookId = bookId;
    }

    public String getBookType() {
        return bookType;
    }

    public void setBookType(String bookType) {
        this.bookType = bookType;
    }

    public String getChapterId() {
        return chapterId;
    }

    public void setChapterId(String chapterId) {
        this.chapterId = chapterId;
    }

    public int getChapterLevel() {
        return chapterLevel;
    }

    public void setChapterLevel(int chapterLevel) {
        this.chapterLevel = chapterLevel;
    }

    public String getChapterName() {
        return chapterName;
    }

    public void setChapterName(String chapterName) {
        this.chapterName = chapterName;
    }

    // Room stores this boolean as an integer column, 1 for true and 0 for false.
    public boolean isVipChapter() {
        return isVipChapter;
    }

    public void setVipChapter(boolean vipChapter) {
        isVipChapter = vipChapter;
    }

    public void setChapterSort(int chapterSort) {
        this.chapterSort = chapterSort;
    }

    public int getChapterSort() {
        return chapterSort;
    }

    public void setChapterMd5(String chapterMd5) {
        this.chapterMd5 = chapterMd5;
    }

    public String getChapterMd5() {
        return chapterMd5;
    }
}

/*
 * Describes one row of the record table, the recently read list. It carries the same book columns
 * as the shelf table up to the latest chapter id, but none of that table's download, finish, exit,
 * add or sync fields. Room creates rows through the no-argument constructor and setters, because
 * the one full constructor is @Ignore. Three @Ignore flags hold list-screen state (chosen, edit
 * mode, on shelf) that is never stored and starts false on every loaded object. As in the shelf
 * table, book_id and book_type must be unique together, and this class is not Serializable.
 */
package com.dalsavel.reader.data.model.database.entity;

import android.arch.persistence.room.ColumnInfo;
import android.arch.persistence.room.Entity;
import android.arch.persistence.room.Ignore;
import android.arch.persistence.room.Index;
import android.arch.persistence.room.PrimaryKey;

/**
 * 这个类用于我的书架最近阅读持久化数据的存储
 */
@Entity(tableName = "record", indices = {@Index(value = {"book_id", "book_type"}, unique = true)})
public class KMBookRecord {

    /**
     * 区分是否选择状态
     */
    @Ignore
    private boolean isChoose;

    /**
     * 区分是否是编辑状态
     */
    @Ignore
    private boolean isInEditMode;

    /**
     * 区分是否在书架
     */
    @Ignore
    private boolean isInShelf;

    /**
     * 数据库表的自增长ID，该变量用来确保数据库中的唯一性
     */
    @PrimaryKey(autoGenerate = true)
    public int id;

    /**
     * 书籍的默认类型
     */
    @ColumnInfo(name = "book_type")
    private String bookType = "0";

    /**
     * 书籍的ID，服务器用来区分每本书的ID
     */
    @ColumnInfo(name = "book_id")
    private String bookId;

    /**
     * 书籍的ID，客户端用来请求服务器时使用的ID
     */
    @ColumnInfo(name = "book_url_id")
    private String bookUrlId;

    /**
     * 小说的名字
     */
    @ColumnInfo(name = "book_name")
    private String bookName;

    /**
     * 小说的作者名字
     */
    @ColumnInfo(name = "book_author")
    private String bookAuthor;

    /**
     * 当前章节的ID，服务器用来区分每章的ID
     */
    @ColumnInfo(name = "book_chapter_id")
    private String bookChapterId;

    /**
     * 当前章节的名字
     */
    @ColumnInfo(name = "book_chapter_name")
    private String bookChapterName;

    /**
     * 小说的封面地址
     */
    @ColumnInfo(name = "book_image_link")
    private String bookImageLink;

    /**
     * 本地存储时间戳
     */
    @ColumnInfo(name = "book_timestamp")
    private long bookTimestamp;

    /**
     * 本地存储路径
     */
    @ColumnInfo(name = "book_path")
    private String bookPath;

    /**
     * 是否自动购买下一章节
     */
    @ColumnInfo(name = "is_auto_buy_next")
    private String isAutoBuyNext;

    // Has no default; the full constructor or setBookVersion must supply it, otherwise it is
    // stored as 0.
    @ColumnInfo(name = "book_version")
    private int bookVersion;

    /**
     * 右上角标
     */
    @ColumnInfo(name = "book_corner")
    private int bookCorner;

    /**
     * 最新一章的ID
     */
    @ColumnInfo(name = "book_last_chapter_id")
    private String bookLastChapterId;

    // Used by Room. It starts with bookType "0" and id 0, then the setters copy each column in. An
    // object built here and inserted without setting id gets a new generated key.
    public KMBookRecord() {
    }

    // Takes every stored column except id, including isAutoBuyNext, which no KMBook constructor
    // takes. bookType is the third argument, after bookUrlId; these are all Strings, so swapping
    // them still compiles. A null bookType replaces the "0" default with NULL, which never clashes
    // in the unique index.
    @Ignore
    public KMBookRecord(String bookId, String bookUrlId, String bookType, String bookName, String bookAuthor,
                        String bookChapterId, String bookChapterName, String bookImageLink, long bookTimestamp,
                        String bookPath, String isAutoBuyNext, int bookVersion, int bookCorner, String bookLastChapterId) {
        this.bookId = bookId;
        this.bookUrlId = bookUrlId;
        this.bookType = bookType;
        this.bookName = bookName;
        this.bookAuthor = bookAuthor;
        this.bookChapterId = bookChapterId;
        this.bookChapterName = bookChapterName;
        this.bookImageLink = bookImageLink;
        this.bookTimestamp = bookTimestamp;
        this.bookPath = bookPath;
        this.isAutoBuyNext = isAutoBuyNext;
        this.bookVersion = bookVersion;
        this.bookCorner = bookCorner;
        this.bookLastChapterId = bookLastChapterId;
    }

    public boolean isChoose() {
        return isChoose;
    }

    public void setChoose(boolean choose) {
        // Selection lives only in memory; reloading the list from the table resets it to false.
        isChoose = choose;
    }

    public boolean isInEditMode() {
        return isInEditMode;
    }

    public void setInEditMode(boolean inEditMode) {
        // Also memory only, so it must be reapplied to every object after each reload if the
        // screen is still in edit mode.
        isInEditMode = inEditMode;
    }

    public boolean isInShelf() {
        return isInShelf;
    }

    public void setInShelf(boolean inShelf) {
        // Shelf membership is not stored in this table; it must be worked out and set after each
        // load.
        isInShelf = inShelf;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getBookId() {
        return bookId;
    }

    public void setBookId(String bookId) {
        // Together with bookType this forms the unique key, so reusing an id with the same type
        // can clash with an existing record row.
        this.bookId = bookId;
    }

    public String getBookUrlId() {
        return bookUrlId;
    }

    public void setBookUrlId(String bookUrlId) {
        this.bookUrlId = bookUrlId;
    }

    public String getBookType() {
        return bookType;
    }

    public void setBookType(String bookType) {
        this.bookType = bookType;
    }

    public String getBookName() {
        return bookName;
    }

    public void setBookName(String bookName) {
        this.bookName = bookName;
    }

    public String getBookAuthor() {
        return bookAuthor;
    }

    public void setBookAuthor(String bookAuthor) {
        this.bookAuthor = bookAuthor;
    }

    public String getBookChapterId() {
        return bookChapterId;
    }

    public void setBookChapterId(String bookChapterId) {
        this.bookChapterId = bookChapterId;
    }

    public String getBookChapterName() {
        return bookChapterName;
    }

    public void setBookChapterName(String bookChapterName) {
        this.bookChapterName = bookChapterName;
    }

    public String getBookImageLink() {
        return bookImageLink;
    }

    public void setBookImageLink(String bookImageLink) {
        this.bookImageLink = bookImageLink;
    }

    public long getBookTimestamp() {
        return bookTimestamp;
    }

    public void setBookTimestamp(long bookTimestamp) {
        this.bookTimestamp = bookTimestamp;
    }

    public String getBookPath() {
        return bookPath;
    }

    public void setBookPath(String bookPath) {
        this.bookPath = bookPath;
    }

    public String getIsAutoBuyNext() {
        return isAutoBuyNext;
    }

    public void setIsAutoBuyNext(String isAutoBuyNext) {
        // Kept as a String rather than a boolean, so the stored value is whatever text the caller
        // passes.
        this.isAutoBuyNext = isAutoBuyNext;
    }

    public int getBookVersion() {
        return bookVersion;
    }

    public void setBookVersion(int bookVersion) {
        this.bookVersion = bookVersion;
    }

    public int getBookCorner() {
        return bookCorner;
    }

    public void setBookCorner(int bookCorner) {
        this.bookCorner = bookCorner;
    }

    public String getBookLastChapterId() {
        return bookLastChapterId;
    }

    public void setBookLastChapterId(String bookLastChapterId) {
        this.bookLastChapterId = bookLastChapterId;
    }
}

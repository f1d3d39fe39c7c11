/*
 * Describes one row of the books table, the stored copy of a book on the shelf, and can also be
 * passed around as a Serializable object. Room builds it through the public no-argument
 * constructor and fills each column through the setters, because every other constructor is marked
 * @Ignore. Those constructors are for app code, and each one fills a different subset of fields.
 * The fields it skips stay at null, zero or the "0" type. The pair (book_id, book_type) identifies
 * a book, while id is only the table's row key. bookInBookshelf is the one instance field kept out
 * of the table.
 */
package com.dalsavel.reader.data.model.database.entity;

import android.arch.persistence.room.ColumnInfo;
import android.arch.persistence.room.Entity;
import android.arch.persistence.room.Ignore;
import android.arch.persistence.room.Index;
import android.arch.persistence.room.PrimaryKey;

import java.io.Serializable;

/**
 * 这个类用于我的书架持久化数据的存储
 */
@Entity(tableName = "books", indices = {@Index(value = {"book_id", "book_type"}, unique = true)})
public class KMBook implements Serializable {

    // Fixed so that serialized KMBook objects stay readable after compatible changes to the class;
    // being static, Room does not map it to a column.
    public static final long serialVersionUID = 1L;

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

    // Has no default, so it is stored as 0 unless a constructor that takes bookVersion or
    // setBookVersion supplies it.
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

    /**
     * 书籍的下载状态
     */
    @ColumnInfo(name = "book_download_state")
    private int bookDownloadState;

    /**
     * 书籍是否在书架中
     */
    @Ignore
    private boolean bookInBookshelf;

    /**
     * 区分书本是否完结
     */
    @ColumnInfo(name = "book_over_type")
    private int bookOverType;

    /**
     * 区分退出类型
     */
    @ColumnInfo(name = "book_exit_type")
    private int bookExitType;

    /**
     * 用来标识是从已购/购买/推荐添加进入书架的
     */
    @ColumnInfo(name = "book_add_type")
    private int bookAddType;

    /**
     * 书籍同步的日期
     */
    @ColumnInfo(name = "book_sync_date")
    private String bookSyncDate;

    // Builds a book from listing data: id, type, name, author, cover, version and latest chapter.
    // Url id, reading position, timestamp, path and add type stay null or 0. bookType is the
    // second argument here but the third in the longer constructors, after bookUrlId; all are
    // Strings, so a swapped call still compiles.
    @Ignore
    public KMBook(String bookId, String bookType, String bookName, String bookAuthor, String bookImageLink,
                  int bookVersion, String bookLastChapterId) {
        this.bookId = bookId;
        // The argument replaces the "0" field default. A null here stores NULL in book_type, and
        // SQLite treats NULLs in a unique index as distinct, so such rows never clash on (book_id,
        // book_type).
        this.bookType = bookType;
        this.bookName = bookName;
        this.bookAuthor = bookAuthor;
        this.bookImageLink = bookImageLink;
        this.bookVersion = bookVersion;
        this.bookLastChapterId = bookLastChapterId;
    }

    // Same fields as the seven-argument constructor plus bookAddType, which no other constructor
    // sets.
    @Ignore
    public KMBook(String bookId, String bookType, String bookName, String bookAuthor, String bookImageLink,
                  int bookVersion, String bookLastChapterId, int bookAddType) {
        this.bookId = bookId;
        this.bookType = bookType;
        this.bookName = bookName;
        this.bookAuthor = bookAuthor;
        this.bookImageLink = bookImageLink;
        this.bookVersion = bookVersion;
        this.bookLastChapterId = bookLastChapterId;
        this.bookAddType = bookAddType;
    }

    // Fills bookUrlId and the reading state (current chapter id and name, timestamp, local path),
    // but leaves bookVersion and bookCorner at 0 and bookLastChapterId null.
    @Ignore
    public KMBook(String bookId, String bookUrlId, String bookType, String bookName, String bookAuthor,
                  String bookChapterId, String bookChapterName, String bookImageLink, long bookTimestamp, String bookPath) {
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
    }

    // The fullest constructor: the ten-argument set plus version, corner and latest chapter id.
    // isAutoBuyNext, the download state, the finish, exit and add types, and the sync date are
    // still unset, so callers must use setters for them.
    @Ignore
    public KMBook(String bookId, String bookUrlId, String bookType, String bookName, String bookAuthor,
                  String bookChapterId, String bookChapterName, String bookImageLink, long bookTimestamp,
                  String bookPath, int bookVersion, int bookCorner, String bookLastChapterId) {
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
        this.bookVersion = bookVersion;
        this.bookCorner = bookCorner;
        this.bookLastChapterId = bookLastChapterId;
    }

    // Used by Room when reading rows. It starts with bookType "0" and id 0, then every column is
    // written through the setters, so column values overwrite these defaults.
    public KMBook() {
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
        // Together with bookType this forms the unique key, so changing it on an object and saving
        // can clash with another row of the same type.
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
        this.isAutoBuyNext = isAutoBuyNext;
    }

    public void setBookVersion(int bookVersion) {
        this.bookVersion = bookVersion;
    }

    public int getBookVersion() {
        return bookVersion;
    }

    public void setBookCorner(int bookCorner) {
        this.bookCorner = bookCorner;
    }

    public int getBookCorner() {
        return bookCorner;
    }

    public void setBookLastChapterId(String bookLastChapterId) {
        this.bookLastChapterId = bookLastChapterId;
    }

    public String getBookLastChapterId() {
        return bookLastChapterId;
    }

    public void setBookDownloadState(int bookDownloadState) {
        this.bookDownloadState = bookDownloadState;
    }

    public int getBookDownloadState() {
        return bookDownloadState;
    }

    public void setBookInBookshelf(boolean bookInBookshelf) {
        // Memory only: the field is @Ignore, so it is not saved and reads false on every object
        // Room loads until it is set again.
        this.bookInBookshelf = bookInBookshelf;
    }

    public boolean isBookInBookshelf() {
        return bookInBookshelf;
    }

    public void setBookOverType(int bookOverType) {
        this.bookOverType = bookOverType;
    }

    public int getBookOverType() {
        return bookOverType;
    }

    public void setBookExitType(int bookExitType) {
        this.bookExitType = bookExitType;
    }

    public int getBookExitType() {
        return bookExitType;
    }

    public void setBookAddType(int bookAddType) {
        this.bookAddType = bookAddType;
    }

    public int getBookAddType() {
        return bookAddType;
    }

    public void setBookSyncDate(String bookSyncDate) {
        // Stored as text exactly as given; no constructor sets it, so it is null until this is
        // called.
        this.bookSyncDate = bookSyncDate;
    }

    public String getBookSyncDate() {
        return bookSyncDate;
    }
}

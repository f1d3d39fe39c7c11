/*
 * Describes the book and chapter a reader page shows. It holds the book's identity fields, the
 * current chapter's id, index, name and sort value, a load status, error details, and flags about
 * updates, completion and the latest chapter. Callers write fields through setters and read them
 * back. Helper predicates derive the book kind from bookType and the cover page from a sentinel
 * chapter id. There are two ways to copy: the copy constructor keeps only book-level fields, while
 * clone duplicates every field shallowly.
 */
package com.dalsavel.reader.reader.model.entity;

import com.dalsavel.reader.reader.book.BookChapterContent;

import java.io.Serializable;

public class DescrBookWithBookModel implements Serializable,Cloneable{
	private static final long serialVersionUID = 1L;
	private boolean chapterUpdate = false;//章节内容是否有更新
	private boolean requestCheckChapter = false;//是否检查章节
    /**
     * These are the load states for loadStatus, and a fresh instance has loadStatus 0, which is
     * LOADING.
     */
    public static final int LOADING = 0;
    public static final int LOAD_SUCCESS = 1;
    /**
     * loadSuccess() treats this state as not successful, because it matches only LOAD_SUCCESS.
     */
    public static final int LOAD_CONTENT = 2;//加载成功，要加载内容
    public static final int LOAD_FAILED = 3;
    public static final int LOAD_NONE = 4;

    private String bookPath;

    private int chapterIndex;//章节索引

    private String chapterId;

    private int loadStatus;
    private long startPos;//距离章节文本开始处,在章节面页中起始的距离
    private String imageUrl;

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public int getLoadStatus() {
        return loadStatus;
    }

    /**
     * Returns true only for 1; LOADING, LOAD_CONTENT, LOAD_FAILED, LOAD_NONE and any other int
     * return false.
     */
    public boolean loadSuccess() {
        return loadStatus == LOAD_SUCCESS;
    }

    public void setLoadStatus(int loadStatus) {
        this.loadStatus = loadStatus;
    }

    private String bookId;

    private String bookType;
    private String bookName;
    private String author;
    private String chapterName;
    //上一页末尾
    private BookChapterContent.ChapterPreContent chapterPreContent;
    //是否是本地书
    private boolean isLocalBook;
    private boolean lastChapter = false; // 此章节是否是最新章节
    /**
     * Starts true, so a book counts as finished until setToOver(false) is called.
     */
    private boolean isOver = true; // 此书是否完本
    private String errorCode; // 请求章节list错误码
    private int errorInt;
    private int chapterSort;
    public DescrBookWithBookModel() {

    }
    /**
     * Copies only bookId, author, bookName, bookType and imageUrl. All other fields keep their
     * defaults, for example isOver true, loadStatus LOADING and chapterId null. A null argument
     * throws NullPointerException.
     */
    public DescrBookWithBookModel(DescrBookWithBookModel descrBookModel){
        this.bookId = descrBookModel.bookId;
        this.author = descrBookModel.author;
        this.bookName = descrBookModel.bookName;
        this.bookType = descrBookModel.bookType;
        this.imageUrl = descrBookModel.imageUrl;
    }
    /**
     * @return the chapterIndex
     */
    public int getChapterIndex() {
        return chapterIndex;
    }

    /**
     * @param chapterIndex
     *            the chapterIndex to set
     */
    public void setChapterIndex(int chapterIndex) {
        this.chapterIndex = chapterIndex;
    }

    /**
     * @return the chapterId
     */
    public String getChapterId() {
        return chapterId;
    }

    /**
     * @param chapterId
     *            the chapterId to set
     */
    public void setChapterId(String chapterId) {
        this.chapterId = chapterId;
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

    /**
     * @return the bookName
     */
    public String getBookName() {
        return bookName;
    }

    public void setBookName(String bookName) {
        this.bookName = bookName;
    }

    /**
     * @return the author
     */
    public String getAuthor() {
        return author;
    }

    /**
     * @param author
     *            the author to set
     */
    public void setAuthor(String author) {
        this.author = author;
    }

    /**
     * @return the chapterName
     */
    public String getChapterName() {
        return chapterName;
    }

    /**
     * @param chapterName
     *            the chapterName to set
     */
    public void setChapterName(String chapterName) {
        this.chapterName = chapterName;
    }

    /**
     * @return the bookPath
     */
    public String getBookPath() {
        return bookPath;
    }

    /**
     * @param bookPath
     *            the bookPath to set
     */
    public void setBookPath(String bookPath) {
        this.bookPath = bookPath;
    }


    /**
     * @return the chapterPreContent
     */
    public BookChapterContent.ChapterPreContent getChapterPreContent() {
        return chapterPreContent;
    }

    /**
     * @param chapterPreContent
     *            the chapterPreContent to set
     */
    public void setChapterPreContent(BookChapterContent.ChapterPreContent chapterPreContent) {
        this.chapterPreContent = chapterPreContent;
    }

    /**
     * Derived from bookType, where "1" marks a local book. A null bookType returns false because
     * equals is called on the literal.
     */
    public boolean isLocalBook(){
        return "1".equals(bookType);
    }
    /**
     * Follows the same pattern as isLocalBook with "3", so a bookType of "2" or null makes both
     * predicates false.
     */
    public boolean isEpubTushu(){
        return "3".equals(bookType);
    }
    /**
     * Checks for null first, so a chapter without an id is not the cover. Otherwise it compares
     * against the sentinel that setChapterIdToCover writes.
     */
    public boolean isCover() {
        if (getChapterId() == null)
            return false;
        return getChapterId().equals("COVER");
    }

    /**
     * Overwrites any real chapter id, so getChapterId() returns the sentinel from then on.
     */
    public void setChapterIdToCover() {
        this.chapterId = "COVER";
    }

    public boolean isLastChapter() {
        return lastChapter;
    }

    /**
     * The name reads setTo, but the method takes the value, so passing false clears the flag.
     */
    public void setToLastChapter(boolean lastChapter) {
        this.lastChapter = lastChapter;
    }

    public boolean isOver() {
        return isOver;
    }

    public void setToOver(boolean isOver) {
        this.isOver = isOver;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public void setErrorInt(int errorInt) {
        this.errorInt = errorInt;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public int getErrorInt() {
        return errorInt;
    }

    public void setChapterSort(int chapterSort) {
        this.chapterSort = chapterSort;
    }

    public int getChapterSort() {
        return chapterSort;
    }

    public void setChapterUpdate(boolean chapterUpdate) {
        this.chapterUpdate = chapterUpdate;
    }

    public boolean isChapterUpdate() {
        return chapterUpdate;
    }

    public void setRequestCheckChapter(boolean requestCheckChapter) {
        this.requestCheckChapter = requestCheckChapter;
    }

    public boolean isRequestCheckChapter() {
        return requestCheckChapter;
    }

    public void setLocalBook(boolean isLocalBook) {
        this.isLocalBook = isLocalBook;
    }
    /**
     * startPos is still printed by toString, so removing the field would change that output.
     */
    @Deprecated
    public long getStartPos() {
        return startPos;
    }
    @Deprecated
    public void setStartPos(long startPos) {
        this.startPos = startPos;
    }

    @Override
    public String toString() {
        // Builds multi-line text in which bookPath is labelled uri, and ids, chapter index and
        // load status are left out.
        return "uri:"+bookPath+"\n"+"startPos:"+startPos+"\n"+"chapterName:"+chapterName+"\n"+"bookName:"+bookName+"\n"+"author:"+author;
    }
    @Override
    public Object clone(){
        // The result stays null only if super.clone() throws, which does not happen while the
        // class implements Cloneable.
        DescrBookWithBookModel descrBookWithBookModel = null;
        try {
            // Makes a field-by-field shallow copy, so the copy and the original share the same
            // chapterPreContent object and any change to it shows through both.
            descrBookWithBookModel = (DescrBookWithBookModel) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return descrBookWithBookModel;
    }

}

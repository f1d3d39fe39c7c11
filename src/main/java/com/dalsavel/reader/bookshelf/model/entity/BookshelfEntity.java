package com.dalsavel.reader.bookshelf.model.entity;

import android.text.TextUtils;

/**
 * type is 1 for a shelf book and 2 for an ad, depending on which constructor runs. The no-argument
 * constructor leaves it at 0 until setType is called.
 */
public class BookshelfEntity {
    public static final int BOOK_SHELF_BOOK_TYPE_AD = 2;
    public static final int BOOK_SHELF_BOOK_TYPE_DB = 1;
    private String author;
    private String bookId;
    private int bookCorner;
    private String chapter;
    private String imageUrl;
    private boolean isADDelete = false;
    private String link;
    private String lmADType;
    private boolean readContinue;
    private String statistical_code;
    private String tag;
    private String title;
    private int type;

    /**
     * Shelf-book constructor. link, tag and statistical_code stay null, and positionAD keeps its
     * default of -1.
     */
    public BookshelfEntity(String str, String str2, String str3, String str4, String str5, int i) {
        this.bookId = str;
        this.imageUrl = str2;
        this.title = str3;
        this.chapter = str4;
        this.author = str5;
        this.type = 1;
        this.bookCorner = i;
    }

    /**
     * Ad constructor. author stays null and bookCorner stays 0.
     */
    public BookshelfEntity(String str, String str2, String str3, String str4, String str5, String str6, int i, boolean z, String str7) {
        this.bookId = str;
        this.imageUrl = str2;
        this.title = str3;
        this.chapter = str4;
        this.link = str5;
        this.tag = str6;
        this.type = 2;
        this.positionAD = i;
        this.isADDelete = z;
        this.statistical_code = str7;
    }

    public BookshelfEntity() {
    }

    public int getBookCorner() {
        return this.bookCorner;
    }

    private boolean isLMAD;

    public boolean isLMAD() {
        return this.isLMAD;
    }

    public void setLMAD(boolean z) {
        this.isLMAD = z;
    }

    public String getStatistical_code() {
        return this.statistical_code;
    }

    public void setStatistical_code(String str) {
        this.statistical_code = str;
    }

    public String getAuthor() {
        return this.author;
    }

    public void setAuthor(String str) {
        this.author = str;
    }

    public boolean isADDelete() {
        return this.isADDelete;
    }

    public void setADDelete(boolean z) {
        this.isADDelete = z;
    }

    public String getLink() {
        return this.link;
    }

    public void setLink(String str) {
        this.link = str;
    }

    /**
     * -1 means the entry holds no ad slot. Field initializers run before constructor bodies, so
     * the ad constructor's positionAD replaces this default.
     */
    private int positionAD = -1;
    private boolean isChoice = false;

    public int getPositionAD() {
        return this.positionAD;
    }

    public void setPositionAD(int i) {
        this.positionAD = i;
    }

    public String getBookId() {
        return this.bookId;
    }

    public void setBookId(String str) {
        this.bookId = str;
    }

    public String getImageUrl() {
        return this.imageUrl;
    }

    public void setImageUrl(String str) {
        this.imageUrl = str;
    }

    public String getTitle() {
        return this.title;
    }

    public void setTitle(String str) {
        this.title = str;
    }

    public String getChapter() {
        return this.chapter;
    }

    public void setChapter(String str) {
        this.chapter = str;
    }

    public String getTag() {
        return this.tag;
    }

    public void setTag(String str) {
        this.tag = str;
    }

    public int getType() {
        return this.type;
    }

    public void setType(int i) {
        this.type = i;
    }

    public boolean isChoice() {
        return this.isChoice;
    }

    public void setChoice(boolean z) {
        this.isChoice = z;
    }

    public String getLmADType() {
        return this.lmADType;
    }

    public void setLmADType(String str) {
        this.lmADType = str;
    }

    public void setReadContinue(boolean z) {
        this.readContinue = z;
    }

    public boolean isReadContinue() {
        return this.readContinue;
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        BookshelfEntity bookshelfEntity = (BookshelfEntity) obj;
        // Entries of different types are never equal, even when their bookIds match.
        if (getType() != bookshelfEntity.getType()) {
            return false;
        }
        // Ads match on slot and id, shelf books on id alone
        if (getType() == 2) {
            // An ad with a null bookId equals only itself, and that case was already handled by
            // the identity check above.
            return this.positionAD == bookshelfEntity.positionAD && this.bookId != null && this.bookId.equals(bookshelfEntity.bookId);
        } else if (getType() == 1 && !TextUtils.isEmpty(this.bookId)) {
            return this.bookId.equals(bookshelfEntity.bookId);
        } else {
            // Type 0 and shelf books with a null or empty bookId fall back to identity comparison.
            return super.equals(obj);
        }
    }

    @Override // java.lang.Object
    public String toString() {
        return "BookshelfEntity{bookId='" + this.bookId + "', imageUrl='" + this.imageUrl + "', title='" + this.title + "', chapter='" + this.chapter + "', tag='" + this.tag + "', author='" + this.author + "', type=" + this.type + ", positionAD=" + this.positionAD + ", isChoice=" + this.isChoice + ", link='" + this.link + "', isADDelete=" + this.isADDelete + '}';
    }
}

/*
 * One bookshelf item, which is either a stored book (type 1) or an ad slot (type 2). The
 * constructor used decides which type is set. equals first compares type, then uses rules that
 * depend on the type. The remaining fields are plain state read and changed through getters and
 * setters.
 */
package com.dalsavel.reader.bookshelf.model.entity;

import android.text.TextUtils;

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
    /**
     * Stays 0 after the no-arg constructor until setType is called, so equals then falls back to
     * identity.
     */
    private int type;

    /**
     * Book constructor: link, tag and statistical_code stay null, and positionAD stays -1.
     */
    public BookshelfEntity(String bookId, String imageUrl, String title, String chapter, String author, int bookCorner) {
        this.bookId = bookId;
        this.imageUrl = imageUrl;
        this.title = title;
        this.chapter = chapter;
        this.author = author;
        this.type = BOOK_SHELF_BOOK_TYPE_DB;
        this.bookCorner = bookCorner;
    }

    /**
     * Ad constructor: author stays null and bookCorner stays 0.
     */
    public BookshelfEntity(String bookId, String imageUrl, String title, String chapter, String link, String tag, int positionAD, boolean isADDelete, String statisticalCode) {
        this.bookId = bookId;
        this.imageUrl = imageUrl;
        this.title = title;
        this.chapter = chapter;
        this.link = link;
        this.tag = tag;
        this.type = BOOK_SHELF_BOOK_TYPE_AD;
        this.positionAD = positionAD;
        this.isADDelete = isADDelete;
        this.statistical_code = statisticalCode;
    }

    public BookshelfEntity() {
    }

    public int getBookCorner() {
        return this.bookCorner;
    }

    /**
     * Separate flag from type; equals does not read it.
     */
    private boolean isLMAD;

    public boolean isLMAD() {
        return this.isLMAD;
    }

    public void setLMAD(boolean isLMAD) {
        this.isLMAD = isLMAD;
    }

    public String getStatistical_code() {
        return this.statistical_code;
    }

    public void setStatistical_code(String statisticalCode) {
        this.statistical_code = statisticalCode;
    }

    public String getAuthor() {
        return this.author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public boolean isADDelete() {
        return this.isADDelete;
    }

    public void setADDelete(boolean isADDelete) {
        this.isADDelete = isADDelete;
    }

    public String getLink() {
        return this.link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    /**
     * -1 means no ad slot; only the ad constructor or the setter changes it.
     */
    private int positionAD = -1;
    private boolean isChoice = false;

    public int getPositionAD() {
        return this.positionAD;
    }

    public void setPositionAD(int positionAD) {
        this.positionAD = positionAD;
    }

    public String getBookId() {
        return this.bookId;
    }

    public void setBookId(String bookId) {
        this.bookId = bookId;
    }

    public String getImageUrl() {
        return this.imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getTitle() {
        return this.title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getChapter() {
        return this.chapter;
    }

    public void setChapter(String chapter) {
        this.chapter = chapter;
    }

    public String getTag() {
        return this.tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public int getType() {
        return this.type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isChoice() {
        return this.isChoice;
    }

    public void setChoice(boolean isChoice) {
        this.isChoice = isChoice;
    }

    public String getLmADType() {
        return this.lmADType;
    }

    public void setLmADType(String lmADType) {
        this.lmADType = lmADType;
    }

    public void setReadContinue(boolean readContinue) {
        this.readContinue = readContinue;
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
        // A book and an ad are never equal, even if they share an id.
        if (getType() != bookshelfEntity.getType()) {
            return false;
        }
        // Ads match on slot and id, shelf books on id alone
        if (getType() == BOOK_SHELF_BOOK_TYPE_AD) {
            // Example: two ads with id "7" at slots 3 and 5 are unequal, while both at slot 3 are
            // equal. A null bookId makes two distinct ad objects unequal.
            return this.positionAD == bookshelfEntity.positionAD && this.bookId != null && this.bookId.equals(bookshelfEntity.bookId);
        } else if (getType() == BOOK_SHELF_BOOK_TYPE_DB && !TextUtils.isEmpty(this.bookId)) {
            return this.bookId.equals(bookshelfEntity.bookId);
        } else {
            // Object.equals compares identity, and identity was already checked above, so this
            // returns false.
            return super.equals(obj);
        }
    }

    @Override // java.lang.Object
    public String toString() {
        // Leaves out bookCorner, readContinue, lmADType, isLMAD and statistical_code, so log
        // output never shows them.
        return "BookshelfEntity{bookId='" + this.bookId + "', imageUrl='" + this.imageUrl + "', title='" + this.title + "', chapter='" + this.chapter + "', tag='" + this.tag + "', author='" + this.author + "', type=" + this.type + ", positionAD=" + this.positionAD + ", isChoice=" + this.isChoice + ", link='" + this.link + "', isADDelete=" + this.isADDelete + '}';
    }
}

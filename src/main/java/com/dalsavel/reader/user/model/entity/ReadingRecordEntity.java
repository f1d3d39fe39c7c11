/*
 * Holds one book's reading record: identity, display data, current and latest chapter, and flags
 * for selection and bookshelf membership. The constructor sets every field except pages, which
 * starts at 0 and is changed only through setPages.
 */
package com.dalsavel.reader.user.model.entity;

public class ReadingRecordEntity {
    public String bookId;
    public int pages;

    public String title;
    public String author;
    public String type;
    public String chapterId;
    public String chapterName;
    public String lastChapterId;
    public String imageLink;
    public int version;
    public int corner;
    public String introduction;
    public String data;
    /**
     * 是否被选中
     */
    public boolean isChoose;
    /** 是否已经在书架上 */
    public boolean inBookshelf;

    /**
     * Takes fourteen values; inBookshelf comes before isChoose here, the reverse of the field
     * order, and since both are booleans a swap compiles without error.
     */
    public ReadingRecordEntity(String bookId, String title, String author, String type, String chapterId, String chapterName, String lastChapterId,
            String imageLink, int version, int corner, String introduction, String data, boolean inBookshelf, boolean isChoose) {
        this.bookId = bookId;
        this.title = title;
        this.author = author;
        this.type = type;
        this.chapterId = chapterId;
        this.chapterName = chapterName;
        this.lastChapterId = lastChapterId;
        this.imageLink = imageLink;
        this.version = version;
        this.corner = corner;
        this.introduction = introduction;
        this.data = data;
        this.inBookshelf = inBookshelf;
        this.isChoose = isChoose;
    }

    /**
     * pages is not a constructor argument, so it reads 0 until this is called.
     */
    public void setPages(int pages) {
        this.pages = pages;
    }

    public int getPages() {
        return pages;
    }
}

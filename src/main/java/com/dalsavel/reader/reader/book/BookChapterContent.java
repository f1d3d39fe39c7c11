/*
 * Carries the result of fetching one chapter: the book and chapter it belongs to, plus a
 * ChapterPreContent. That ChapterPreContent holds either a status and message or pricing details
 * with a free preview text. The outer class is a mutable holder with getters and setters.
 * ChapterPreContent has only constructors and getters, so its fields keep the values its
 * constructor gave. Each ChapterPreContent constructor sets a different subset of fields, and any
 * field it leaves out keeps Java's default of 0 or null.
 */
package com.dalsavel.reader.reader.book;

import com.dalsavel.reader.reader.book.entity.XSDiscountInfoEntity;

import java.util.List;

/**
 * 返回章节类容或者错误信息
 */

public class BookChapterContent {
    private String bookId;
    //章节id
    private String chapterId;
    //书路径
    private String bookPath;
    //章节内容或没有订阅检测或错误
    private BookChapterContent.ChapterPreContent chapterPreContent;

    /**
     * 初始化章节信息
     *
     * @param bookId      书籍id
     * @param chapterId   章节id
     * @param chapterPreContent
     */
    public BookChapterContent( String bookId, String chapterId, BookChapterContent.ChapterPreContent chapterPreContent) {
        // bookPath is not a constructor argument, so it stays null until setBookPath is called.
        this.bookId = bookId;
        this.chapterId = chapterId;
        this.chapterPreContent = chapterPreContent;
    }

    public String getBookId() {
        return bookId;
    }

    public void setBookId(String bookId) {
        this.bookId = bookId;
    }

    public String getChapterId() {
        return chapterId;
    }

    public void setChapterId(String chapterId) {
        this.chapterId = chapterId;
    }

    public String getBookPath() {
        return bookPath;
    }

    public void setBookPath(String bookPath) {
        this.bookPath = bookPath;
    }

    public BookChapterContent.ChapterPreContent getChapterPreContent() {
        return chapterPreContent;
    }

    public void setChapterPreContent(BookChapterContent.ChapterPreContent chapterPreContent) {
        this.chapterPreContent = chapterPreContent;
    }

    /**
     * 返回章节 类容和错误信息
     */
    public static class ChapterPreContent {
        public int getOriginPrice() {
            return originPrice;
        }

        public int getCurrency() {
            return currency;
        }

        public String getBuyLink() {
            return buyLink;
        }

        public String getPromotionDesc() {
            return promotionDesc;
        }

        /**
         * Returns the list reference held by this object. It is null unless the eight-argument
         * constructor was used.
         */
        public List<XSDiscountInfoEntity> getBatchConfig() {
            return batchConfig;
        }

        /**
         * 错误信息状态码
         */
        private int status;
        /**
         * 错误信息
         */
        private String message;
        /**
         * 章节价格
         */
        private int price;

        /**
         * 原价
         */
        private int originPrice;

        /**
         * 货币显示
         */
        private int currency;

        /**
         * 货币充值链接
         */

        private String buyLink;

        /**
         * Set only by the five-, six-, seven- and eight-argument constructors.
         */
        private String promotionDesc;

        private List<XSDiscountInfoEntity> batchConfig;

        public String getRechargeTips() {
            return rechargeTips;
        }

        /**
         * Set only by the six-argument constructor, so it is null for every other shape.
         */
        private String rechargeTips;

        /**
         * 书籍免费阅读的开头一段内容
         */
        private String preContent;

        public ChapterPreContent(int status, String message) {
            // Error shape: price and every pricing field stay 0, and the other text fields stay
            // null.
            this.status = status;
            this.message = message;
        }

        public ChapterPreContent(int status, String message, int price) {
            // Adds a price to the error shape; originPrice and currency stay 0.
            this.status = status;
            this.message = message;
            this.price = price;
        }

        /**
         * 原价
         */
        public ChapterPreContent(int status, int originPrice, int price, int currency) {
            // All four ints share one type, so swapping originPrice and price still compiles. For
            // example, (s, 100, 80, c) means original price 100 and price 80. message stays null
            // for this constructor and every later one.
            this.status = status;
            this.originPrice = originPrice;
            this.price = price;
            this.currency = currency;
        }

        public ChapterPreContent(int status, int originPrice, int price, int currency, String promotionDesc) {
            this.status = status;
            this.originPrice = originPrice;
            this.price = price;
            this.currency = currency;
            this.promotionDesc = promotionDesc;
        }

        public ChapterPreContent(int status, int originPrice, int price, int currency, String promotionDesc, String rechargeTips) {
            this.status = status;
            this.originPrice = originPrice;
            this.price = price;
            this.currency = currency;
            this.promotionDesc = promotionDesc;
            this.rechargeTips = rechargeTips;
        }

        public ChapterPreContent(int status, int originPrice, int price, int currency, String buyLink, String promotionDesc, String preContent) {
            // buyLink and preContent are set only by this constructor and the eight-argument one.
            // The six-argument constructor takes its two Strings as promotionDesc then
            // rechargeTips, while here the first String is buyLink, so string positions differ
            // between the two.
            this.status = status;
            this.originPrice = originPrice;
            this.price = price;
            this.currency = currency;
            this.buyLink = buyLink;
            this.promotionDesc = promotionDesc;
            this.preContent = preContent;
        }

        public ChapterPreContent(int status, int originPrice, int price, int currency, String buyLink, String promotionDesc, String preContent, List<XSDiscountInfoEntity> batchConfig) {
            this.status = status;
            this.originPrice = originPrice;
            this.price = price;
            this.currency = currency;
            this.buyLink = buyLink;
            this.promotionDesc = promotionDesc;
            this.preContent = preContent;
            this.batchConfig = batchConfig;
        }

        public int getStatus() {
            return status;
        }

        public String getMessage() {
            return message;
        }

        public int getPrice() {
            return price;
        }

        /**
         * 获取显示的文本
         *
         * @return
         */
        public String getPreContent() {
            // Null unless the object was built through the seven- or eight-argument constructor.
            return preContent;
        }

    }
}

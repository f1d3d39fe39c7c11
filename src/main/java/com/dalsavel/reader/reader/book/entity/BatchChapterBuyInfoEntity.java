package com.dalsavel.reader.reader.book.entity;

/**
 * 批量购买章节的结果
 */
public class BatchChapterBuyInfoEntity {
}

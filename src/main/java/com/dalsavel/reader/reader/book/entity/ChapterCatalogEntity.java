package com.dalsavel.reader.reader.book.entity;

/**
 * 目录中的一章
 */
public class ChapterCatalogEntity {
}

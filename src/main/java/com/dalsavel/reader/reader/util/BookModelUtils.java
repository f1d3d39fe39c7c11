/*
 * Two static helpers used before a chapter file is opened: one looks up the file's book in the
 * collection, the other marks an unknown encoding for automatic detection.
 */
package com.dalsavel.reader.reader.util;

import org.geometerplus.android.fbreader.libraryService.BookCollectionShadow;
import org.geometerplus.fbreader.book.Book;
import org.geometerplus.zlibrary.core.filesystem.ZLFile;

/**
 * 打开章节文件前的书籍查找与编码设置
 */
public class BookModelUtils {

    /**
     * 书籍收藏中文件对应的书籍，插件不能读取时为 null
     */
    public static Book findBook(BookCollectionShadow collection, ZLFile file) {
        // A null collection gives null instead of an exception, so callers cover both cases with a
        // single null check.
        return collection != null ? collection.getBookByFile(file) : null;
    }

    /**
     * 编码未知的书籍交给插件按内容识别
     */
    public static void detectEncoding(Book book) {
        // Only a null encoding is replaced; a book that already has an encoding keeps it.
        if (book != null && book.getEncoding() == null) {
            book.setEncoding(Book.AUTO_ENCODING);
        }
    }
}

/*
 * Integer action codes written as the act field of reading-statistics events: 0 to 4 for the
 * reader actions and -1 for module. ReadCodeType is kept only in source, so it has no effect at
 * run time.
 */
package com.dalsavel.reader.eventbus;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class ReadCodeStatisticsType {

    /**
     * 自由阅读
     */
    public static final int READ_CODE_TYPE_FREE_READ = 0;

    /**
     * 加入书架
     */
    public static final int READ_CODE_TYPE_ADD_SHELF = 1;

    /**
     * 进入书籍详情
     */
    public static final int READ_CODE_TYPE_ENTER_BOOK_DETAIL = 2;

    /**
     * 切换章节
     */
    public static final int READ_CODE_TYPE_SWITCH_CHAPTER = 3;

    /**
     * 打开小说
     */
    public static final int READ_CODE_TYPE_OPEN_BOOK = 4;

    /**
     * 模块
     */
    public static final int READ_CODE_TYPE_MODULE = -1;

    @Retention(RetentionPolicy.SOURCE)
    public @interface ReadCodeType {}

}

package com.dalsavel.reader.reader.book;

import com.dalsavel.reader.data.model.database.entity.KMChapter;

import java.util.List;

/**
 * 每本书籍的可进行的操作
 */
public interface BookActionInterface {
    /**
     * 打开书籍开始
     */
    void openBookStart();

    /**
     * 打开书籍
     */
    void openBook();

    /**
     * 打开书籍结束
     */
    void openBookFinish();

    /**
     * 获取当前书籍的章节目录信息结果回调
     */
    interface GetBookChapterCatalogTaskCallBack {

        /**
         * 当前书籍的章节目录信息成功获取回调
         * @param destChapterList
         */
        void onTaskSuccess(List<KMChapter> destChapterList);

        /**
         * 当前书籍的章节目录信息没有成功获取回调
         * @param taskNo
         */
        void onTaskFail(int taskNo);

    }

    /**
     * 获取当前书籍的新章节目录信息结果回调
     */
    interface GetBookNewChapterCatalogTaskCallBack {

        /**
         * 当前书籍的新章节目录信息成功获取回调
         * @param destChapterList
         */
        void onTaskSuccess(List<KMChapter> destChapterList);

        /**
         * 当前书籍的新章节目录信息没有成功获取回调
         * @param taskNo
         */
        void onTaskFail(int taskNo);

    }

}

/*
 * Declares a contract for checking a chapter file by path. It reports a typed result or an int
 * error code to a registered callback, and can be disposed.
 */
package com.dalsavel.reader.reader.model;

public interface IChapterCheckManager<T> {
    /**
     * 章节校验的Sp文件名
     */
    String CHAPTER_CHECK_SP_NAME = "chapter_check";

    void checkFail(int errorCode);

    void checkSuccess(T result);

    void doChapterCheck(String filePath);

    void setIChapterCheckCallback(IChapterCheckCallback<T> callback);

    void dispose();

    boolean isDisposed();

    /**
     * 校验回调接口
     */
    interface IChapterCheckCallback<T> {
        void onSuccess(T key);

        void onFailed(int errorCode);
    }
}

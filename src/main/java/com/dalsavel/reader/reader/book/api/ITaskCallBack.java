/*
 * Callback contract that reports a task's result, either success or failure with an integer code.
 */
package com.dalsavel.reader.reader.book.api;

public interface ITaskCallBack<T> {
    void onTaskSuccess(T t);

    void onTaskFail(T t, int code);
}

/*
 * Maps reader-local error codes to the user-facing prompt, which callers show as prompt[code]. The
 * static block fills the table once when the class loads, and a lookup of any code not listed
 * returns null from get. Several codes share one prompt, such as 200100 and 200103 for a failed
 * chapter download, so only the bracketed code tells them apart.
 */
package com.dalsavel.reader.a;

import android.annotation.SuppressLint;

import java.util.HashMap;
import java.util.Map;

/**
 * 阅读器本地错误码及提示文字，显示为 提示[错误码]
 */
public class ReaderErrorCodes {
    /**
     * Suppresses the lint hint to use SparseArray for Integer keys, keeping the field a java.util
     * Map; each lookup boxes its int key.
     */
    @SuppressLint("UseSparseArrays")
    public static final Map<Integer, String> ERROR_MESSAGES = new HashMap<>();

    static {
        ERROR_MESSAGES.put(100000, "网络异常，请检查网络后重试");
        ERROR_MESSAGES.put(200000, "章节加载失败，请重试");
        // 章节内容下载
        ERROR_MESSAGES.put(200100, "章节下载失败，请重试");
        ERROR_MESSAGES.put(200101, "章节保存失败，请检查存储空间");
        ERROR_MESSAGES.put(200102, "章节内容为空");
        ERROR_MESSAGES.put(200103, "章节下载失败，请重试");
        ERROR_MESSAGES.put(200105, "章节数据解析失败");
        ERROR_MESSAGES.put(200109, "章节内容获取失败");
        ERROR_MESSAGES.put(200110, "章节保存失败，请检查存储空间");
        ERROR_MESSAGES.put(200111, "章节内容为空");
        ERROR_MESSAGES.put(200117, "章节数据解析失败");
        ERROR_MESSAGES.put(200123, "章节数据格式错误");
        ERROR_MESSAGES.put(200124, "章节数据格式错误");
        ERROR_MESSAGES.put(200126, "章节已下架");
        // 整本下载与目录
        ERROR_MESSAGES.put(200201, "整本下载失败，请重试");
        ERROR_MESSAGES.put(200202, "整本下载失败，请重试");
        ERROR_MESSAGES.put(200207, "书籍信息缺失");
        ERROR_MESSAGES.put(200208, "目录数据异常");
        ERROR_MESSAGES.put(200209, "目录数据解析失败");
        ERROR_MESSAGES.put(200210, "目录为空");
        ERROR_MESSAGES.put(200211, "书籍信息缺失");
        ERROR_MESSAGES.put(200212, "本地目录为空");
        ERROR_MESSAGES.put(200214, "目录数据格式错误");
        ERROR_MESSAGES.put(200217, "书籍已下架");
        ERROR_MESSAGES.put(200801, "目录保存失败");
        ERROR_MESSAGES.put(200802, "网络异常，目录获取失败");
        ERROR_MESSAGES.put(200805, "目录获取失败");
        ERROR_MESSAGES.put(200809, "目录数据解析失败");
        ERROR_MESSAGES.put(200811, "目录数据格式错误");
        // 排版
        ERROR_MESSAGES.put(201001, "存储空间不足，请清理后重试");
        ERROR_MESSAGES.put(201002, "章节排版失败");
        // 章节校验
        ERROR_MESSAGES.put(202203, "章节校验失败");
        ERROR_MESSAGES.put(202206, "章节信息保存失败");
        // 900001 and 900002 lie outside the grouped ranges above yet give the same delisted-book
        // prompt.
        ERROR_MESSAGES.put(900001, "本书已下架");
        ERROR_MESSAGES.put(900002, "本书已下架");
    }
}

/*
 * Constant holder: the nested classes group the user agent, the storage paths, and default
 * durations and delays. Every path is fixed when DownloadPaths first loads, from the external
 * storage root at that moment. Many names are aliases of one base string, so changing a base
 * constant moves all of its aliases with it.
 */
package com.dalsavel.reader.util;

import android.os.Environment;

/**
 * 本地存储路径、网络请求标识及界面时长常量
 */
public class StoragePaths {

    public static class Http {
        public static final String USER_AGENT = "KmxsReader/1.0 (Linux; Android)";
    }

    /**
     * 文件夹路径：以"/"结尾的常量后面直接拼接文件名，不带"/"的常量拼接时自带"/"
     */
    public static class DownloadPaths {
        // 外部存储根目录（不带"/"）
        public static final String rootPath = Environment.getExternalStorageDirectory().getAbsolutePath();
        /**
         * ROOT, ROOT_DIR and path are identical aliases of rootPath and carry no trailing slash.
         */
        public static final String ROOT = rootPath;
        public static final String ROOT_DIR = rootPath;
        public static final String path = rootPath;

        // 应用目录
        public static final String PATH = rootPath + "/KmxsReader/";
        // 书籍目录：章节为 BOOK_DIR + bookId + "/" + chapterId + ".txt"，整本为 bookId + ".zip"，epub 在 ".epub/" + bookId 下
        public static final String BOOK_DIR = PATH + "books/";
        /**
         * All eight of these names equal BOOK_DIR; for example, book 12, chapter 7 resolves to
         * BOOK_DIR + "12/7.txt".
         */
        public static final String BOOK_PATH = BOOK_DIR;
        public static final String CHAPTER_DIR = BOOK_DIR;
        public static final String ROOT_PATH = BOOK_DIR;
        public static final String bookDirPath = BOOK_DIR;
        public static final String downloadDir = BOOK_DIR;
        public static final String BOOK_DOWNLOAD_PATH = BOOK_DIR;
        public static final String WHOLE_BOOK_DOWNLOAD_DIR = BOOK_DIR;
        // 解密后的章节临时文件
        public static final String BOOK_CACHE_DIR = PATH + "cache/books/";

        /**
         * No trailing slash, so files are joined as DOWNLOAD_PATH + "/" + name; DOWNLOAD_DIR is
         * the same string, and APK_DIR and FONT_DIR follow the same rule.
         */
        public static final String DOWNLOAD_PATH = PATH + "download";
        public static final String DOWNLOAD_DIR = DOWNLOAD_PATH;
        public static final String APK_DIR = PATH + "apk";
        public static final String FONT_DIR = PATH + "font";
        /**
         * Ends with a slash, so a file name is appended directly; CommonMethod.saveImage creates
         * this directory when it is missing.
         */
        public static final String IMAGE_DIR = PATH + "image/";
        // 开屏图片：SplashAdHelper 下载到 IMAGE_DIR，启动页从 AD_DIR 读取，两者为同一目录
        public static final String AD_DIR = IMAGE_DIR;
        // 压缩后待上传的图片
        public static final String IMAGE_CACHE_DIR = PATH + "cache/image/";
        public static final String imagePath = IMAGE_CACHE_DIR;
    }

    public static class Durations {
        /**
         * The fallback that CommonMethod.getFirstIntValue returns when no usable number is found.
         */
        public static final int DEFAULT_PRELOAD_CHAPTER_NUMBER = 3;
        // 菜单滑入滑出动画时长（毫秒）
        public static final long DURATION = 300;
        public static final long POPUP_ANIMATION = 300;
    }

    public static class Timing {
        /**
         * DELAY and DELAY_TIME hold the same value.
         */
        public static final long DELAY = 200;
        public static final long DELAY_TIME = 200;
    }
}

/*
 * Starts a package download for a web page's download request, passing the URL and a file name to
 * UrlDownloadHelper.downloadApk.
 */
package com.dalsavel.reader.web.ui;

import android.content.Context;
import android.text.TextUtils;

import com.dalsavel.reader.webview.dispatch.UrlDownloadHelper;

import static com.dalsavel.reader.webview.ui.BaseWebFragment.FILENAME_PARAM_PREFIX;

/**
 * 网页中的下载：从 Content-Disposition 取文件名，交给 UrlDownloadHelper 下载安装包
 */
public class DownloadHelper {

    public static void download(Context context, String contentDisposition, String url, boolean isShowText) {
        String fileName = "";
        if (!TextUtils.isEmpty(contentDisposition) && contentDisposition.contains(FILENAME_PARAM_PREFIX)) {
            // Keeps everything after the first FILENAME_PARAM_PREFIX, including any trailing
            // quotes or parameters; with no header or no prefix the name stays empty.
            fileName = contentDisposition.substring(contentDisposition.indexOf(FILENAME_PARAM_PREFIX) + FILENAME_PARAM_PREFIX.length());
        }
        UrlDownloadHelper.downloadApk(context, fileName, url, isShowText);
    }
}

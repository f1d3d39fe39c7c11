package com.km.util.download.paths;

import android.os.Environment;

import java.io.File;

/**
 * 下载目录
 */
public class DownloadPaths {

    /** 应用在外部存储中的目录名 */
    public static String appDirName = "KmxsReader";

    /** 默认下载目录，以分隔符结尾 */
    public static String downloadDir = Environment.getExternalStorageDirectory().getAbsolutePath()
            + File.separator + appDirName + File.separator + "download" + File.separator;
}

/*
 * Reports whether external storage is currently mounted by comparing the platform storage state
 * with MEDIA_MOUNTED.
 */
package com.km.util.system;

import android.os.Environment;

/**
 * 存储状态
 */
public class StorageUtils {

    public static boolean isExternalStorageMounted() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }
}

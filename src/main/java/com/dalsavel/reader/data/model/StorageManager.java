/*
 * Resolves the app's storage directories: a fixed folder on external storage with its cache
 * subfolder, plus the context's external and internal cache directories. Only externalCachePath
 * creates its directory.
 */
package com.dalsavel.reader.data.model;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Environment;

import java.io.File;

public class StorageManager implements IStorageManager {

    private Context mContext;

    public StorageManager(Context context) {
        this.mContext = context;
    }

    /**
     * 获取外部存储数据的文件目录
     * <p>
     * - 注意：SD卡可以随意移动和删除，APP的数据文件在此处可能会丢失！
     */
    @Override
    public File externalFilePath() {
        // Built from the external storage root and not created here, so callers must check or
        // create it.
        File file = new File(Environment.getExternalStorageDirectory(), "/KmxsReader");

        return file;
    }

    /**
     * 获取外部存储数据的缓存路径，目录不存在时会创建
     */
    @Override
    public File externalCachePath() {

        File cachePath = null;
        // Stays null without a context or when the platform reports no external cache directory,
        // and null is returned.
        if (mContext != null) {
            cachePath = mContext.getExternalCacheDir();
        }

        if (cachePath != null && !cachePath.exists()) {
            cachePath.mkdirs();
        }

        return cachePath;
    }

    @TargetApi(8)
    @Override
    public File internalCachePath() {
        return mContext.getCacheDir();
    }

    /**
     * 获取网络数据的缓存路径
     */
    @Override
    public File networkCachePath() {
        // Cache subfolder of the same folder externalFilePath returns; also not created.
        File file = new File(Environment.getExternalStorageDirectory(), "/KmxsReader" + File.separator + "cache");
        return file;
    }

}

package com.dalsavel.reader.data.model;

import java.io.File;

/**
 * 在数据层中维持一个文件系统的目录
 *
 */

public interface IStorageManager {

    /**
     * 获取外部存储数据的缓存目录
     * <p>
     * - 注意：SD卡可以随意移动和删除，APP的数据缓存在此处可能会被随意删除！
     */
    File externalCachePath();

    /**
     * 获取外部存储数据的文件目录
     * <p>
     * - 注意：SD卡可以随意移动和删除，APP的数据文件在此处可能会丢失！
     */
    File externalFilePath();

    /**
     * 获取内部存储数据的缓存目录
     * <p>
     * - 注意：与APP数据相关的目录，并且内部文件目录由APP任意读写，其他APP不可见
     * - 注意：此目录对本APP可见，但如果APP被卸载，此处也会被清空
     */
    File internalCachePath();

    /**
     * 获取网络数据的缓存路径
     * <p>
     * - 注意：SD卡可以随意移动和删除，APP的网络请求缓存在此处可能会因为SD卡状况被删除
     */
    File networkCachePath();
}

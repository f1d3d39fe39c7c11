/*
 * Extracts a zip archive into a folder beside it and reports success through RxJava. unZip wraps
 * unZipImpl in a Flowable that does the work on an io thread, emits one Boolean on the main thread
 * and then deletes the archive. unZipImpl derives the target folder from the archive's base name.
 * It marks that name in a synchronized UnzipCache only while extraction runs, so isUnZipping can
 * be asked from another thread.
 */
package com.dalsavel.reader.data.model.file;

import android.text.TextUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;

import com.km.util.file.FileUtils;
import com.dalsavel.reader.util.LogUtil;

import java.io.File;
import java.util.HashMap;

public class BookUnZipManager {

    private static final String TAG = "BookUnZipManager";

    private UnzipCache mUnzipCache = new UnzipCache();

    /**
     * 解压一本书, 在子线程操作
     * @return 是否解压成功
     */
    public Flowable<Boolean> unZip(final String zipFilePath) {
        // Nothing runs until subscription, and each subscriber triggers its own extraction and
        // deletion.
        return  Flowable.create(new FlowableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(FlowableEmitter<Boolean> e) throws Exception {
                // The unzip runs on the scheduler passed to subscribeOn() and results are delivered on the
                // one passed to observeOn().
                e.onNext(unZipImpl(zipFilePath));
                e.onComplete();
                // The archive is deleted after completion even when the emitted result is false;
                // if unZipImpl throws, the Flowable ends with an error and this line is skipped.
                FileUtils.deletePath(zipFilePath);
            }
        }, BackpressureStrategy.BUFFER).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 查询正在解压中的情况
     *
     */
    public boolean isUnZipping(String zipFilePath) {
        // Only true while FileUtils.unzipFile is running for that key; a path whose name was rewritten
        // by unZipImpl will not match.
        return mUnzipCache.get(zipFilePath);
    }



    /**
     * Returns false for an empty or missing path, or for any result of FileUtils.unzipFile other
     * than SUCCESS.
     */
    private boolean unZipImpl(String zipFilePath) {
        boolean ret = false;
        if (!TextUtils.isEmpty(zipFilePath) && checkFileExist(zipFilePath)) {

            String fileFolder = new File(zipFilePath).getParent();
            String zipFileName = FileUtils.getFileNameNoExtension(zipFilePath);
            // A base name such as a.b-c becomes the folder path a/b+c under the archive's
            // directory.
            zipFileName = zipFileName.replace(".", "/");
            zipFileName = zipFileName.replace("-", "+");

            LogUtil.debug(TAG, "zipFilePath=" + zipFilePath + ", fileName=" + zipFileName);
            File newFolder = new File(fileFolder, zipFileName);
            if (newFolder != null) {
                if (!newFolder.exists()) {
                    // mkdir creates only the last path level, so with a name like a/b+c the folder
                    // a must already exist.
                    newFolder.mkdir();
                }
                // The name is marked busy only for the duration of the blocking unzipFile call.
                mUnzipCache.add(zipFileName);
                FileUtils.OperationResult result = FileUtils.unzipFile(zipFilePath, newFolder.getAbsolutePath());
                mUnzipCache.remove(zipFileName);
                if (result == FileUtils.OperationResult.SUCCESS) {
                    ret = true;
                }
            }
        }
        return ret;
    }

    /**
     * A plain HashMap is guarded by synchronized methods because add and remove run on the io
     * thread while get may come from any caller; get treats an absent key as false.
     */
    static class UnzipCache {
        HashMap<String, Boolean> cache = new HashMap<>();

        public synchronized void add(String fileName) {
            cache.put(fileName, true);
        }

        public synchronized void remove(String fileName) {
            cache.remove(fileName);
        }

        public synchronized boolean get(String fileName) {
            Boolean ret = cache.get(fileName);
            return ret != null ? ret.booleanValue() : false;
        }
    }

    /**
     * An empty path, or a path with no file on disk, gives false.
     */
    private boolean checkFileExist(String filePath) {
        if (!TextUtils.isEmpty(filePath)) {
            File file = new File(filePath);
            if (file != null && file.exists()) {
                return true;
            }
        }
        return false;
    }
}

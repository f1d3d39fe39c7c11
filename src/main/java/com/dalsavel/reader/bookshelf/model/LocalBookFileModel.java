/*
 * Finds book files on the device's external storage and hands the chosen ones to the bookshelf.
 * Both scan methods wrap their work in a Flowable that runs on subscription. On first use it loads
 * the paths already on the shelf from BookProxyManager into booksPath, then filters with
 * LocalBookFileFilter for txt, epub and mobi, emits one sorted list and completes.
 * getMobileIntelligenceBookFileList sweeps three directory levels and returns only files, while
 * getMobileFileList lists a single directory with its subdirectories for browsing. addToBookshelf
 * appends the selected paths to booksPath so later scans flag them as already on the shelf, then
 * passes them to BookProxyManager.
 */
package com.dalsavel.reader.bookshelf.model;

import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;

import com.km.util.file.FileUtils;
import com.dalsavel.reader.base.model.BaseModel;
import com.dalsavel.reader.bookshelf.model.entity.LocalBookFileEntity;
import com.dalsavel.reader.data.model.database.BookProxyManager;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

public class LocalBookFileModel extends BaseModel {
    /**
     * Paths already on the shelf, cached after the first subscription; null means not loaded yet.
     * It is volatile so a list assigned inside a subscription on one thread is seen by calls on
     * another.
     */
    private volatile List<String> booksPath;
    /**
     * Set by the factory after construction, so it is null inside the constructor and must be in
     * place before any method here runs.
     */
    @Inject
    BookProxyManager mBookProxyManager;

    /**
     * No setup or teardown here; the only state, booksPath, lives as long as the model.
     */
    @Override // com.dalsavel.reader.base.model.BaseModel
    public void onCreate() {
    }

    @Override // com.dalsavel.reader.base.model.BaseModel
    public void onDestroy() {
    }

    @Inject
    public LocalBookFileModel() {
    }

    /**
     * Scans external storage up to three levels deep for book files, skipping small and
     * system-looking files.
     */
    @Nullable
    public Flowable<List<LocalBookFileEntity>> getMobileIntelligenceBookFileList() {
        // Scans only when storage is not removable; otherwise returns the empty-stream result of
        // Flowable.empty().
        return !Environment.isExternalStorageRemovable() ? Flowable.create(new FlowableOnSubscribe<List<LocalBookFileEntity>>() {
            @Override
            public void subscribe(FlowableEmitter<List<LocalBookFileEntity>> emitter) throws Exception {
                File rootDir = Environment.getExternalStorageDirectory();
                // Loaded only while null. After that the cached list is reused, and only
                // addToBookshelf adds to it.
                if (LocalBookFileModel.this.booksPath == null) {
                    LocalBookFileModel.this.booksPath = LocalBookFileModel.this.mBookProxyManager.findBooksPath();
                }
                // Directories pass this filter too, because the one-argument constructor enables
                // them, and that is what lets the loops below descend.
                LocalBookFileFilter filter = new LocalBookFileFilter(new String[]{"txt", "epub", "mobi"});
                List<LocalBookFileEntity> result = new ArrayList<>();
                // A missing storage root still emits an empty list, followed by completion.
                if (rootDir != null && rootDir.exists()) {
                    File[] rootFiles = rootDir.listFiles(filter);
                    if (rootFiles != null && rootFiles.length > 0) {
                        List<LocalBookFileEntity> rootBooks = new ArrayList<>();
                        for (File rootFile : rootFiles) {
                            LocalBookFileEntity rootEntity = new LocalBookFileEntity();
                            rootEntity.setFileName(rootFile.getName());
                            rootEntity.setSelected(false);
                            rootEntity.setFilePath(rootFile.getAbsolutePath());
                            rootEntity.setFileType(FileUtils.getFileExtension(rootEntity.getFileName()));
                            // For a first-level directory, its entries are listed and filtered,
                            // but the directory itself is never added to the result.
                            if (rootFile.isDirectory() && rootFile.exists()) {
                                File[] childFiles = rootFile.listFiles(filter);
                                if (childFiles != null && childFiles.length > 0) {
                                    List<LocalBookFileEntity> childBooks = new ArrayList<>();
                                    for (File childFile : childFiles) {
                                        LocalBookFileEntity childEntity = new LocalBookFileEntity();
                                        childEntity.setFileName(childFile.getName());
                                        childEntity.setSelected(false);
                                        childEntity.setFilePath(childFile.getAbsolutePath());
                                        childEntity.setFileType(FileUtils.getFileExtension(childEntity.getFileName()));
                                        if (childFile.isDirectory() && childFile.exists()) {
                                            // The third level is the deepest: directories found
                                            // here are neither added nor opened, since only
                                            // isFile() entries are handled.
                                            File[] grandChildFiles = childFile.listFiles(filter);
                                            if (grandChildFiles != null && grandChildFiles.length > 0) {
                                                List<LocalBookFileEntity> grandChildBooks = new ArrayList<>();
                                                for (File grandChildFile : grandChildFiles) {
                                                    LocalBookFileEntity grandChildEntity = new LocalBookFileEntity();
                                                    grandChildEntity.setFileName(grandChildFile.getName());
                                                    grandChildEntity.setSelected(false);
                                                    grandChildEntity.setFilePath(grandChildFile.getAbsolutePath());
                                                    grandChildEntity.setFileType(FileUtils.getFileExtension(grandChildEntity.getFileName()));
                                                    if (grandChildFile.isFile()) {
                                                        grandChildEntity.setDir(false);
                                                        grandChildEntity.setModifiedDate(grandChildFile.lastModified());
                                                        grandChildEntity.setFileSize(grandChildFile.length());
                                                        grandChildEntity.setFileType(FileUtils.getFileExtension(grandChildFile.getName()));
                                                        grandChildEntity.setCanRead(grandChildFile.canRead());
                                                        grandChildEntity.setCanWrite(grandChildFile.canWrite());
                                                        grandChildEntity.setHidden(grandChildFile.isHidden());
                                                        // inLocalShelf keeps the entity's default when the
                                                        // shelf list is null or empty. Otherwise it is an
                                                        // exact match on the absolute path.
                                                        if (LocalBookFileModel.this.booksPath != null && LocalBookFileModel.this.booksPath.size() > 0) {
                                                            grandChildEntity.setInLocalShelf(LocalBookFileModel.this.booksPath.contains(grandChildEntity.getFilePath()));
                                                        }
                                                        // Skips names containing "com.", "log" or "list",
                                                        // and files under 2000 bytes. A 1999-byte
                                                        // "notes.txt" is dropped, and a 5000-byte
                                                        // "catalog.epub" is dropped because "catalog"
                                                        // contains "log". A 5000-byte "novel.txt" is kept.
                                                        // The substring checks are case-sensitive on the
                                                        // original name.
                                                        if (!TextUtils.isEmpty(grandChildEntity.getFileName()) && !grandChildEntity.getFileName().contains("com.") && !grandChildEntity.getFileName().contains("log") && !grandChildEntity.getFileName().contains("list") && grandChildEntity.getFileSize() >= 2000L) {
                                                            grandChildBooks.add(grandChildEntity);
                                                        }
                                                    }
                                                }
                                                if (grandChildBooks.size() > 0) {
                                                    result.addAll(grandChildBooks);
                                                }
                                            }
                                        } else if (childFile.isFile()) {
                                            childEntity.setDir(false);
                                            childEntity.setModifiedDate(childFile.lastModified());
                                            childEntity.setFileSize(childFile.length());
                                            childEntity.setFileType(FileUtils.getFileExtension(childFile.getName()));
                                            childEntity.setCanRead(childFile.canRead());
                                            childEntity.setCanWrite(childFile.canWrite());
                                            childEntity.setHidden(childFile.isHidden());
                                            if (LocalBookFileModel.this.booksPath != null && LocalBookFileModel.this.booksPath.size() > 0) {
                                                childEntity.setInLocalShelf(LocalBookFileModel.this.booksPath.contains(childEntity.getFilePath()));
                                            }
                                            if (!TextUtils.isEmpty(childEntity.getFileName()) && !childEntity.getFileName().contains("com.") && !childEntity.getFileName().contains("log") && !childEntity.getFileName().contains("list") && childEntity.getFileSize() >= 2000L) {
                                                childBooks.add(childEntity);
                                            }
                                        }
                                    }
                                    // The order in which the levels are added does not matter,
                                    // because the sort below reorders everything.
                                    if (childBooks.size() > 0) {
                                        result.addAll(childBooks);
                                    }
                                }
                            } else if (rootFile.isFile()) {
                                rootEntity.setDir(false);
                                rootEntity.setModifiedDate(rootFile.lastModified());
                                rootEntity.setFileSize(rootFile.length());
                                rootEntity.setFileType(FileUtils.getFileExtension(rootFile.getName()));
                                rootEntity.setCanRead(rootFile.canRead());
                                rootEntity.setCanWrite(rootFile.canWrite());
                                rootEntity.setHidden(rootFile.isHidden());
                                if (LocalBookFileModel.this.booksPath != null && LocalBookFileModel.this.booksPath.size() > 0) {
                                    rootEntity.setInLocalShelf(LocalBookFileModel.this.booksPath.contains(rootEntity.getFilePath()));
                                }
                                if (!TextUtils.isEmpty(rootEntity.getFileName()) && !rootEntity.getFileName().contains("com.") && !rootEntity.getFileName().contains("log") && !rootEntity.getFileName().contains("list") && rootEntity.getFileSize() >= 2000L) {
                                    rootBooks.add(rootEntity);
                                }
                            }
                        }
                        if (rootBooks.size() > 0) {
                            result.addAll(rootBooks);
                        }
                    }
                }
                // Every entry here is a file, so the comparator reduces to a case-insensitive,
                // locale-aware name order.
                Collections.sort(result, new LocalBookFileComparator());
                // Exactly one list is emitted, possibly empty, so the BUFFER strategy never holds
                // more than that one item.
                emitter.onNext(result);
                emitter.onComplete();
            }
        }, BackpressureStrategy.BUFFER) : Flowable.empty();
    }

    /**
     * Lists one directory for browsing. Subdirectories accepted by the filter are listed with a
     * count from FileUtils.countFiles, along with matching files, without the size and name
     * screening of the deep scan. Like the deep scan, it returns Flowable.empty() when storage is
     * removable.
     */
    @Nullable
    public Flowable<List<LocalBookFileEntity>> getMobileFileList(@NonNull final File dirFile) {
        return !Environment.isExternalStorageRemovable() ? Flowable.create(new FlowableOnSubscribe<List<LocalBookFileEntity>>() {
            @Override
            public void subscribe(FlowableEmitter<List<LocalBookFileEntity>> emitter) throws Exception {
                if (LocalBookFileModel.this.booksPath == null) {
                    LocalBookFileModel.this.booksPath = LocalBookFileModel.this.mBookProxyManager.findBooksPath();
                }
                LocalBookFileFilter filter = new LocalBookFileFilter(new String[]{"txt", "epub", "mobi"});
                LocalBookFileComparator comparator = new LocalBookFileComparator();
                List<LocalBookFileEntity> result = new ArrayList<>();
                // dirFile is marked @NonNull, but a null or missing directory still produces an
                // empty list rather than an error.
                if (dirFile != null && dirFile.exists()) {
                    File[] files = dirFile.listFiles(filter);
                    if (files != null && files.length > 0) {
                        List<LocalBookFileEntity> dirs = new ArrayList<>();
                        List<LocalBookFileEntity> books = new ArrayList<>();
                        for (File file : files) {
                            LocalBookFileEntity entity = new LocalBookFileEntity();
                            entity.setFileName(file.getName());
                            entity.setSelected(false);
                            entity.setFilePath(file.getAbsolutePath());
                            entity.setFileType(FileUtils.getFileExtension(entity.getFileName()));
                            // Directory entries get isDir true and a count, but no size, date,
                            // permissions or shelf flag.
                            if (file.isDirectory() && file.exists()) {
                                entity.setDir(true);
                                entity.setCount(FileUtils.countFiles(file, filter));
                                dirs.add(entity);
                            } else if (file.isFile()) {
                                entity.setDir(false);
                                entity.setModifiedDate(file.lastModified());
                                entity.setFileSize(file.length());
                                entity.setFileType(FileUtils.getFileExtension(file.getName()));
                                entity.setCanRead(file.canRead());
                                entity.setCanWrite(file.canWrite());
                                entity.setHidden(file.isHidden());
                                if (LocalBookFileModel.this.booksPath != null && LocalBookFileModel.this.booksPath.size() > 0) {
                                    entity.setInLocalShelf(LocalBookFileModel.this.booksPath.contains(entity.getFilePath()));
                                }
                                books.add(entity);
                            }
                        }
                        // The final order comes from the comparator, which puts directories first
                        // whatever the insertion order.
                        if (dirs.size() > 0) {
                            result.addAll(dirs);
                        }
                        if (books.size() > 0) {
                            result.addAll(books);
                        }
                    }
                }
                Collections.sort(result, comparator);
                emitter.onNext(result);
                emitter.onComplete();
            }
        }, BackpressureStrategy.BUFFER) : Flowable.empty();
    }

    /**
     * Sends only entries that are selected, are not directories and have a non-empty path. An
     * empty or all-unselected list still calls addLocalBookToShelf, with an empty list. The
     * returned Flowable comes straight from BookProxyManager, so what it emits is decided there.
     */
    public Flowable<Boolean> addToBookshelf(List<LocalBookFileEntity> list) {
        List<String> selectedPaths = new ArrayList<>();
        for (LocalBookFileEntity localBookFileEntity : list) {
            String filePath = localBookFileEntity.getFilePath();
            if (!localBookFileEntity.isDir() && !TextUtils.isEmpty(filePath) && localBookFileEntity.isSelected()) {
                selectedPaths.add(filePath);
                // Appending to the cached list lets the next scan in this model mark these files
                // as on the shelf without reloading. When booksPath is still null nothing is
                // cached here, and the next subscription loads it from BookProxyManager.
                List<String> cachedPaths = this.booksPath;
                if (cachedPaths != null) {
                    cachedPaths.add(filePath);
                }
            }
        }
        return this.mBookProxyManager.addLocalBookToShelf(selectedPaths);
    }
}

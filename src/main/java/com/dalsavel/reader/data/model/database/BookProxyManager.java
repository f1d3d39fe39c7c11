/*
 * Wraps the Room book and reading-record DAOs in RxJava streams for the shelf and the reading
 * history. Most public methods hand a Callable to DatabaseProxy, so the query runs on its database
 * thread and the result arrives on the main thread; findBooksPath and the three-argument
 * isBookInShelf skip that hop and run on the calling thread. Deleting shelf books also clears
 * FBReader's stored reading positions, on disk per book and in memory as a whole. Local files
 * become books through createLocalBook, which reuses the row with the same path or builds a new
 * one with an id from getLocalBookId.
 */
package com.dalsavel.reader.data.model.database;

import android.arch.lifecycle.LiveData;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.Observable;

import com.km.util.file.FileUtils;
import com.dalsavel.reader.app.MainApplication;
import com.dalsavel.reader.util.LogUtil;
import com.dalsavel.reader.util.StoragePaths;
import com.dalsavel.reader.data.model.database.entity.KMBook;
import com.dalsavel.reader.data.model.database.entity.KMBookRecord;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.concurrent.Callable;

import org.geometerplus.fbreader.fbreader.FBReaderApp;

public class BookProxyManager {
    private static final String TAG = "BookProxyManager";
    /**
     * Last id produced by getLocalBookId; being static, it is shared by every instance, and a new
     * id is only compared against this one value.
     */
    private static int              LAST_GENERATE_BOOK_ID = 0;
    /**
     * Source of the DAOs; its queries run on whatever thread calls them, so the thread is decided
     * by the wrapping below.
     */
    DatabaseRoom mDatabaseRoom;
    /**
     * Moves each Callable onto its database thread and delivers the result on the main thread.
     */
    DatabaseProxy mDatabaseProxy;

    public BookProxyManager(DatabaseRoom databaseRoom, DatabaseProxy databaseProxy) {
        mDatabaseRoom = databaseRoom;
        mDatabaseProxy = databaseProxy;
    }

    /**
     * The book counts as on the shelf when the DAO returns a row for this id and type pair.
     */
    public Flowable<Boolean> isBookInShelf(final String bookId, final String bookType) {
        return mDatabaseProxy.process(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                LogUtil.debug(TAG,"isBookInShelf id & type " + Thread.currentThread().getName());
                return mDatabaseRoom.bookDao().queryBook(bookId, bookType) != null;
            }
        });
    }

    /**
     * Built with Flowable.create and no scheduler switch, so the query runs on the thread that
     * subscribes, and an exception thrown by the query reaches the subscriber as onError.
     */
    public Flowable<Boolean> isBookInShelf(final String bookId, final String bookType, boolean sync) {
        return Flowable.create(new FlowableOnSubscribe<Boolean>() {

            @Override
            public void subscribe(FlowableEmitter<Boolean> e) throws Exception {
                LogUtil.debug(TAG,"isBookInShelf sync " + Thread.currentThread().getName());
                e.onNext(mDatabaseRoom.bookDao().queryBook(bookId, bookType) != null);
                e.onComplete();
            }
        },BackpressureStrategy.BUFFER);
    }


    /**
     * A null book skips the delete and returns false. The in-memory position cache is cleared
     * either way, and that call takes no book, so it is dropped as a whole.
     */
    public Flowable<Boolean> deleteBookInShelf(final KMBook kmBook) {
        return mDatabaseProxy.process(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                LogUtil.debug(TAG,"deleteShelfBook book" + Thread.currentThread().getName());
                long rowId = -1L;
                if (kmBook != null) {
                    rowId = mDatabaseRoom.bookDao().delete(kmBook);
                    clearReadingPositionCacheInDisk(kmBook.getBookId(), kmBook.getBookType());
                }
                clearReadingPositionCacheInMemory();
                return rowId != -1;
            }
        });
    }

    /**
     * True only when the DAO's row count equals the list size; for example, three books with two
     * rows removed gives false. Disk positions are still cleared for each non-null book, and the
     * memory cache is cleared even for a null or empty list, which returns false.
     */
    public Flowable<Boolean> deleteBookInShelf(final List<KMBook> kmBooks) {
        return mDatabaseProxy.process(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                LogUtil.debug(TAG,"deleteBookInShelf<List> " + Thread.currentThread().getName());
                boolean isSuccess = false;
                if (kmBooks != null && kmBooks.size() > 0) {
                    int rowCount = mDatabaseRoom.bookDao().deleteBooks(kmBooks);
                    isSuccess = rowCount == kmBooks.size();

                    // 删除书架时，清除对应书架阅读进度
                    for (KMBook kmBook : kmBooks) {
                        if (kmBook != null) {
                            clearReadingPositionCacheInDisk(kmBook.getBookId(), kmBook.getBookType());
                        }
                    }
                }
                clearReadingPositionCacheInMemory();
                return isSuccess;
            }
        });
    }

    /**
     * Deletes by id alone and clears the disk position under type "0". A null or empty id returns
     * false without touching the table. Otherwise the result is true only when exactly one row was
     * removed.
     */
    public Flowable<Boolean> deleteBookInShelf(final String bookId) {
        return mDatabaseProxy.process(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                LogUtil.debug(TAG,"deleteBookInShelf id " + Thread.currentThread().getName());
                boolean isSuccess = true;
                if (!TextUtils.isEmpty(bookId)) {
                    int rowCount = mDatabaseRoom.bookDao().delete(bookId);
                    isSuccess = rowCount == 1;
                    clearReadingPositionCacheInDisk(bookId, "0");
                } else {
                    isSuccess = false;
                }
                clearReadingPositionCacheInMemory();
                return isSuccess;
            }
        });
    }

    /**
     * Calls the DAO directly, so the caller blocks for the length of the query on its own thread.
     */
    public List<String> findBooksPath() {
        return mDatabaseRoom.bookDao().queryAllBookPath();
    }

    /**
     * Reports true unless the DAO throws, and leaves stored reading positions untouched.
     */
    public Flowable<Boolean> deleteAllBooks() {
        return mDatabaseProxy.process(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                LogUtil.debug(TAG,"deleteAllBooks " + Thread.currentThread().getName());
                mDatabaseRoom.bookDao().deleteAllBooks();
                return true;
            }
        });
    }

    /**
     * If the DAO returns null for an unknown id, DatabaseOnSubscribe turns that null into onError,
     * so the subscriber gets an error instead of an item.
     */
    public Flowable<KMBook> findBookInShelf(final String bookId) {
        return mDatabaseProxy.process(new Callable<KMBook>() {
            @Override
            public KMBook call() throws Exception {
                LogUtil.debug(TAG,"findBookInShelf " + Thread.currentThread().getName());
                return mDatabaseRoom.bookDao().queryBookById(bookId);
            }
        });
    }

    public Flowable<List<KMBook>> findBookInShelf(final List<String> bookId) {
        return mDatabaseProxy.process(new Callable<List<KMBook>>() {
            @Override
            public List<KMBook> call() throws Exception {
                LogUtil.debug(TAG,"findBookInShelf<List> " + Thread.currentThread().getName());
                return mDatabaseRoom.bookDao().queryBooks(bookId);
            }
        });
    }

    /**
     * Sets the path to the download directory plus the book id and stamps the current time,
     * changing the passed object in place, then inserts it. A null book or a row id of -1 gives
     * false.
     */
    public Flowable<Boolean> addBookToShelf(final KMBook book) {
        return mDatabaseProxy.process(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                LogUtil.debug(TAG,"addBookToShelf " + Thread.currentThread().getName());
                boolean isSuccess = false;
                if (book != null) {
                    book.setBookPath(StoragePaths.DownloadPaths.bookDirPath
                            + book.getBookId());
                    book.setBookTimestamp(System.currentTimeMillis());
                    isSuccess = mDatabaseRoom.bookDao().insertBook(book) != -1;
                }
                return isSuccess;
            }
        });
    }

    /**
     * Every book gets the same path rule and a fresh timestamp before one insertBooks call. The
     * result is true only if none of the returned row ids is -1.
     */
    public Flowable<Boolean> addBookToShelf(final List<KMBook> books) {
        return mDatabaseProxy.process(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                LogUtil.debug(TAG,"addBookToShelf<List> " + Thread.currentThread().getName());
                boolean isSuccess = false;
                if (books != null && !books.isEmpty()) {
                    for (KMBook book : books) {
                        book.setBookTimestamp(System.currentTimeMillis());
                        book.setBookPath(StoragePaths.DownloadPaths.bookDirPath
                                + book.getBookId());
                    }
                    long[] longList = mDatabaseRoom.bookDao().insertBooks(books);
                    isSuccess = true;
                    for (long rowId : longList) {
                        if (rowId == -1) {
                            isSuccess = false;
                            break;
                        }
                    }
                }
                return isSuccess;
            }
        });
    }

    /**
     * The Flowable emits the DAO's LiveData object once and then completes; later data changes
     * come through that LiveData, not through the Flowable.
     */
    public Flowable<LiveData<List<KMBook>>> queryAllBooksOnLiveData() {
        return mDatabaseProxy.process(new Callable<LiveData<List<KMBook>>>() {
            @Override
            public LiveData<List<KMBook>> call() throws Exception {
                LogUtil.debug(TAG,"queryAllBooksOnLiveData<List> " + Thread.currentThread().getName());
                return mDatabaseRoom.bookDao().queryAllBooksOnLiveData();
            }
        });
    }

    /**
     * Each path goes through createLocalBook, paths that yield null are dropped, and the rest are
     * inserted together. A path already on the shelf comes back as its stored row with a new
     * timestamp, so it is passed to insertBooks again under its existing id.
     */
    public Flowable<Boolean> addLocalBookToShelf(final List<String> filePathList) {
        return mDatabaseProxy.process(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                LogUtil.debug(TAG,"addLocalBookToShelf<List> " + Thread.currentThread().getName());
                boolean isSuccess = false;
                if (filePathList != null && !filePathList.isEmpty()) {
                    List<KMBook> bookList = new ArrayList<>();
                    for (String path : filePathList) {
                        KMBook book = createLocalBook(path);
                        if (book != null) {
                            bookList.add(book);
                        }
                    }

                    // Returning here keeps insertBooks from being called with an empty list and
                    // reports false.
                    if (bookList.size() == 0) {
                        return isSuccess;
                    }

                    long[] longList = mDatabaseRoom.bookDao().insertBooks(bookList);

                    isSuccess = true;
                    for (long rowId : longList) {
                        if (rowId == -1) {
                            isSuccess = false;
                            break;
                        }
                    }
                }
                return isSuccess;
            }
        });
    }

    /**
     * Returns the created or reused book, or null when createLocalBook gives null or the insert
     * returns -1; that null reaches the subscriber as onError through DatabaseOnSubscribe.
     */
    @Nullable
    public Flowable<KMBook> addLocalBookToShelf(final String bookPath) {
        return mDatabaseProxy.process(new Callable<KMBook>() {
            @Override
            public KMBook call() throws Exception {
                LogUtil.debug(TAG,"addLocalBookToShelf " + Thread.currentThread().getName());
                KMBook mBook = createLocalBook(bookPath);
                if (mBook != null) {
                    long rowId = mDatabaseRoom.bookDao().insertBook(mBook);
                    if (rowId == -1) {
                        return null;
                    }
                }
                return mBook;
            }
        });
    }

    /**
     * Writes the whole entity with a new timestamp; true only when exactly one row changed.
     */
    public Flowable<Boolean> updateBookInShelf(final KMBook book) {
        return mDatabaseProxy.process(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                LogUtil.debug(TAG,"updateBookInShelf " + Thread.currentThread().getName());
                boolean isSuccess = false;
                if (book != null) {
                    book.setBookTimestamp(System.currentTimeMillis());
                    int rowCount = mDatabaseRoom.bookDao().updateBook(book);
                    isSuccess = rowCount == 1;
                }
                return isSuccess;
            }
        });
    }

    /**
     * Passes the DAO only the id, type and reading-progress fields, stamped with the current time
     * rather than the book's own timestamp; true only when exactly one row changed.
     */
    public Flowable<Boolean> updateBookProgressInShelf(final KMBook book) {
        return mDatabaseProxy.process(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                LogUtil.debug(TAG,"updateBookInShelf " + Thread.currentThread().getName());
                boolean isSuccess = false;
                if (book != null) {
                    int rowCount = mDatabaseRoom.bookDao().updateBook(
                            book.getBookId(),
                            book.getBookType(),
                            book.getBookChapterId(),
                            book.getBookChapterName(),
                            book.getBookLastChapterId(),
                            book.getBookVersion(),
                            book.getBookCorner(),
                            System.currentTimeMillis(),
                            book.getBookOverType(),
                            book.getBookExitType());
                    isSuccess = rowCount == 1;
                }
                return isSuccess;
            }
        });
    }

    /**
     * Hands the full entities to updateBooks in one call; true only when the changed row count
     * equals the list size, and false for a null or empty list.
     */
    public Flowable<Boolean> updateBookCornerInShelf(final List<KMBook> kmBooks) {
        return mDatabaseProxy.process(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                LogUtil.debug(TAG,"updateBookInShelf " + Thread.currentThread().getName());
                boolean isSuccess = false;
                if (kmBooks != null && !kmBooks.isEmpty()) {
                    int rowCount = mDatabaseRoom.bookDao().updateBooks(kmBooks);
                    isSuccess = rowCount == kmBooks.size();
                }
                return isSuccess;
            }
        });
    }


    /**
     * Observable.fromCallable rejects null, so if the DAO returns null for a missing book, the
     * subscriber gets a NullPointerException error.
     */
    @Nullable
    public Observable<KMBook> findBookInShelf(final String bookId, final String bookType) {
        return mDatabaseProxy.processObservable(new Callable<KMBook>() {
            @Override
            public KMBook call() throws Exception {
                LogUtil.debug(TAG, "findBookInShelf id & type" + Thread.currentThread().getName());
                return mDatabaseRoom.bookDao().queryBook(bookId, bookType);
            }
        });
    }


    public void updateAutoBuyBook(String id, String type, String isBuy) {
    }

    public boolean isAutoBuyBook(String id, String type) {
        return true;
    }

    /**
     * Returns null for an empty path. Otherwise reuses the row stored under this path and only
     * refreshes its timestamp, or builds a new book with type "1", a default author, the path, the
     * file name as title and a generated numeric id.
     */
    @Nullable
    private KMBook createLocalBook(@NonNull String bookPath) {
        if (TextUtils.isEmpty(bookPath)) {
            return null;
        }

        KMBook mBook = mDatabaseRoom.bookDao().queryBook(bookPath);
        if (mBook == null) {
            mBook = new KMBook();
            // 默认作者为：匿名
            mBook.setBookAuthor("匿名");
            mBook.setBookPath(bookPath);
            // 书名，去掉文件扩展名
            mBook.setBookName(FileUtils.getFileNameNoExtension(bookPath));
            mBook.setBookId(String.valueOf(getLocalBookId()));
            mBook.setBookType("1");
        }
        mBook.setBookTimestamp(System.currentTimeMillis());
        return mBook;
    }

    /**
     * Takes the last nine digits of System.nanoTime(); for a reading of 123456789012345 the slice
     * is "789012345", giving 789012345, and nine digits always fit in an int. A reading of 8 or
     * fewer digits falls back to get10RandNumber.
     */
    private int getLocalBookId() {
        final String nanoTime = String.valueOf(System.nanoTime());
        final int length = nanoTime.length();
        String idStr = null;
        if (length > 8) {
            // take the last 9 digits, retrying until they differ from the last generated id
            String finalString = nanoTime.substring(length - 9, length);
            // Keeps taking fresh nanoTime readings until the slice differs from the previous id,
            // so two quick calls do not return the same value.
            while (finalString.equals(String.valueOf(LAST_GENERATE_BOOK_ID))) {
                finalString = String.valueOf(System.nanoTime()).substring(length - 9, length);
            }
            // Stores the parsed value so the next call compares against it.
            LAST_GENERATE_BOOK_ID = Integer.parseInt(finalString);
            idStr = finalString;
        }
        if (TextUtils.isEmpty(idStr)) {
            return get10RandNumber();
        }
        return Integer.parseInt(idStr);
    }

    /**
     * Reduces a random draw modulo 999000001 and shifts it by min; a draw of 999000005 becomes 4
     * and then 1000004, and a draw of 5000 becomes 1005000. The seed mixes the current time with
     * up to 1000000 from Math.random.
     */
    private int get10RandNumber() {
        int max = 1000000000;
        int min = 1000000;
        Random rand = new Random(System.currentTimeMillis() + Math.round(Math.random() * 1000000));
        int dataInt = rand.nextInt(max);//得到[0,max-1]之间的一个随机数
        int DataReal = dataInt % (max - min + 1) + min;//得到[min,max]之间的随机数
        return DataReal;
    }


    /**
     * 清空磁盘内阅读进度
     */
    private void clearReadingPositionCacheInDisk(String id, String book_type) {
        // Skips the call when FBReader's data provider is not set or either key is empty, so the
        // deletes above still finish without it.
        if (MainApplication.FBReaderDataProvider != null && !TextUtils.isEmpty(id) && !TextUtils.isEmpty(book_type)) {
            MainApplication.FBReaderDataProvider.deletePosition(id, book_type);
        }
    }

    /**
     * 清空内存内阅读进度
     */
    private void clearReadingPositionCacheInMemory() {
        // When FBReaderApp.Instance() gives null there is no reader, so there is no memory cache
        // to clear.
        FBReaderApp app = (FBReaderApp) FBReaderApp.Instance();
        if (app != null) {
            app.clearStoredPositionCache();
        }
    }

    /**
     * Puts % on both sides of the word for a substring pattern, so "sea" becomes "%sea%"; any % or
     * _ inside the word also acts as a wildcard.
     */
    public Flowable<List<KMBook>> findBooksLike(final String word) {
        return mDatabaseProxy.process(new Callable<List<KMBook>>() {
            @Override
            public List<KMBook> call() throws Exception {
                return mDatabaseRoom.bookDao().queryBookLike("%" + word + "%");
            }
        });
    }

    /**
     * Loads every shelf book; a non-null empty list is emitted normally, since only a null result
     * is turned into an error.
     */
    public Flowable<List<KMBook>> queryAllBook() {
        return mDatabaseProxy.process(new Callable<List<KMBook>>() {
            @Override
            public List<KMBook> call() throws Exception {
                return mDatabaseRoom.bookDao().queryAllBooks();
            }
        });
    }

    /**
     * True only when exactly one row, matched by id and type, took the new date.
     */
    public Flowable<Boolean> updateBookSyncDate(final String id, final String type, final String date) {
        return mDatabaseProxy.process(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                int booksSyncDate = mDatabaseRoom.bookDao().updateBookSyncDate(id, type, date);
                return booksSyncDate == 1;
            }
        });
    }

    /**
     * Marks each reading record as on or off the shelf by whether its book id appears among the
     * shelf ids; type is not compared. With no shelf ids the flags stay as loaded, and an
     * exception while marking returns the list as it stands.
     */
    public Observable<List<KMBookRecord>> queryAllRecordBooks() {
        return mDatabaseProxy.processObservable(new Callable<List<KMBookRecord>>() {
            @Override
            public List<KMBookRecord> call() throws Exception {
                List<KMBookRecord> bookRecordList = mDatabaseRoom.bookRecordDao().queryAllRecordBooks();
                if (bookRecordList != null && bookRecordList.size() > 0) {
                    try {
                        // 阅读记录中状态显示为是否在书架中

                        // 查到所有书架的ID list
                        // 循环找到一个有没有两个一致的
                        int size = bookRecordList.size();
                        List<String> bookIds = mDatabaseRoom.bookDao().queryAllBookIds();
                        if (bookIds != null && bookIds.size() > 0) {
                            for (int i = 0; i < size; i++) {
                                KMBookRecord bookRecord = bookRecordList.get(i);
                                boolean isSame = bookIds.contains(bookRecord.getBookId());
                                bookRecord.setInShelf(isSame);
                            }
                        }
                    } catch (Exception e) {
                    }
                }

                return bookRecordList;
            }
        });
    }

    /**
     * Replaces a null id list with an empty one, because Observable.fromCallable would otherwise
     * turn the null into an error.
     */
    public Observable<List<String>> queryAllBookIds() {
        return mDatabaseProxy.processObservable(new Callable<List<String>>() {
            @Override
            public List<String> call() throws Exception {
                List<String> bookRecord = new ArrayList<String>();
                List<String> allBookIds = mDatabaseRoom.bookDao().queryAllBookIds();
                if (allBookIds == null) {
                    return bookRecord;
                }
                return allBookIds;
            }
        });
    }

    /**
     * If the DAO returns null for this id, fromCallable emits a NullPointerException error instead
     * of an item.
     */
    public Observable<KMBookRecord> queryRecordBooks(final String id) {
        return mDatabaseProxy.processObservable(new Callable<KMBookRecord>() {
            @Override
            public KMBookRecord call() throws Exception {
                return mDatabaseRoom.bookRecordDao().queryRecordBook(id);
            }
        });

    }

    /**
     * True when at least one of the given records was removed.
     */
    public Observable<Boolean> deleteRecordBooks(final List<String> recordIds) {
        return mDatabaseProxy.processObservable(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                int count = mDatabaseRoom.bookRecordDao().deleteRecordBooks(recordIds);
                return count > 0;
            }
        });
    }

    /**
     * Refreshes the record's timestamp in place before the insert-or-update; true when the DAO
     * returns a positive value.
     */
    public Observable<Boolean> addOrReplaceBookRecord(final KMBookRecord bookRecord) {
        return mDatabaseProxy.processObservable(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                bookRecord.setBookTimestamp(System.currentTimeMillis());
                long count = mDatabaseRoom.bookRecordDao().insertOrUpdateRecordBook(bookRecord);
                return count > 0;
            }
        });
    }

    /**
     * Keeps the history near 200 entries. When 200 or more record ids exist and this book is not
     * among them, deleteLastBook runs before the insert to make room; a book already in the
     * history is inserted without a deletion.
     */
    public Observable<Boolean> insertBookRecord(final KMBookRecord bookRecord) {
        return mDatabaseProxy.processObservable(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                List<String> allBookIds = mDatabaseRoom.bookRecordDao().queryAllBookIds();
                if (allBookIds != null) {
                    if (allBookIds.size() >= 200) {
                        if (!allBookIds.contains(bookRecord.getBookId())) {
                            mDatabaseRoom.bookRecordDao().deleteLastBook();
                        }
                    }
                }
                long count = mDatabaseRoom.bookRecordDao().insertOrAbortRecordBook(bookRecord);
                return count > 0;
            }
        });
    }

    /**
     * The shelf book is built from the record's fields on the calling thread, stamped with the
     * current time; only the insert waits for subscription and runs on the database thread. True
     * when the returned row id is positive.
     */
    public Observable<Boolean> insertRecordToShelf(KMBookRecord bookRecord) {
        final KMBook kmBook = new KMBook(
                bookRecord.getBookId(),
                bookRecord.getBookUrlId(),
                bookRecord.getBookType(),
                bookRecord.getBookName(),
                bookRecord.getBookAuthor(),
                bookRecord.getBookChapterId(),
                bookRecord.getBookChapterName(),
                bookRecord.getBookImageLink(),
                System.currentTimeMillis(),
                bookRecord.getBookPath(),
                bookRecord.getBookVersion(),
                bookRecord.getBookCorner(),
                bookRecord.getBookLastChapterId());

        return mDatabaseProxy.processObservable(new Callable<Boolean>() {
            @Override public Boolean call() throws Exception {
                long count = mDatabaseRoom.bookDao().insertBook(kmBook);
                return count > 0;
            }
        });
    }



}

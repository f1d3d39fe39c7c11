/*
 * Runs the book detail screen: it loads the book's details, looks the book up on the shelf, checks
 * or starts its download, and unzips it and adds it to the shelf when the download ends.
 * loadBookDetail stores the fetched book and its link in the book and bookUrl fields, and every
 * later call reads those two fields. So the detail stream must have emitted before the shelf,
 * download or catalog methods are called. Until then book is an empty KMBook and bookUrl is null.
 * The view model registers itself as the download listener, and each outcome is published to
 * observers as an integer code through downloadState.
 */
package com.dalsavel.reader.bookstore.viewmodel;

import android.arch.lifecycle.MutableLiveData;
import android.content.Context;
import android.text.TextUtils;

import io.reactivex.ObservableSource;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.Flowable;
import io.reactivex.Observable;

import com.km.util.download.entity.DownloadEntity;
import com.km.util.download.listener.DownloadListener2;
import com.km.util.download.DownloadManager;
import com.km.util.download.service.KMDownloadService;
import com.dalsavel.reader.base.viewmodel.BaseViewModel;
import com.dalsavel.reader.bookstore.model.BookDetailModel;
import com.dalsavel.reader.bookstore.model.response.BookDetailResponse;
import com.dalsavel.reader.data.model.database.BookProxyManager;
import com.dalsavel.reader.data.model.database.entity.KMBook;
import com.dalsavel.reader.data.model.database.entity.KMBookRecord;
import com.dalsavel.reader.data.model.database.entity.KMChapter;
import com.dalsavel.reader.data.model.file.BookUnZipManager;
import com.dalsavel.reader.reader.book.BookRepository;
import com.dalsavel.reader.reader.book.api.ITaskCallBack;
import com.dalsavel.reader.util.StoragePaths;

import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

public class BookDetailViewModel extends BaseViewModel implements DownloadListener2{

    private BookDetailModel model2;
    /**
     * Starts as an empty KMBook so calls made before the details arrive do not hit a null book. It
     * is replaced each time loadBookDetail emits a response that carries book data.
     */
    private KMBook book = new KMBook();
    /**
     * Download link of the current book. It stays null until a response with book data arrives. It
     * is checked with TextUtils.isEmpty before any download starts, and it is the substring that
     * download callbacks are matched against.
     */
    private String bookUrl;
    @Inject
    BookProxyManager bookProxyManager;
    @Inject
    BookUnZipManager bookUnZipManager;
    /**
     * Codes used here: 0 means not downloading, 1 means downloading, and 2 means already on the
     * shelf or progress code -3. 3 is set when the catalog, download, unzip or add-to-shelf step
     * fails, and 4 is set after the unzipped book is added to the shelf.
     */
    private MutableLiveData<Integer> downloadState;
    /**
     * Assigned again on every startDownload call.
     */
    private DownloadManager downloadManager;

    @Inject
    public BookDetailViewModel(BookDetailModel model) {
        super(model);
        this.model2 = model;
        downloadState = new MutableLiveData<>();
    }

    /**
     * The fields are set in doOnNext, so they change only while the returned Flowable is
     * subscribed. A response whose data or book is null leaves the previous book and bookUrl in
     * place.
     */
    public Flowable<BookDetailResponse> loadBookDetail(HashMap<String, String> paramsMap) {
        return model2.getBookDetailInfo(paramsMap).doOnNext(new Consumer<BookDetailResponse>() {
            @Override
            public void accept(BookDetailResponse bookDetailResponse) throws Exception {
                if (bookDetailResponse.data != null && bookDetailResponse.data.book != null) {
                    book = bookDetailResponse.data.book.getKMBook();
                    bookUrl = bookDetailResponse.data.book.link;
                }
            }
        });
    }

    public MutableLiveData<Integer> getDownloadState() {
        return downloadState;
    }

    /**
     * A book found on the shelf is emitted unchanged. If the shelf lookup fails, the stream
     * switches to loadBookOrRecord, which tries the reading records and otherwise falls back to
     * the current book.
     */
    public Observable<KMBook> queryBookInShelf() {
        return bookProxyManager.findBookInShelf(book.getBookId(), book.getBookType())
                .flatMap(new Function<KMBook, ObservableSource<KMBook>>() {
            @Override
            public ObservableSource<KMBook> apply(KMBook kmBook) throws Exception {
                if (kmBook == null) {
                    return loadBookOrRecord(kmBook);
                }
                return Observable.just(kmBook);
            }
        }).onErrorResumeNext(loadBookOrRecord(book));
    }

    /**
     * The caller owns the returned Disposable. No observeOn is applied, and LiveData.setValue must
     * run on the main thread, so isBookInShelf has to deliver its result there.
     */
    public Disposable checkShelfAndDownload(Context context) {
        return bookProxyManager.isBookInShelf(book.getBookId(), book.getBookType())
                .subscribe(new Consumer<Boolean>() {// 查下书在不在书架里面
                    @Override
                    public void accept(Boolean bookInShelf) throws Exception {
                        if (bookInShelf) {//在书架上面，已下载
                            downloadState.setValue(2);//check book in shelf
                        } else {//不在书架，检查下载状态
                            if (!TextUtils.isEmpty(bookUrl)) {
                                // Progress is looked up under the same file name, bookId plus
                                // ".zip", that startDownload passes to the download manager.
                                int downloadStatus = KMDownloadService.getDownloadManager(context).getProgress(bookUrl, StoragePaths.DownloadPaths.BOOK_DOWNLOAD_PATH + book.getBookId() + ".zip");
                                // For example, progress 3 becomes state 1, progress -3 becomes
                                // state 2, and progress 0 or any other unlisted value becomes
                                // state 0.
                                switch (downloadStatus) {
                                    case 1:
                                    case 3:
                                        downloadState.setValue(1);//downloading
                                        break;
                                    case -3:
                                        downloadState.setValue(2);
                                        break;
                                    default:
                                        downloadState.setValue(0);//not downloading
                                        break;
                                }
                            } else {
                                downloadState.setValue(0);
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A failed shelf check is reported as 0, not as the failure code 3, so the
                        // screen shows the book as not downloaded.
                        downloadState.setValue(0);
                    }
                });
    }

    /**
     * Fetches the chapter catalog, passing an empty string as the third argument, before any
     * download starts. On success it goes on to downloadBook; on failure it sets state 3. The
     * chapter list itself is not used in either branch.
     */
    public void loadChapterCatalog(final Context context) {
        BookRepository bookRepository = new BookRepository();
        bookRepository.getBookChapterCatalogTask(book.getBookType(), book.getBookId(), "", new ITaskCallBack() {
            @Override
            public void onTaskFail(Object obj, int code) {
                // The callback delivers an untyped Object, which is cast to a chapter list without
                // a check.
                List<KMChapter> kmChapters = (List<KMChapter>) obj;
                onChaptersFailed(kmChapters, code);
            }

            @Override
            public void onTaskSuccess(Object obj) {
                List<KMChapter> kmChapters = (List<KMChapter>) obj;
                onChaptersLoaded(kmChapters);
            }

            protected void onChaptersLoaded(final List<KMChapter> chapterList) {
                downloadBook(context);
            }

            protected void onChaptersFailed(final List<KMChapter> chapterList, int errorCode) {
                downloadState.setValue(3);
            }
        });
    }

    /**
     * Needs bookUrl from an earlier loadBookDetail. Without it the download is not attempted and
     * state 3 is set.
     */
    public void downloadBook(Context context) {
        if (!TextUtils.isEmpty(bookUrl)) {
            startDownload(context, bookUrl);
        } else {
            downloadState.setValue(3);
        }

    }

    public void startDownload(Context context, String downloadUrl) {
        downloadManager = KMDownloadService.getDownloadManager(context);
        downloadManager.isFileDownloadedAt(downloadUrl, book.getBookId() + ".zip", StoragePaths.DownloadPaths.BOOK_DOWNLOAD_PATH);
        // The view model passes itself as the listener, so the taskEnd and taskError callbacks
        // below report on this download.
        downloadManager.startDownload(downloadUrl, this);
    }

    @Override
    public void pending(DownloadEntity downloadEntity) {

    }

    @Override
    public void taskStart(DownloadEntity downloadEntity) {

    }

    @Override
    public void progress(DownloadEntity downloadEntity) {

    }

    /**
     * The listener can hear about other downloads, so only an entity whose URL contains bookUrl is
     * handled. The saved archive is unzipped and the result is observed on the main thread, where
     * setValue is called. A successful unzip leads to the add-to-shelf step, which sets 4, or 3 if
     * adding fails. A false unzip result or an unzip error sets 3.
     */
    @Override
    public void taskEnd(DownloadEntity downloadEntity) {
        if (downloadEntity.getUrl() != null && downloadEntity.getUrl().contains(bookUrl)) {

            bookUnZipManager.unZip(downloadEntity.getSavePath()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Consumer<Boolean>() {
                @Override
                public void accept(Boolean isUnzip) throws Exception {
                    if (isUnzip) {
                        bookProxyManager.addBookToShelf(book).subscribe(new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean aBoolean) throws Exception {
                                downloadState.setValue(4);
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                downloadState.setValue(3);
                            }
                        });
                    } else {
                        downloadState.setValue(3);
                    }
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    downloadState.setValue(3);
                }
            });

        }
    }

    @Override
    public void taskError(DownloadEntity downloadEntity) {
        // Uses the same URL filter as taskEnd, so errors from unrelated downloads leave the state
        // unchanged.
        if (downloadEntity.getUrl() != null && downloadEntity.getUrl().contains(bookUrl)) {
            downloadState.setValue(3);
        }
    }

    @Override
    public void pause(DownloadEntity downloadEntity) {

    }

    @Override
    public void warn(DownloadEntity downloadEntity) {

    }

    /**
     * Forwards the parameters to the model; nothing is returned to the caller.
     */
    public void requestBookClick(HashMap<String, String> paramsMap) {
            model2.bookClickRequest(paramsMap);
    }

    /**
     * Looks up the reading record by the book's id. When a record is found, a new KMBook is built
     * from its fields, such as its current chapter and path. When no record is found or the query
     * fails, the given book is returned unchanged.
     */
    protected Observable<KMBook> loadBookOrRecord(KMBook book) {
        return this.bookProxyManager.queryRecordBooks(book.getBookId())
                .map(new Function<KMBookRecord, KMBook>() {
                    @Override
                    public KMBook apply(KMBookRecord kmBookRecord) throws Exception {
                        if (kmBookRecord != null) {
                            return new KMBook(kmBookRecord.getBookId(), // Book ID
                                    kmBookRecord.getBookUrlId(), // Book URL ID
                                    kmBookRecord.getBookType(), // Book Type
                                    kmBookRecord.getBookName(), // Book Name
                                    kmBookRecord.getBookAuthor(), // Book Author
                                    kmBookRecord.getBookChapterId(), // Book Current Chapter ID
                                    kmBookRecord.getBookChapterName(), // Book Current Chapter Name
                                    kmBookRecord.getBookImageLink(), // Book Image Link
                                    kmBookRecord.getBookTimestamp(), // Book Timestamp
                                    kmBookRecord.getBookPath(), // Book Path
                                    kmBookRecord.getBookVersion(), // Book Version
                                    kmBookRecord.getBookCorner(),
                                    kmBookRecord.getBookLastChapterId());
                        }
                        return book;
                    }
                }).onErrorReturnItem(book);
    }
}

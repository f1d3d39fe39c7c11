/*
 * Builds an FBReader BookModel for a book on background threads ahead of time and keeps it, in a
 * process-wide singleton, for a listener that may attach later. startPreload resolves a file path
 * from the book type, binds the reader's book collection service, then parses the file. Each
 * outcome is posted as MSG_SUCCESS or MSG_FAILURE to a Handler, which updates state and notifies
 * the listener on that handler's thread. attachListener reads state and the stored model to replay
 * a finished result or report failure at once. Delivery is one-shot: notifying a listener runs
 * reset, which clears the listener, the model and the state.
 */
package com.dalsavel.reader.reader.helper;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import io.reactivex.functions.Consumer;

import com.km.util.helper.ThreadPoolUtils;
import com.dalsavel.reader.app.MainApplication;
import com.dalsavel.reader.data.model.database.ChapterProxyManager;
import com.dalsavel.reader.data.model.database.entity.KMBook;
import com.dalsavel.reader.data.model.database.entity.KMChapter;
import com.dalsavel.reader.reader.util.BookModelUtils;
import com.dalsavel.reader.util.StoragePaths;

import java.io.File;
import java.util.List;

import javax.inject.Inject;

import org.geometerplus.android.fbreader.libraryService.BookCollectionShadow;
import org.geometerplus.fbreader.Paths;
import org.geometerplus.fbreader.book.Book;
import org.geometerplus.fbreader.book.BookUtil;
import org.geometerplus.fbreader.bookmodel.BookModel;
import org.geometerplus.fbreader.fbreader.FBReaderApp;
import org.geometerplus.fbreader.formats.BookReadingException;
import org.geometerplus.fbreader.formats.ExternalFormatPlugin;
import org.geometerplus.fbreader.formats.FormatPlugin;
import org.geometerplus.fbreader.formats.PluginCollection;
import org.geometerplus.zlibrary.core.filesystem.ZLFile;

public class BookPreloader {

    private static final int MSG_IDLE = 0;
    private static final int MSG_FAILURE = 1;
    private static final int MSG_SUCCESS = 2;
    /**
     * As the code uses them: STATE_LOADING after reset, STATE_LOADED while a task runs,
     * STATE_FAILED once a success was handled and the model kept, STATE_IDLE_UNUSED once a failure
     * was handled with no listener.
     */
    public static final int STATE_LOADING = 16;
    public static final int STATE_LOADED = 17;
    public static final int STATE_FAILED = 18;
    public static final int STATE_IDLE_UNUSED = 19;
    private volatile static BookPreloader instance;
    @Inject
    ChapterProxyManager chapterProxyManager;
    private PreloadTask task;
    /**
     * The no-argument Handler constructor binds it to the Looper of the thread that first calls
     * getInstance, so that thread needs one; onPreloadSuccess and onPreloadFailed run there.
     */
    private PreloadHandler handler = new PreloadHandler();
    private int state = STATE_LOADING;
    /**
     * Written by the task and read by attachListener under the instance lock; volatile lets the
     * handler thread see the latest value.
     */
    private volatile BookModel bookModel = null;
    private PreloadListener listener = null;

    private class PreloadHandler extends Handler {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_FAILURE:
                    onPreloadFailed();
                    break;
                case MSG_SUCCESS:
                    onPreloadSuccess();
                    break;
            }
        }
    }


    private BookPreloader() {
    }

    public static BookPreloader getInstance() {
        if (instance == null) {
            synchronized (BookPreloader.class) {
                if (instance == null) {
                    instance = new BookPreloader();
                }
            }
        }
        return instance;
    }

    /**
     * Called from cancel, startPreload, the PreloadTask constructor and clearListener.
     */
    private void reset() {
        bookModel = null;
        state = STATE_LOADING;
        listener = null;
    }

    /**
     * Sets the task's cancelled flag so that it stops before binding, parsing or storing a model;
     * the running thread is not interrupted.
     */
    public void cancel() {
        reset();
        if (task != null) {
            task.cancel();
            task = null;
        }
    }

    public void attachListener(final PreloadListener listener) {

        // Worked cases: STATE_FAILED with a stored model replays success; STATE_LOADED means a
        // task is running, and its own message will notify the listener; STATE_LOADING,
        // STATE_IDLE_UNUSED, or STATE_FAILED without a model post failure.
        ThreadPoolUtils.executeCached(new Runnable() {
            @Override
            public void run() {
                synchronized (instance) {
                    //注册加载监听
                    setListener(listener);
                    //已预加载成功
                    if (state == STATE_FAILED && bookModel != null) {
                        //发送加载成功消息
                        handler.sendEmptyMessage(MSG_SUCCESS);
                    }
                    //未在加载中，通知失败
                    else if (state != STATE_LOADED) {
                        handler.sendEmptyMessage(MSG_FAILURE);
                    }
                }
            }
        });
    }

    /**
     * With no listener, the failure is kept as STATE_IDLE_UNUSED, so a later attachListener
     * reports failure; with a listener, it is told and then everything is reset.
     */
    private void onPreloadFailed() {
        state = STATE_IDLE_UNUSED;
        bookModel = null;
        if (null != listener) {
            listener.preloadFailure();
            clearListener();
        }
    }

    /**
     * STATE_FAILED here is the value that attachListener pairs with a non-null model to replay
     * success; a present listener receives the model, and then clearListener drops it.
     */
    private void onPreloadSuccess() {
        state = STATE_FAILED;
        if (null != listener) {
            listener.preloadSuccess(bookModel);
            clearListener();
        }
    }

    /**
     * Pending MSG_SUCCESS or MSG_FAILURE messages from an earlier load are removed first, so they
     * cannot be delivered for the new book. The earlier task is cancelled so it does not publish
     * its model.
     */
    public void startPreload(KMBook book) {
        handler.removeCallbacksAndMessages(null);
        if (task != null) {
            task.cancel();
        }
        reset();
        task = new PreloadTask(book);
        ThreadPoolUtils.executeCached(task);
    }

    private void setListener(PreloadListener listener) {
        this.listener = listener;
    }

    /**
     * Because reset also clears the model and sets STATE_LOADING, a delivered model is never
     * handed out a second time.
     */
    private void clearListener() {
        listener = null;
        reset();
    }

    private class PreloadTask implements Runnable {
        boolean cancelled = false;
        private KMBook book;

        public PreloadTask(KMBook book) {
            reset();
            this.book = book;
        }

        public void cancel() {
            cancelled = true;
        }

        @Override
        public void run() {
            // Marks the load as in progress so that attachListener waits for this task's message
            // instead of reporting failure.
            BookPreloader.this.state = STATE_LOADED;
            if (book == null) {
                handler.sendEmptyMessage(MSG_FAILURE);
            } else {
                loadChapter();
            }
        }

        private void loadChapter() {
            String bookId = this.book.getBookId();
            final String chapterId = this.book.getBookChapterId();
            String bookType = this.book.getBookType();
            if (TextUtils.isEmpty(chapterId) || chapterId.equals("COVER")) {
                handler.sendEmptyMessage(MSG_FAILURE);
                return;
            }
            final String downloadDir = StoragePaths.DownloadPaths.downloadDir;

            final StringBuilder path = new StringBuilder(downloadDir);
            // Types "0" and "2" read a downloaded chapter: downloadDir "/d/", bookId "7" and
            // chapterId "12" give "/d/7/12.txt". Type "1" appends the stored book path. Any other
            // type keeps downloadDir alone for the checks below.
            if ("0".equals(bookType) || "2".equals(bookType)) {
                path.append(bookId).append("/").append(chapterId).append(".txt");
            } else if ("1".equals(bookType)) {//本地书籍
                path.append(this.book.getBookPath());
            } else if ("3".equals(bookType)) {//epub
                // The epub path is built, checked and opened in the lookup callback. Whatever it
                // appends is added after downloadDir.
                chapterProxyManager.findChapter(this.book.getBookId(), this.book.getBookType())
                        .subscribe(new Consumer<List<KMChapter>>() {
                            @Override
                            public void accept(List<KMChapter> kmChapters) throws Exception {
                                // An empty lookup fails; otherwise the first non-null chapter
                                // whose id equals the book's current chapter id is used.
                                if (kmChapters == null || kmChapters.size() == 0) {
                                    handler.sendEmptyMessage(MSG_FAILURE);
                                    return;
                                }
                                KMChapter chapter = null;
                                for (KMChapter temp : kmChapters) {
                                    if (temp != null && chapterId.equals(temp.getChapterId())) {
                                        chapter = temp;
                                        break;
                                    }
                                }

                                // With downloadDir "/d/" and bookId "7", the candidates are
                                // "/d/.epub/7/all.epub" and then "/d/.epub/7/free.epub". A VIP
                                // chapter never falls back to the free file, and an unmatched
                                // chapter fails.
                                if (chapter != null) {
                                    path.append(".epub/")
                                            .append(bookId).append("/").append("all").append(".epub").toString();
                                    File file = new File(path.toString());
                                    if (file != null && file.exists()) {
                                        bindCollectionAndOpen(path.toString());
                                        return;
                                    } else {
                                        if (chapter.isVipChapter()) {
                                            handler.sendEmptyMessage(MSG_FAILURE);
                                            return;
                                        }
                                        // Truncating back to downloadDir makes the free path
                                        // replace the full path rather than extend it.
                                        path.setLength(downloadDir.length());
                                        path.append(".epub/")
                                                .append(bookId).append("/").append("free").append(".epub").toString();
                                        if (new File(path.toString()).exists()) {
                                            bindCollectionAndOpen(path.toString());
                                            return;
                                        }
                                    }
                                }
                                handler.sendEmptyMessage(MSG_FAILURE);
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                handler.sendEmptyMessage(MSG_FAILURE);
                            }
                        });
                // The epub branch reports its result from the lookup callbacks, so it skips the
                // checks below.
                return;
            }

            // An empty path or a missing file fails; only an existing file goes on to be opened.
            if (TextUtils.isEmpty(path.toString())) {
                handler.sendEmptyMessage(MSG_FAILURE);
            } else if (!new File(path.toString()).exists()) {
                handler.sendEmptyMessage(MSG_FAILURE);
            } else {
                bindCollectionAndOpen(path.toString());
            }

        }


        /**
         * Reuses the running FBReaderApp or builds one with a new BookCollectionShadow. The
         * collection service must be bound before the book can be looked up, so opening continues
         * in the bind callback. A cancelled task posts nothing here.
         */
        private void bindCollectionAndOpen(final String path) {
            FBReaderApp app = (FBReaderApp) FBReaderApp.Instance();
            if (app == null) {
                app = new FBReaderApp(Paths.systemInfo(MainApplication.getContext()), new BookCollectionShadow());
            }
            final FBReaderApp readerApp = app;
            if (!cancelled) {
                if (null != app.Collection) {
                    ((BookCollectionShadow) app.Collection).bindToService(MainApplication.getContext(), new Runnable() {
                        public void run() {
                            openBookFile(readerApp, path);
                        }
                    });
                } else {
                    handler.sendEmptyMessage(MSG_FAILURE);
                }
            }
        }

        private void openBookFile(final FBReaderApp app, final String path) {
            ThreadPoolUtils.executeCached(new Runnable() {
                public void run() {
                    ZLFile file = ZLFile.createFileByPath(path);

                    // Each failing step posts MSG_FAILURE and stops: no Book for the file, a
                    // plugin lookup error, or an ExternalFormatPlugin.
                    Book book = BookModelUtils.findBook(app.Collection, file);
                    if (book == null) {
                        handler.sendEmptyMessage(MSG_FAILURE);
                        return;
                    }
                    BookModelUtils.detectEncoding(book);

                    final PluginCollection pluginCollection = PluginCollection.Instance(app.SystemInfo);

                    FormatPlugin plugin;
                    try {
                        plugin = BookUtil.getPlugin(pluginCollection, book);
                    } catch (BookReadingException e) {
                        handler.sendEmptyMessage(MSG_FAILURE);
                        return;
                    }
                    if (plugin instanceof ExternalFormatPlugin) {
                        handler.sendEmptyMessage(MSG_FAILURE);
                        return;
                    }
                    try {
                        if (!cancelled) {
                            BookModel model = BookModel.createModel(book, plugin);
                            // A model without a text model counts as failure; throwing sends it to
                            // the catch below, which also catches errors from createModel.
                            if (model == null || model.getTextModel() == null) {
                                throw new Exception();
                            }
                            // Cancellation is checked again after the parse, so a superseded task
                            // does not overwrite the model.
                            if (!cancelled) {
                                synchronized (instance) {
                                    bookModel = model;
                                }
                                handler.sendEmptyMessage(MSG_SUCCESS);
                            }
                        }
                    } catch (Exception e) {
                        handler.sendEmptyMessage(MSG_FAILURE);
                    }
                }
            });
        }
    }


    /**
     * Each attached listener gets at most one call, on the handler's thread, because it is cleared
     * right after being notified.
     */
    public interface PreloadListener {
        void preloadFailure();

        void preloadSuccess(BookModel bookModel);
    }
}

/*
 * Decides how the reader is left. A true second parameter finishes the activity at once.
 * Otherwise, with a book open and the manager injected, it asks on an I/O thread whether the book
 * is on the shelf. Back on the main thread, it shows the add-to-shelf popup if the book is not on
 * the shelf and the read-time manager allows it, and finishes otherwise. Any error in the query
 * also finishes, so leaving never waits on a failed lookup.
 */
package org.geometerplus.android.fbreader;

import com.dalsavel.reader.app.MainApplication;
import com.dalsavel.reader.data.model.database.BookProxyManager;
import com.dalsavel.reader.data.model.database.entity.KMBook;
import com.dalsavel.reader.reader.model.BookReadTimeManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import org.geometerplus.fbreader.fbreader.FBReaderApp;

/**
 * 退出阅读：书籍不在书架且阅读够久时先弹出加入书架提示；参数 ("cancelMenu", true) 时直接退出
 */
public class ShowCancelMenuAction extends FBAndroidAction {
    @Inject
    BookProxyManager mBookManager;

    ShowCancelMenuAction(FBReader baseActivity, FBReaderApp fbreader) {
        super(baseActivity, fbreader);
        // Injection fills mBookManager; run still checks it for null before use.
        MainApplication.mApplicationComponent.inject(this);
    }

    @Override
    protected void run(Object... params) {
        // Only the second parameter is checked: run("cancelMenu", true) finishes without the shelf
        // query, and params[0] plays no part.
        if (params.length > 1 && Boolean.TRUE.equals(params[1])) {
            BaseActivity.finish();
            return;
        }
        final KMBook book = BaseActivity.getBaseBook();
        if (book == null || mBookManager == null) {
            BaseActivity.finish();
            return;
        }
        // The subscription is handed to the activity with addSubscription rather than kept by this
        // action.
        BaseActivity.addSubscription(mBookManager.isBookInShelf(book.getBookId(), book.getBookType())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean inShelf) {
                        if (!inShelf && BookReadTimeManager.getInstance().isCanShowAddToShelfPop()) {
                            BaseActivity.showPopup(AddToShelfPopup.ID);
                        } else {
                            BaseActivity.finish();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        BaseActivity.finish();
                    }
                }));
    }
}

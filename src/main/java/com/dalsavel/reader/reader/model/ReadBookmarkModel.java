/*
 * Supplies the bookmarks of the book open in FBReaderApp as a Flowable; the BaseModel lifecycle
 * hooks are left empty.
 */
package com.dalsavel.reader.reader.model;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;

import com.dalsavel.reader.base.model.BaseModel;

import java.util.List;

import javax.inject.Inject;

import org.geometerplus.fbreader.book.Bookmark;
import org.geometerplus.fbreader.fbreader.FBReaderApp;

public class ReadBookmarkModel extends BaseModel {

    @Inject
    public ReadBookmarkModel() {

    }

    @Override
    public void onCreate() {

    }

    @Override
    public void onDestroy() {

    }

    /**
     * 获取当前阅读书籍的书签
     */
    public Flowable<List<Bookmark>> getBookmark() {
        // Reads the list only on subscription, emits it once and completes. When
        // FBReaderApp.Instance() returns null, the emitted list is null. The result is cast to
        // FBReaderApp, so an instance of another type would throw ClassCastException.
        return Flowable.create(new FlowableOnSubscribe<List<Bookmark>>() {
            @Override
            public void subscribe(FlowableEmitter<List<Bookmark>> e) throws Exception {

                List<Bookmark> list = null;
                final FBReaderApp app = (FBReaderApp) FBReaderApp.Instance();
                if (app != null) {
                    list = app.getBookmarkList();
                }
                e.onNext(list);
                e.onComplete();
            }
        }, BackpressureStrategy.BUFFER);
    }

}

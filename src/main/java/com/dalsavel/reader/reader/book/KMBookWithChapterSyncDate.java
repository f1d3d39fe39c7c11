/*
 * RxJava step that runs after a bookshelf sync response. It ignores the response, sets the given
 * day string on the book in memory, and continues with the database update of that book's sync
 * date.
 */
package com.dalsavel.reader.reader.book;

import io.reactivex.functions.Function;

import com.dalsavel.reader.user.model.response.BookShelfSyncResponse;

import org.reactivestreams.Publisher;

class KMBookWithChapterSyncDate implements Function<BookShelfSyncResponse, Publisher<Boolean>> {
    final KMBookWithChapter bookWithChapter;
    final String today;

    KMBookWithChapterSyncDate(KMBookWithChapter bookWithChapter,String today) {
        this.bookWithChapter = bookWithChapter;
        this.today = today;
    }

    @Override
    public Publisher<Boolean> apply(BookShelfSyncResponse bookShelfSyncResponse) throws Exception {
        // mBaseBook must be non-null. The in-memory date changes before the write, so it stays
        // changed even if the update fails.
        bookWithChapter.mBaseBook.setBookSyncDate(today);
        return bookWithChapter.mBookProxyManager.updateBookSyncDate(bookWithChapter.mBaseBook.getBookId(), bookWithChapter.mBaseBook.getBookType(), today);
    }
}

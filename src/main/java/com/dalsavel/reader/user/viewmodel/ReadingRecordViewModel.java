/*
 * Turns local reading records and the account's server-side bookshelf record into
 * ReadingRecordEntity lists for the UI, and applies shelf actions to them. Local records come from
 * ReadingRecordModel and get relative times. Server pages are zipped with the local bookshelf id
 * list, so each entry knows whether it is already shelved. Adding builds KMBook rows, saves them
 * locally, then syncs them to the server; deleting and syncing act only on entities whose isChoose
 * flag is set. Empty selections reach the caller as BookshelfException errors in the stream rather
 * than as thrown exceptions.
 */
package com.dalsavel.reader.user.viewmodel;

import android.text.TextUtils;
import android.text.format.DateUtils;

import io.reactivex.Flowable;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Function;
import io.reactivex.Observable;

import com.dalsavel.reader.base.viewmodel.BaseViewModel;
import com.dalsavel.reader.data.model.database.entity.KMBook;
import com.dalsavel.reader.data.model.database.entity.KMBookRecord;
import com.dalsavel.reader.user.model.ReadingRecordModel;
import com.dalsavel.reader.user.model.entity.BookShelfSyncRequest;
import com.dalsavel.reader.user.model.entity.ReadingRecordEntity;
import com.dalsavel.reader.user.model.response.AccountBookshelfRecordResponse;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class ReadingRecordViewModel extends BaseViewModel {

    /**
     * Used only by formatAddTime; the pattern is applied in the device's default time zone and
     * locale.
     */
    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    private ReadingRecordModel readingRecordModel;

    @Inject
    public ReadingRecordViewModel(ReadingRecordModel readingRecordModel) {
        super(readingRecordModel);
        this.readingRecordModel = readingRecordModel;
    }

    public Observable<List<KMBookRecord>> getAllRecords() {
        return readingRecordModel.getAllRecords();
    }

    public Observable<Boolean> deleteRecords(List<KMBookRecord> records) {
        return readingRecordModel.deleteChooseData(records);
    }

    public Observable<Boolean> addToShelf(KMBookRecord record) {
        return readingRecordModel.addToShelf(record);
    }

    /**
     * Looks the book up by the entity's bookId alone; the entity's other fields are ignored.
     */
    public Flowable<KMBook> queryBookInBookshelf(ReadingRecordEntity entity) {
        return readingRecordModel.queryBookInBookshelf(entity.bookId);
    }

    /**
     * Walks the entities from last to first, so books and syncBeans end up in reverse input order:
     * for input [A (shelved), B, C] the lists become [C, B]. Entities already marked inBookshelf
     * are skipped.
     */
    public Flowable<Boolean> addRecordsToShelf(List<ReadingRecordEntity> entities) {
        final List<KMBook> books = new ArrayList<>();
        final List<BookShelfSyncRequest.BookShelfSyncBean> syncBeans = new ArrayList<>();
        if (entities != null) {
            for (int i = entities.size() - 1; i >= 0; i--) {
                ReadingRecordEntity entity = entities.get(i);
                if (!entity.inBookshelf) {
                    // Each new shelf row uses bookId for both id arguments and starts with a 0
                    // timestamp and an empty string field.
                    KMBook book = new KMBook(entity.bookId, entity.bookId, entity.type, entity.title, entity.author, entity.chapterId, entity.chapterName, entity.imageLink, 0L, "", entity.version, entity.corner, entity.lastChapterId);
                    books.add(book);
                    syncBeans.add(new BookShelfSyncRequest.BookShelfSyncBean(
                            book.getBookId(), "1", book.getBookAuthor(), book.getBookName(), book.getBookType(),
                            book.getBookImageLink(), "" + book.getBookVersion(), book.getBookLastChapterId()));
                }
            }
        }

        // A null list, an empty list, or a list where every entity is already shelved all end here
        // with an error stream and no model call.
        if (books.isEmpty()) {
            return Flowable.error(new BookshelfException("已经在书架"));
        } else {
            if (!syncBeans.isEmpty()) {
                // after the local shelf update succeeds, sync the added books to the server
                return readingRecordModel.addToShelf(books).flatMap(new Function() {
                    @Override
                    public Object apply(Object o) throws Exception {
                        return onAddToShelf((Boolean) o);
                    }

                    public org.reactivestreams.Publisher<Boolean> onAddToShelf(Boolean aBoolean) throws Exception {
                        // The server sync runs only when the local insert emits true; a false
                        // result is passed on as false and nothing is sent.
                        if (aBoolean) {
                            return syncBookshelf(syncBeans);
                        } else {
                            return Flowable.just(false);
                        }
                    }
                });
            } else {
                return readingRecordModel.addToShelf(books);
            }

        }
    }

    /**
     * Wraps the beans in a request of type "1", the value addRecordsToShelf relies on;
     * syncSelectedRecords builds its own request with "3" instead.
     */
    public Flowable<Boolean> syncBookshelf(List<BookShelfSyncRequest.BookShelfSyncBean> syncBeans) {
        BookShelfSyncRequest syncRequest = new BookShelfSyncRequest(syncBeans, "1");
        return readingRecordModel.syncBookshelfRecordToServer(syncRequest);
    }

    /**
     * Maps each local KMBookRecord to an entity; a null or empty record list gives an empty list,
     * not an error.
     */
    public Observable<List<ReadingRecordEntity>> getAllRecordEntities() {
        return readingRecordModel.getAllRecords().map(new Function<List<KMBookRecord>, List<ReadingRecordEntity>>() {
            @Override
            public List<ReadingRecordEntity> apply(List<KMBookRecord> kmBookRecords) throws Exception {
                return toEntities(kmBookRecords);
            }

            public List<ReadingRecordEntity> toEntities(List<KMBookRecord> kmBookRecords) throws Exception {
                List<ReadingRecordEntity> entities = new ArrayList<>();
                if (kmBookRecords != null && !kmBookRecords.isEmpty()) {
                    for (KMBookRecord record : kmBookRecords) {
                        // The subtitle argument falls back to the author when the chapter name is
                        // empty, the time is relative to now, and the final flag starts false.
                        entities.add(new ReadingRecordEntity(
                                record.getBookId(),
                                record.getBookName(),
                                record.getBookAuthor(),
                                record.getBookType(),
                                record.getBookChapterId(),
                                record.getBookChapterName(),
                                record.getBookLastChapterId(),
                                record.getBookImageLink(),
                                record.getBookVersion(),
                                record.getBookCorner(),
                                TextUtils.isEmpty(record.getBookChapterName()) ? record.getBookAuthor() : record.getBookChapterName(),
                                formatRelativeTime(record.getBookTimestamp()),
                                record.isInShelf(),
                                false)
                        );
                    }
                }

                return entities;
            }
        });
    }

    /**
     * Zip pairs the requested server page with the local id list, and an entity is marked shelved
     * when that list contains its book_id. Zip emits only once both sources have emitted, and an
     * error in either source fails the whole result.
     */
    public Flowable<List<ReadingRecordEntity>> loadBookshelfRecords(int page) {
        return Flowable.zip(readingRecordModel.getAccountBookshelfRecord(page),
                readingRecordModel.queryAllBookIds(),
                new BiFunction<AccountBookshelfRecordResponse, List<String>, List<ReadingRecordEntity>>() {
                    @Override
                    public List<ReadingRecordEntity> apply(AccountBookshelfRecordResponse accountBookshelfRecordResponse, List<String> strings) throws Exception {
                        return toEntities(accountBookshelfRecordResponse, strings);
                    }


                    public List<ReadingRecordEntity> toEntities(AccountBookshelfRecordResponse accountBookshelfRecordResponse, List<String> strings) throws Exception {
                        List<ReadingRecordEntity> entities = new ArrayList<>();
                        if (accountBookshelfRecordResponse.getData() != null && accountBookshelfRecordResponse.getData().books != null) {
                            List<AccountBookshelfRecordResponse.DATA.RecordBean> books = accountBookshelfRecordResponse.getData().books;
                            if (books != null && !books.isEmpty()) {
                                for (AccountBookshelfRecordResponse.DATA.RecordBean bean : books) {
                                    // Server entries carry no read position, so the chapter id is
                                    // the fixed value "COVER", the chapter name is empty, the
                                    // corner is 0 and the author doubles as the subtitle.
                                    entities.add(new ReadingRecordEntity(
                                            bean.book_id,
                                            bean.book_title,
                                            bean.author,
                                            bean.book_type,
                                            "COVER",
                                            "",
                                            bean.latest_chapter_id,
                                            bean.image_link,
                                            bean.chapter_ver,
                                            0,
                                            bean.author,
                                            formatAddTime(bean.add_shelf_at),
                                            strings.contains(bean.book_id),
                                            false)
                                    );
                                }
                            }
                            // The total page count is stored on the first entity only, so callers
                            // read paging from index 0; an empty page carries no count even when
                            // meta is present.
                            if (accountBookshelfRecordResponse.getData().meta != null) {
                                int total_pages = accountBookshelfRecordResponse.getData().meta.total_pages;
                                if (!entities.isEmpty()) {
                                    entities.get(0).setPages(total_pages);
                                }
                            }
                        }

                        return entities;
                    }
                });
    }

    /**
     * Collects the ids of entities with isChoose set; a null list or no chosen entity gives an
     * error stream and no delete call.
     */
    public Flowable<Boolean> deleteSelectedRecords(List<ReadingRecordEntity> entities) {
        List<String> bookIds = new ArrayList<>();
        if (entities != null) {
            for (ReadingRecordEntity entity : entities) {
                if (entity.isChoose) {
                    bookIds.add(entity.bookId);
                }
            }
        }

        if (bookIds.isEmpty()) {
            return Flowable.error(new BookshelfException("没有选中书籍"));
        } else {
            return readingRecordModel.deleteSelectBrowseRecord(bookIds);
        }
    }

    /**
     * Builds sync beans for the chosen entities the same way addRecordsToShelf does, but sends
     * them with request type "3"; with nothing chosen it errors before any network call.
     */
    public Flowable<Boolean> syncSelectedRecords(List<ReadingRecordEntity> entities) {
        List<BookShelfSyncRequest.BookShelfSyncBean> bookIds = new ArrayList<>();
        if (entities != null) {
            for (ReadingRecordEntity entity : entities) {
                if (entity.isChoose) {
                    bookIds.add(new BookShelfSyncRequest.BookShelfSyncBean(
                            entity.bookId, "1", entity.author, entity.title, entity.type,
                            entity.imageLink, "" + entity.version, entity.lastChapterId));
                }
            }
        }

        if (bookIds.isEmpty()) {
            return Flowable.error(new BookshelfException("没有选中书籍"));
        } else {
            BookShelfSyncRequest request = new BookShelfSyncRequest(bookIds, "3");
            return readingRecordModel.syncBookshelfRecordToServer(request);
        }
    }

    /**
     * Takes epoch milliseconds and describes them relative to the current time at day granularity;
     * values of zero or less give an empty string.
     */
    private String formatRelativeTime(long startTime) {
        return startTime > 0 ? DateUtils.getRelativeTimeSpanString(startTime, System.currentTimeMillis(), DateUtils.DAY_IN_MILLIS, DateUtils.FORMAT_SHOW_YEAR).toString() : "";
    }

    /**
     * Takes epoch seconds and multiplies by 1000 before formatting, so 1500 becomes 1,500,000 ms;
     * input of zero or less keeps the label prefix with no date after it.
     */
    private String formatAddTime(long startTime) {
        return startTime > 0 ? "加入书架时间: " + dateFormat.format(startTime * 1000L) : "加入书架时间: ";
    }

    /**
     * Extends Throwable directly and reaches subscribers through Flowable.error in their onError
     * handlers; these methods never throw it.
     */
    public static class BookshelfException extends Throwable {

        public BookshelfException(String message) {
            super(message);
        }
    }
}

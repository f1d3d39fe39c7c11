/*
 * Implements BookRecordDao on a RoomDatabase, mapping rows of the record table to KMBookRecord and
 * back. The constructor prepares two insert adapters, one that replaces and one that aborts on
 * conflict, plus a reusable delete statement, all tied to the same database. Each write runs
 * inside a transaction that commits only once it is marked successful. Each read acquires a
 * RoomSQLiteQuery, maps the cursor by column index, and closes the cursor and releases the query
 * in a finally block.
 */
package com.dalsavel.reader.data.model.database.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.arch.persistence.room.util.StringUtil;
import android.database.Cursor;

import com.dalsavel.reader.data.model.database.entity.KMBookRecord;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public class BookRecordDao_Impl implements BookRecordDao {
    /**
     * Database that runs every statement and query here and owns the transactions the write
     * methods open.
     */
    private final RoomDatabase __db;
    /**
     * INSERT OR REPLACE adapter used by insertOrUpdateRecordBook.
     */
    private final EntityInsertionAdapter __insertionAdapterOfKMBookRecord;
    /**
     * INSERT OR ABORT adapter used by insertOrAbortRecordBook; its binding matches the REPLACE
     * adapter field for field.
     */
    private final EntityInsertionAdapter __insertionAdapterOfKMBookRecord_1;
    /**
     * Compiled once and reused by deleteLastBook, which acquires it and releases it on every call.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteLastBook;

    public BookRecordDao_Impl(RoomDatabase roomDatabase) {
        this.__db = roomDatabase;
        this.__insertionAdapterOfKMBookRecord = new EntityInsertionAdapter<KMBookRecord>(roomDatabase) {
            public String createQuery() {
                // nullif(?, 0) writes an id of 0 as NULL rather than 0, while any other id is
                // written as given and, under OR REPLACE, takes the place of the row with the same
                // key.
                return "INSERT OR REPLACE INTO `record`(`id`,`book_id`,`book_url_id`,`book_type`,`book_name`,`book_author`,`book_chapter_id`,`book_chapter_name`,`book_image_link`,`book_timestamp`,`book_path`,`is_auto_buy_next`,`book_version`,`book_corner`,`book_last_chapter_id`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            // Placeholder positions 1 to 15 follow the column list in createQuery. Nullable
            // strings go through bindNull, because bindString does not take null. A new column has
            // to be added to the query and to this method, and likewise to the ABORT adapter.
            public void bind(SupportSQLiteStatement supportSQLiteStatement, KMBookRecord kMBookRecord) {
                // The id is bound even when it is 0; the nullif in the SQL turns that case into
                // NULL.
                supportSQLiteStatement.bindLong(1, kMBookRecord.id);
                if (kMBookRecord.getBookId() == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, kMBookRecord.getBookId());
                }
                if (kMBookRecord.getBookUrlId() == null) {
                    supportSQLiteStatement.bindNull(3);
                } else {
                    supportSQLiteStatement.bindString(3, kMBookRecord.getBookUrlId());
                }
                if (kMBookRecord.getBookType() == null) {
                    supportSQLiteStatement.bindNull(4);
                } else {
                    supportSQLiteStatement.bindString(4, kMBookRecord.getBookType());
                }
                if (kMBookRecord.getBookName() == null) {
                    supportSQLiteStatement.bindNull(5);
                } else {
                    supportSQLiteStatement.bindString(5, kMBookRecord.getBookName());
                }
                if (kMBookRecord.getBookAuthor() == null) {
                    supportSQLiteStatement.bindNull(6);
                } else {
                    supportSQLiteStatement.bindString(6, kMBookRecord.getBookAuthor());
                }
                if (kMBookRecord.getBookChapterId() == null) {
                    supportSQLiteStatement.bindNull(7);
                } else {
                    supportSQLiteStatement.bindString(7, kMBookRecord.getBookChapterId());
                }
                if (kMBookRecord.getBookChapterName() == null) {
                    supportSQLiteStatement.bindNull(8);
                } else {
                    supportSQLiteStatement.bindString(8, kMBookRecord.getBookChapterName());
                }
                if (kMBookRecord.getBookImageLink() == null) {
                    supportSQLiteStatement.bindNull(9);
                } else {
                    supportSQLiteStatement.bindString(9, kMBookRecord.getBookImageLink());
                }
                // The timestamp is a primitive long, so it is always bound and has no null branch.
                supportSQLiteStatement.bindLong(10, kMBookRecord.getBookTimestamp());
                if (kMBookRecord.getBookPath() == null) {
                    supportSQLiteStatement.bindNull(11);
                } else {
                    supportSQLiteStatement.bindString(11, kMBookRecord.getBookPath());
                }
                // is_auto_buy_next is stored as a string, so it takes the same null check as the
                // other text columns.
                if (kMBookRecord.getIsAutoBuyNext() == null) {
                    supportSQLiteStatement.bindNull(12);
                } else {
                    supportSQLiteStatement.bindString(12, kMBookRecord.getIsAutoBuyNext());
                }
                // The version and the corner are primitive numbers and are bound directly with
                // bindLong.
                supportSQLiteStatement.bindLong(13, kMBookRecord.getBookVersion());
                supportSQLiteStatement.bindLong(14, kMBookRecord.getBookCorner());
                if (kMBookRecord.getBookLastChapterId() == null) {
                    supportSQLiteStatement.bindNull(15);
                } else {
                    supportSQLiteStatement.bindString(15, kMBookRecord.getBookLastChapterId());
                }
            }
        };
        // Same binding as the REPLACE adapter; only the conflict clause differs, so a row that
        // conflicts makes the insert throw instead of replacing the existing row.
        this.__insertionAdapterOfKMBookRecord_1 = new EntityInsertionAdapter<KMBookRecord>(roomDatabase) {
            @Override
            public String createQuery() {
                return "INSERT OR ABORT INTO `record`(`id`,`book_id`,`book_url_id`,`book_type`,`book_name`,`book_author`,`book_chapter_id`,`book_chapter_name`,`book_image_link`,`book_timestamp`,`book_path`,`is_auto_buy_next`,`book_version`,`book_corner`,`book_last_chapter_id`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            // Must stay identical to the REPLACE adapter's bind; if the two drift apart, the two
            // insert paths write different columns.
            public void bind(SupportSQLiteStatement supportSQLiteStatement, KMBookRecord kMBookRecord) {
                supportSQLiteStatement.bindLong(1, kMBookRecord.id);
                if (kMBookRecord.getBookId() == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, kMBookRecord.getBookId());
                }
                if (kMBookRecord.getBookUrlId() == null) {
                    supportSQLiteStatement.bindNull(3);
                } else {
                    supportSQLiteStatement.bindString(3, kMBookRecord.getBookUrlId());
                }
                if (kMBookRecord.getBookType() == null) {
                    supportSQLiteStatement.bindNull(4);
                } else {
                    supportSQLiteStatement.bindString(4, kMBookRecord.getBookType());
                }
                if (kMBookRecord.getBookName() == null) {
                    supportSQLiteStatement.bindNull(5);
                } else {
                    supportSQLiteStatement.bindString(5, kMBookRecord.getBookName());
                }
                if (kMBookRecord.getBookAuthor() == null) {
                    supportSQLiteStatement.bindNull(6);
                } else {
                    supportSQLiteStatement.bindString(6, kMBookRecord.getBookAuthor());
                }
                if (kMBookRecord.getBookChapterId() == null) {
                    supportSQLiteStatement.bindNull(7);
                } else {
                    supportSQLiteStatement.bindString(7, kMBookRecord.getBookChapterId());
                }
                if (kMBookRecord.getBookChapterName() == null) {
                    supportSQLiteStatement.bindNull(8);
                } else {
                    supportSQLiteStatement.bindString(8, kMBookRecord.getBookChapterName());
                }
                if (kMBookRecord.getBookImageLink() == null) {
                    supportSQLiteStatement.bindNull(9);
                } else {
                    supportSQLiteStatement.bindString(9, kMBookRecord.getBookImageLink());
                }
                supportSQLiteStatement.bindLong(10, kMBookRecord.getBookTimestamp());
                if (kMBookRecord.getBookPath() == null) {
                    supportSQLiteStatement.bindNull(11);
                } else {
                    supportSQLiteStatement.bindString(11, kMBookRecord.getBookPath());
                }
                if (kMBookRecord.getIsAutoBuyNext() == null) {
                    supportSQLiteStatement.bindNull(12);
                } else {
                    supportSQLiteStatement.bindString(12, kMBookRecord.getIsAutoBuyNext());
                }
                supportSQLiteStatement.bindLong(13, kMBookRecord.getBookVersion());
                supportSQLiteStatement.bindLong(14, kMBookRecord.getBookCorner());
                if (kMBookRecord.getBookLastChapterId() == null) {
                    supportSQLiteStatement.bindNull(15);
                } else {
                    supportSQLiteStatement.bindString(15, kMBookRecord.getBookLastChapterId());
                }
            }
        };
        // The subquery finds the id of the row with the smallest book_timestamp. On an empty table
        // it yields NULL, and id = NULL matches nothing, so nothing is deleted.
        this.__preparedStmtOfDeleteLastBook = new SharedSQLiteStatement(roomDatabase) {
            public String createQuery() {
                // Example: with timestamps 100, 300 and 200, only the row stamped 100 is removed;
                // when timestamps tie, LIMIT 1 picks one of the tied rows.
                return "DELETE FROM record WHERE id = (SELECT id FROM record ORDER BY book_timestamp ASC LIMIT 1)";
            }
        };
    }

    /**
     * If binding or inserting throws, setTransactionSuccessful is skipped and endTransaction rolls
     * the insert back. On success it returns the row id that SQLite reports for the written row.
     */
    public long insertOrUpdateRecordBook(KMBookRecord kMBookRecord) {
        this.__db.beginTransaction();
        try {
            long insertAndReturnId = this.__insertionAdapterOfKMBookRecord.insertAndReturnId(kMBookRecord);
            this.__db.setTransactionSuccessful();
            return insertAndReturnId;
        } finally {
            // Runs on both paths and commits only when the transaction was marked successful.
            this.__db.endTransaction();
        }
    }

    /**
     * On a conflict the exception leaves this method after endTransaction has rolled the insert
     * back, and no id is returned.
     */
    public long insertOrAbortRecordBook(KMBookRecord kMBookRecord) {
        this.__db.beginTransaction();
        try {
            long insertAndReturnId = this.__insertionAdapterOfKMBookRecord_1.insertAndReturnId(kMBookRecord);
            this.__db.setTransactionSuccessful();
            return insertAndReturnId;
        } finally {
            this.__db.endTransaction();
        }
    }

    public void deleteLastBook() {
        // Acquired before the transaction opens and released after it ends, so the next call can
        // reuse the compiled statement.
        SupportSQLiteStatement acquire = this.__preparedStmtOfDeleteLastBook.acquire();
        this.__db.beginTransaction();
        try {
            // The count of deleted rows, which can only be 0 or 1, is discarded.
            acquire.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            this.__preparedStmtOfDeleteLastBook.release(acquire);
        }
    }

    /**
     * Returns every history row, newest first. Column indexes are looked up once before the loop,
     * and a missing column throws before any row is read.
     */
    public List<KMBookRecord> queryAllRecordBooks() {
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM record ORDER BY book_timestamp DESC", 0);
        Cursor query = this.__db.query(acquire);
        try {
            int columnIndexOrThrow = query.getColumnIndexOrThrow("id");
            int columnIndexOrThrow2 = query.getColumnIndexOrThrow("book_id");
            int columnIndexOrThrow3 = query.getColumnIndexOrThrow("book_url_id");
            int columnIndexOrThrow4 = query.getColumnIndexOrThrow("book_type");
            int columnIndexOrThrow5 = query.getColumnIndexOrThrow("book_name");
            int columnIndexOrThrow6 = query.getColumnIndexOrThrow("book_author");
            int columnIndexOrThrow7 = query.getColumnIndexOrThrow("book_chapter_id");
            int columnIndexOrThrow8 = query.getColumnIndexOrThrow("book_chapter_name");
            int columnIndexOrThrow9 = query.getColumnIndexOrThrow("book_image_link");
            int columnIndexOrThrow10 = query.getColumnIndexOrThrow("book_timestamp");
            int columnIndexOrThrow11 = query.getColumnIndexOrThrow("book_path");
            int columnIndexOrThrow12 = query.getColumnIndexOrThrow("is_auto_buy_next");
            int columnIndexOrThrow13 = query.getColumnIndexOrThrow("book_version");
            int columnIndexOrThrow14 = query.getColumnIndexOrThrow("book_corner");
            int columnIndexOrThrow15 = query.getColumnIndexOrThrow("book_last_chapter_id");
            // The list is sized to the row count up front; an empty table gives an empty list,
            // never null.
            ArrayList arrayList = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                KMBookRecord kMBookRecord = new KMBookRecord();
                kMBookRecord.id = query.getInt(columnIndexOrThrow);
                kMBookRecord.setBookId(query.getString(columnIndexOrThrow2));
                kMBookRecord.setBookUrlId(query.getString(columnIndexOrThrow3));
                kMBookRecord.setBookType(query.getString(columnIndexOrThrow4));
                kMBookRecord.setBookName(query.getString(columnIndexOrThrow5));
                kMBookRecord.setBookAuthor(query.getString(columnIndexOrThrow6));
                kMBookRecord.setBookChapterId(query.getString(columnIndexOrThrow7));
                kMBookRecord.setBookChapterName(query.getString(columnIndexOrThrow8));
                kMBookRecord.setBookImageLink(query.getString(columnIndexOrThrow9));
                kMBookRecord.setBookTimestamp(query.getLong(columnIndexOrThrow10));
                kMBookRecord.setBookPath(query.getString(columnIndexOrThrow11));
                kMBookRecord.setIsAutoBuyNext(query.getString(columnIndexOrThrow12));
                kMBookRecord.setBookVersion(query.getInt(columnIndexOrThrow13));
                kMBookRecord.setBookCorner(query.getInt(columnIndexOrThrow14));
                kMBookRecord.setBookLastChapterId(query.getString(columnIndexOrThrow15));
                arrayList.add(kMBookRecord);
            }
            return arrayList;
        } finally {
            // Both steps sit in finally, so the cursor is closed and the pooled query released
            // even when mapping a row throws.
            query.close();
            acquire.release();
        }
    }

    /**
     * A null id is bound as NULL, and book_id = NULL is never true, so that case always returns
     * null.
     */
    public KMBookRecord queryRecordBook(String str) {
        KMBookRecord kMBookRecord;
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM record WHERE book_id = ? LIMIT 1", 1);
        if (str == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, str);
        }
        Cursor query = this.__db.query(acquire);
        try {
            int columnIndexOrThrow = query.getColumnIndexOrThrow("id");
            int columnIndexOrThrow2 = query.getColumnIndexOrThrow("book_id");
            int columnIndexOrThrow3 = query.getColumnIndexOrThrow("book_url_id");
            int columnIndexOrThrow4 = query.getColumnIndexOrThrow("book_type");
            int columnIndexOrThrow5 = query.getColumnIndexOrThrow("book_name");
            int columnIndexOrThrow6 = query.getColumnIndexOrThrow("book_author");
            int columnIndexOrThrow7 = query.getColumnIndexOrThrow("book_chapter_id");
            int columnIndexOrThrow8 = query.getColumnIndexOrThrow("book_chapter_name");
            int columnIndexOrThrow9 = query.getColumnIndexOrThrow("book_image_link");
            int columnIndexOrThrow10 = query.getColumnIndexOrThrow("book_timestamp");
            int columnIndexOrThrow11 = query.getColumnIndexOrThrow("book_path");
            int columnIndexOrThrow12 = query.getColumnIndexOrThrow("is_auto_buy_next");
            int columnIndexOrThrow13 = query.getColumnIndexOrThrow("book_version");
            int columnIndexOrThrow14 = query.getColumnIndexOrThrow("book_corner");
            int columnIndexOrThrow15 = query.getColumnIndexOrThrow("book_last_chapter_id");
            // moveToFirst is false when no row matched, which gives a null result. LIMIT 1 reads
            // at most one row even when several history rows share the id.
            if (query.moveToFirst()) {
                kMBookRecord = new KMBookRecord();
                kMBookRecord.id = query.getInt(columnIndexOrThrow);
                kMBookRecord.setBookId(query.getString(columnIndexOrThrow2));
                kMBookRecord.setBookUrlId(query.getString(columnIndexOrThrow3));
                kMBookRecord.setBookType(query.getString(columnIndexOrThrow4));
                kMBookRecord.setBookName(query.getString(columnIndexOrThrow5));
                kMBookRecord.setBookAuthor(query.getString(columnIndexOrThrow6));
                kMBookRecord.setBookChapterId(query.getString(columnIndexOrThrow7));
                kMBookRecord.setBookChapterName(query.getString(columnIndexOrThrow8));
                kMBookRecord.setBookImageLink(query.getString(columnIndexOrThrow9));
                kMBookRecord.setBookTimestamp(query.getLong(columnIndexOrThrow10));
                kMBookRecord.setBookPath(query.getString(columnIndexOrThrow11));
                kMBookRecord.setIsAutoBuyNext(query.getString(columnIndexOrThrow12));
                kMBookRecord.setBookVersion(query.getInt(columnIndexOrThrow13));
                kMBookRecord.setBookCorner(query.getInt(columnIndexOrThrow14));
                kMBookRecord.setBookLastChapterId(query.getString(columnIndexOrThrow15));
            } else {
                kMBookRecord = null;
            }
            return kMBookRecord;
        } finally {
            query.close();
            acquire.release();
        }
    }

    /**
     * Takes index 0 because the query selects only book_id; rows whose book_id is NULL come back
     * as null entries.
     */
    public List<String> queryAllBookIds() {
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT book_id FROM record", 0);
        Cursor query = this.__db.query(acquire);
        try {
            ArrayList arrayList = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                arrayList.add(query.getString(0));
            }
            return arrayList;
        } finally {
            query.close();
            acquire.release();
        }
    }

    /**
     * Builds the IN list with one placeholder per id, so three ids give "IN (?,?,?)". Because the
     * placeholder count changes from call to call, the statement is compiled fresh each time. A
     * null list throws at size(), and a null entry is bound as NULL, which matches no row.
     */
    public int deleteRecordBooks(List<String> list) {
        StringBuilder newStringBuilder = StringUtil.newStringBuilder();
        newStringBuilder.append("DELETE FROM record WHERE book_id in (");
        StringUtil.appendPlaceholders(newStringBuilder, list.size());
        newStringBuilder.append(")");
        SupportSQLiteStatement compileStatement = this.__db.compileStatement(newStringBuilder.toString());
        // SQLite numbers its parameters from 1, so the first id goes to placeholder 1.
        int i = 1;
        for (String next : list) {
            if (next == null) {
                compileStatement.bindNull(i);
            } else {
                compileStatement.bindString(i, next);
            }
            i++;
        }
        // Binding happens before the transaction opens; only the delete runs inside it, and the
        // method returns the number of rows removed.
        this.__db.beginTransaction();
        try {
            int executeUpdateDelete = compileStatement.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
            return executeUpdateDelete;
        } finally {
            this.__db.endTransaction();
        }
    }
}

/*
 * Stores, changes and reads book rows in the SQLite table `books` through the RoomDatabase passed
 * to the constructor. Writes go either through three entity adapters, which insert-or-replace,
 * delete by `id` or rewrite a whole row by `id`, or through reusable and per-call statements that
 * change chosen columns of rows matched by `book_id` and `book_type`. Every write runs in its own
 * transaction, which commits only when the statement returns without throwing. Reads bind their
 * arguments into a RoomSQLiteQuery, run it, and copy each cursor row field by field into a new
 * KMBook. The LiveData and Flowable reads keep their query and rerun it whenever Room reports that
 * `books` changed.
 */
package com.dalsavel.reader.data.model.database.dao;

import android.arch.lifecycle.LiveData;
import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.RxRoom;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.database.Cursor;
import android.support.annotation.NonNull;

import io.reactivex.Flowable;

import com.dalsavel.reader.data.model.database.entity.KMBook;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

/**
 * Each instance is tied to one database, and every call reuses the adapters and shared statements
 * built in the constructor. Adding or renaming a column therefore means changing, together, the
 * SQL text and bind indexes in both entity adapters and the column lookups and setters in every
 * query method below. If one of these is missed, the placeholders no longer line up or
 * `getColumnIndexOrThrow` throws.
 */
public class BookDao_Impl implements BookDao {
  /**
   * The one database every statement, transaction and invalidation observer in this class works
   * against. It is shared by all methods, so a transaction begun here also covers any other DAO
   * work done on the same thread until it ends.
   */
  private final RoomDatabase __db;

  /**
   * Inserts a full KMBook using the INSERT OR REPLACE text below. It is used by both single and
   * batch inserts.
   */
  private final EntityInsertionAdapter<KMBook> __insertionAdapterOfKMBook;

  /**
   * Deletes by the entity's `id` only. The other fields of the passed KMBook play no part in which
   * row goes.
   */
  private final EntityDeletionOrUpdateAdapter<KMBook> __deletionAdapterOfKMBook;

  /**
   * Rewrites every column of the row whose `id` equals the entity's `id`, using UPDATE OR ABORT.
   */
  private final EntityDeletionOrUpdateAdapter<KMBook> __updateAdapterOfKMBook;

  /**
   * Shared statement that sets only `book_timestamp` for rows matched by book id and type.
   * `updateBook(String, String, long)` borrows it.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateBook;

  /**
   * Shared statement that sets only the current chapter id and name for rows matched by book id
   * and type.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateBookChapter;

  /**
   * Shared statement that sets the eight reading-progress columns in one UPDATE. The
   * three-argument form of `updateBook` leaves these columns alone, but this one writes all of
   * them at once.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateBookProgress;

  /**
   * Shared statement that sets `book_sync_date` alone for rows matched by book id and type.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateBookSyncDate;

  /**
   * Shared statement that deletes every row with a given `book_id`, whatever its `book_type`.
   */
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  /**
   * Shared statement that clears the whole `books` table. It binds no arguments.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllBooks;

  /**
   * Only builds the adapter and statement objects. Each one supplies its SQL text through
   * `createQuery`, and the library compiles that text when the object is first used, so
   * constructing the DAO does not touch the database.
   */
  public BookDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The placeholders in the SQL and the bind indexes below must stay in the same order. Column N
    // in the list receives bind index N, from `id` at 1 to `book_sync_date` at 20.
    this.__insertionAdapterOfKMBook = new EntityInsertionAdapter<KMBook>(__db) {
      @Override
      public String createQuery() {
        // `nullif(?, 0)` turns an id of 0 into NULL. An entity that still has its default id 0 is
        // therefore inserted without an explicit key value, while a non-zero id such as 7 is
        // written as given. OR REPLACE then overwrites any existing row that conflicts with the
        // new one on a constraint instead of failing, so re-inserting a book with id 7 replaces
        // the stored row 7.
        return "INSERT OR REPLACE INTO `books`(`id`,`book_id`,`book_url_id`,`book_type`,`book_name`,`book_author`,`book_chapter_id`,`book_chapter_name`,`book_image_link`,`book_timestamp`,`book_path`,`is_auto_buy_next`,`book_version`,`book_corner`,`book_last_chapter_id`,`book_download_state`,`book_over_type`,`book_exit_type`,`book_add_type`,`book_sync_date`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, KMBook value) {
        // The id is a primitive, so it is always bound and is never NULL. The value 0 is turned
        // into NULL by the SQL above.
        stmt.bindLong(1, value.id);
        // Android's `bindString` does not accept null, so every String field is checked first and
        // stored as SQL NULL when absent. The same pattern repeats for each nullable text column
        // below.
        if (value.getBookId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getBookId() );
        }
        if (value.getBookUrlId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getBookUrlId() );
        }
        if (value.getBookType() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getBookType() );
        }
        if (value.getBookName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getBookName() );
        }
        if (value.getBookAuthor() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getBookAuthor() );
        }
        if (value.getBookChapterId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getBookChapterId() );
        }
        if (value.getBookChapterName() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getBookChapterName() );
        }
        if (value.getBookImageLink() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getBookImageLink() );
        }
        // Primitive long fields such as the timestamp cannot be null and are bound as they are. A
        // book saved without a timestamp therefore stores 0.
        stmt.bindLong(10, value.getBookTimestamp());
        if (value.getBookPath() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getBookPath() );
        }
        // This value is a String, not a boolean. The column holds whatever text the caller set, or
        // NULL.
        if (value.getIsAutoBuyNext() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getIsAutoBuyNext() );
        }
        // Version and corner are primitive ints, and `bindLong` widens them to long. They are
        // never NULL in the table when written through this adapter.
        stmt.bindLong(13, value.getBookVersion());
        stmt.bindLong(14, value.getBookCorner());
        if (value.getBookLastChapterId() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getBookLastChapterId() );
        }
        // Indexes 16 to 19 are the four primitive int state fields. They are always bound, so a
        // freshly constructed KMBook writes its default values for them.
        stmt.bindLong(16, value.getBookDownloadState());
        stmt.bindLong(17, value.getBookOverType());
        stmt.bindLong(18, value.getBookExitType());
        stmt.bindLong(19, value.getBookAddType());
        // Index 20 is the last of the twenty placeholders in the INSERT. A new column must get
        // index 21 here and a matching placeholder in the SQL.
        if (value.getBookSyncDate() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getBookSyncDate() );
        }
      }
    };
    // Used by `delete(KMBook)` and `deleteBooks`, which pass whole entities and let this adapter
    // keep only their key.
    this.__deletionAdapterOfKMBook = new EntityDeletionOrUpdateAdapter<KMBook>(__db) {
      @Override
      public String createQuery() {
        // Matches by `id`, not by `book_id`. A KMBook built from network data that has never been
        // read back from the table may carry id 0 and then deletes only a row whose id is 0.
        return "DELETE FROM `books` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, KMBook value) {
        // Only the key is bound, so two KMBook objects with the same id but different other fields
        // delete the same row.
        stmt.bindLong(1, value.id);
      }
    };
    // Both `updateBook(KMBook)` and `updateBooks` go through this adapter, which rewrites every
    // column, not just the changed ones.
    this.__updateAdapterOfKMBook = new EntityDeletionOrUpdateAdapter<KMBook>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation throw and undo only this statement. The calling
        // method then skips `setTransactionSuccessful`, so the whole transaction rolls back.
        return "UPDATE OR ABORT `books` SET `id` = ?,`book_id` = ?,`book_url_id` = ?,`book_type` = ?,`book_name` = ?,`book_author` = ?,`book_chapter_id` = ?,`book_chapter_name` = ?,`book_image_link` = ?,`book_timestamp` = ?,`book_path` = ?,`is_auto_buy_next` = ?,`book_version` = ?,`book_corner` = ?,`book_last_chapter_id` = ?,`book_download_state` = ?,`book_over_type` = ?,`book_exit_type` = ?,`book_add_type` = ?,`book_sync_date` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, KMBook value) {
        // Indexes 1 to 20 follow the same column order as the insert binding. Index 21 is the
        // WHERE key.
        stmt.bindLong(1, value.id);
        if (value.getBookId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getBookId() );
        }
        if (value.getBookUrlId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getBookUrlId() );
        }
        if (value.getBookType() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getBookType() );
        }
        if (value.getBookName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getBookName() );
        }
        if (value.getBookAuthor() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getBookAuthor() );
        }
        if (value.getBookChapterId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getBookChapterId() );
        }
        if (value.getBookChapterName() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getBookChapterName() );
        }
        if (value.getBookImageLink() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getBookImageLink() );
        }
        stmt.bindLong(10, value.getBookTimestamp());
        if (value.getBookPath() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getBookPath() );
        }
        if (value.getIsAutoBuyNext() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getIsAutoBuyNext() );
        }
        stmt.bindLong(13, value.getBookVersion());
        stmt.bindLong(14, value.getBookCorner());
        if (value.getBookLastChapterId() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getBookLastChapterId() );
        }
        stmt.bindLong(16, value.getBookDownloadState());
        stmt.bindLong(17, value.getBookOverType());
        stmt.bindLong(18, value.getBookExitType());
        stmt.bindLong(19, value.getBookAddType());
        if (value.getBookSyncDate() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getBookSyncDate() );
        }
        // The same id is bound both as the new `id` value and as the WHERE key. For id 42 the SQL
        // becomes `SET id = 42, ... WHERE id = 42`, so the key never changes through this path and
        // an entity whose id has no row updates nothing.
        stmt.bindLong(21, value.id);
      }
    };
    // The SET value comes first in the SQL, so the timestamp is bound at 1 and the two WHERE
    // values at 2 and 3.
    this.__preparedStmtOfUpdateBook = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "UPDATE books SET book_timestamp = ? WHERE book_id = ? AND book_type = ?";
      }
    };
    // Leaves `book_last_chapter_id`, `book_timestamp` and the other progress columns untouched.
    // Use the ten-argument `updateBook` to change them together.
    this.__preparedStmtOfUpdateBookChapter = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "UPDATE books SET book_chapter_id = ?, book_chapter_name = ? WHERE book_id = ? AND book_type = ?";
      }
    };
    // Eight SET placeholders are followed by the two WHERE placeholders, ten in all. Bind index 9
    // is therefore `book_id` and 10 is `book_type`.
    this.__preparedStmtOfUpdateBookProgress = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "UPDATE books SET book_chapter_id = ?, book_chapter_name = ?, book_last_chapter_id = ?, book_version = ?, book_corner = ?, book_timestamp = ?, book_over_type = ?, book_exit_type =? WHERE book_id = ? AND book_type = ?";
      }
    };
    // Writes only the sync date. The time of the last read stays as it was.
    this.__preparedStmtOfUpdateBookSyncDate = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "UPDATE books SET book_sync_date = ? WHERE book_id = ? AND book_type = ?";
      }
    };
    // Matches on `book_id` alone, so every type of a book with that id is removed.
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM books WHERE book_id = ?";
      }
    };
    // Without a WHERE clause this empties the table. The count returned by the executing method is
    // the number of rows that were present.
    this.__preparedStmtOfDeleteAllBooks = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM books";
      }
    };
  }

  /**
   * Inserts or replaces one book and returns the row id SQLite reports for it. If the adapter
   * throws, no value is returned and the transaction rolls back.
   */
  @Override
  public long insertBook(KMBook data) {
    // The transaction is opened before the adapter runs and closed in `finally`. Only
    // `setTransactionSuccessful` decides whether closing commits or rolls back.
    __db.beginTransaction();
    try {
      // With OR REPLACE the returned id is the row id of the newly written row, which may replace
      // an older row that had the same key.
      long _result = __insertionAdapterOfKMBook.insertAndReturnId(data);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // Runs even when the insert throws. Because `setTransactionSuccessful` was then never
      // reached, this ends with a rollback.
      __db.endTransaction();
    }
  }

  /**
   * Inserts a list in one transaction, so either every element is stored or, if one throws, none
   * are.
   */
  @Override
  public long[] insertBooks(List<KMBook> datas) {
    __db.beginTransaction();
    try {
      // The returned array has one row id per list element, in list order. An empty list returns
      // an empty array and writes nothing.
      long[] _result = __insertionAdapterOfKMBook.insertAndReturnIdsArray(datas);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns 1 when a row with the entity's `id` existed and 0 when none did.
   */
  @Override
  public int delete(KMBook data) {
    __db.beginTransaction();
    try {
      int _total = 0;
      // `handle` returns the number of rows the single DELETE changed. `_total` starts at 0 so the
      // method returns that count directly.
      _total += __deletionAdapterOfKMBook.handle(data);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes each entity's row by `id`, all in one transaction.
   */
  @Override
  public int deleteBooks(List<KMBook> datas) {
    __db.beginTransaction();
    try {
      int _total = 0;
      // `handleMultiple` runs the DELETE once per element and sums the changed rows. For three
      // entities whose ids exist only for two, the total is 2.
      _total += __deletionAdapterOfKMBook.handleMultiple(datas);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Rewrites every column of the row with the entity's `id` and returns how many rows changed, 0
   * or 1.
   */
  @Override
  public int updateBook(KMBook data) {
    __db.beginTransaction();
    try {
      int _total = 0;
      // A constraint failure inside the adapter propagates out of `handle`, skipping the success
      // mark so the change is undone.
      _total += __updateAdapterOfKMBook.handle(data);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Updates every entity in one transaction and returns the summed count of changed rows. One
   * failing row rolls back the earlier ones in the same call.
   */
  @Override
  public int updateBooks(List<KMBook> datas) {
    __db.beginTransaction();
    try {
      int _total = 0;
      _total += __updateAdapterOfKMBook.handleMultiple(datas);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Changes only the timestamp of rows matching both `book_id` and `book_type`, and returns the
   * number of rows changed.
   */
  @Override
  public int updateBook(String bookId, String bookType, long bookTimestamp) {
    // The shared statement is borrowed before the transaction and given back in `finally`. While
    // it is borrowed, a concurrent caller of the same method gets its own compiled statement
    // instead of sharing bindings.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateBook.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      // Binding follows placeholder order in the SQL, not parameter order. The timestamp, third in
      // the signature, goes to index 1, and `bookId` and `bookType` to 2 and 3.
      _stmt.bindLong(_argIndex, bookTimestamp);
      _argIndex = 2;
      // A null id is bound as NULL. Because `book_id = NULL` is never true in SQL, such a call
      // changes no rows and returns 0 rather than matching rows whose id is null.
      if (bookId == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, bookId);
      }
      _argIndex = 3;
      if (bookType == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, bookType);
      }
      // Returns the number of rows SQLite changed. With more than one row sharing the same id and
      // type, all of them get the timestamp.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      // The release comes after `endTransaction` so the statement is returned to the pool in every
      // outcome, including a thrown exception.
      __preparedStmtOfUpdateBook.release(_stmt);
    }
  }

  /**
   * Sets only the current chapter id and name for the book matched by id and type. The other
   * progress columns keep their values.
   */
  @Override
  public int updateBook(String bookId, String bookType, String bookChapterId, String bookChapterName) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateBookChapter.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      // A null chapter id or name clears that column to NULL. Null values in the WHERE part
      // instead match nothing.
      if (bookChapterId == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, bookChapterId);
      }
      _argIndex = 2;
      if (bookChapterName == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, bookChapterName);
      }
      _argIndex = 3;
      if (bookId == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, bookId);
      }
      _argIndex = 4;
      if (bookType == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, bookType);
      }
      // Zero means no row had this id and type pair. The DAO does not insert a missing book here.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateBookChapter.release(_stmt);
    }
  }

  /**
   * Writes the whole reading position in one statement, so the chapter, version, corner, timestamp
   * and both type fields can never be left half-updated.
   */
  @Override
  public int updateBook(String bookId, String bookType, String bookChapterId,
      String bookChapterName, String bookLastChapterId, int bookVersion, int bookCorner,
      long bookTimestamp, int overType, int exitType) {
    // Borrows the progress statement for this call only and releases it in `finally` after the
    // transaction ends.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateBookProgress.acquire();
    __db.beginTransaction();
    try {
      // The first three placeholders are the nullable chapter strings, each checked for null
      // because `bindString` rejects it.
      int _argIndex = 1;
      if (bookChapterId == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, bookChapterId);
      }
      _argIndex = 2;
      if (bookChapterName == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, bookChapterName);
      }
      _argIndex = 3;
      if (bookLastChapterId == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, bookLastChapterId);
      }
      // Indexes 4 to 8 take the five primitive values, with ints widened to long. For example,
      // version 3 and corner 0 are bound as 3L and 0L.
      _argIndex = 4;
      _stmt.bindLong(_argIndex, bookVersion);
      _argIndex = 5;
      _stmt.bindLong(_argIndex, bookCorner);
      _argIndex = 6;
      _stmt.bindLong(_argIndex, bookTimestamp);
      _argIndex = 7;
      _stmt.bindLong(_argIndex, overType);
      _argIndex = 8;
      _stmt.bindLong(_argIndex, exitType);
      // `bookId` and `bookType` come first in the signature but last in the SQL. They are bound at
      // 9 and 10 to match the WHERE clause.
      _argIndex = 9;
      if (bookId == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, bookId);
      }
      _argIndex = 10;
      if (bookType == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, bookType);
      }
      // Returns how many rows matched both id and type. A caller can treat 0 as the book not yet
      // being stored.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateBookProgress.release(_stmt);
    }
  }

  /**
   * Records a sync date for one book, matched by id and type, and returns the number of rows
   * changed.
   */
  @Override
  public int updateBookSyncDate(String bookId, String bookType, String syncDate) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateBookSyncDate.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      // Passing null sets `book_sync_date` back to NULL. Only the WHERE arguments make a null mean
      // "no match".
      if (syncDate == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, syncDate);
      }
      _argIndex = 2;
      if (bookId == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, bookId);
      }
      _argIndex = 3;
      if (bookType == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, bookType);
      }
      // Runs within the transaction opened just above, which commits at the success mark.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateBookSyncDate.release(_stmt);
    }
  }

  /**
   * Removes every row with this `book_id`, across all types. It returns how many rows were
   * removed.
   */
  @Override
  public int delete(String bookId) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      // A null id binds NULL, and `book_id = NULL` matches no row, so the call deletes nothing and
      // returns 0.
      if (bookId == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, bookId);
      }
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  /**
   * Empties the table and returns the number of rows removed, 0 if it was already empty.
   */
  @Override
  public int deleteAllBooks() {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllBooks.acquire();
    __db.beginTransaction();
    try {
      // No arguments are bound, because the shared DELETE has no placeholders.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllBooks.release(_stmt);
    }
  }

  /**
   * The argument is used as the LIKE pattern exactly as passed, so the caller must add wildcards.
   * For example, "%war%" matches any name containing "war", while "war" matches only that whole
   * name, ignoring ASCII case as SQLite LIKE does by default.
   */
  @Override
  public List<KMBook> queryBookLike(String bookNama) {
    final String _sql = "SELECT * FROM books WHERE book_name LIKE ? ORDER BY book_timestamp DESC";
    // The second argument is the number of placeholders in the SQL, one here.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null pattern makes `LIKE NULL` evaluate to NULL for every row, so the result is an empty
    // list.
    if (bookNama == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, bookNama);
    }
    // Reads run outside any transaction, and the cursor must be closed in the `finally` below.
    final Cursor _cursor = __db.query(_statement);
    try {
      // Each column position is looked up once before the row loop. `getColumnIndexOrThrow` throws
      // if the table lacks the column, which surfaces a schema mismatch immediately.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfBookId = _cursor.getColumnIndexOrThrow("book_id");
      final int _cursorIndexOfBookUrlId = _cursor.getColumnIndexOrThrow("book_url_id");
      final int _cursorIndexOfBookType = _cursor.getColumnIndexOrThrow("book_type");
      final int _cursorIndexOfBookName = _cursor.getColumnIndexOrThrow("book_name");
      final int _cursorIndexOfBookAuthor = _cursor.getColumnIndexOrThrow("book_author");
      final int _cursorIndexOfBookChapterId = _cursor.getColumnIndexOrThrow("book_chapter_id");
      final int _cursorIndexOfBookChapterName = _cursor.getColumnIndexOrThrow("book_chapter_name");
      final int _cursorIndexOfBookImageLink = _cursor.getColumnIndexOrThrow("book_image_link");
      final int _cursorIndexOfBookTimestamp = _cursor.getColumnIndexOrThrow("book_timestamp");
      final int _cursorIndexOfBookPath = _cursor.getColumnIndexOrThrow("book_path");
      final int _cursorIndexOfIsAutoBuyNext = _cursor.getColumnIndexOrThrow("is_auto_buy_next");
      final int _cursorIndexOfBookVersion = _cursor.getColumnIndexOrThrow("book_version");
      final int _cursorIndexOfBookCorner = _cursor.getColumnIndexOrThrow("book_corner");
      final int _cursorIndexOfBookLastChapterId = _cursor.getColumnIndexOrThrow("book_last_chapter_id");
      final int _cursorIndexOfBookDownloadState = _cursor.getColumnIndexOrThrow("book_download_state");
      final int _cursorIndexOfBookOverType = _cursor.getColumnIndexOrThrow("book_over_type");
      final int _cursorIndexOfBookExitType = _cursor.getColumnIndexOrThrow("book_exit_type");
      final int _cursorIndexOfBookAddType = _cursor.getColumnIndexOrThrow("book_add_type");
      final int _cursorIndexOfBookSyncDate = _cursor.getColumnIndexOrThrow("book_sync_date");
      // Sized from the row count so the list does not grow while filling. It is still empty, not
      // null, when no row matches.
      final List<KMBook> _result = new ArrayList<KMBook>(_cursor.getCount());
      // Rows arrive newest first because of `ORDER BY book_timestamp DESC`. Each row becomes a
      // separate KMBook.
      while(_cursor.moveToNext()) {
        final KMBook _item;
        _item = new KMBook();
        // The key is read with `getInt`, so it is set directly on the public field rather than
        // through a setter.
        _item.id = _cursor.getInt(_cursorIndexOfId);
        final String _tmpBookId;
        // `getString` returns null for a NULL column, so absent text fields come back as null,
        // matching how the adapters stored them.
        _tmpBookId = _cursor.getString(_cursorIndexOfBookId);
        _item.setBookId(_tmpBookId);
        final String _tmpBookUrlId;
        _tmpBookUrlId = _cursor.getString(_cursorIndexOfBookUrlId);
        _item.setBookUrlId(_tmpBookUrlId);
        final String _tmpBookType;
        _tmpBookType = _cursor.getString(_cursorIndexOfBookType);
        _item.setBookType(_tmpBookType);
        final String _tmpBookName;
        _tmpBookName = _cursor.getString(_cursorIndexOfBookName);
        _item.setBookName(_tmpBookName);
        final String _tmpBookAuthor;
        _tmpBookAuthor = _cursor.getString(_cursorIndexOfBookAuthor);
        _item.setBookAuthor(_tmpBookAuthor);
        final String _tmpBookChapterId;
        _tmpBookChapterId = _cursor.getString(_cursorIndexOfBookChapterId);
        _item.setBookChapterId(_tmpBookChapterId);
        final String _tmpBookChapterName;
        _tmpBookChapterName = _cursor.getString(_cursorIndexOfBookChapterName);
        _item.setBookChapterName(_tmpBookChapterName);
        final String _tmpBookImageLink;
        _tmpBookImageLink = _cursor.getString(_cursorIndexOfBookImageLink);
        _item.setBookImageLink(_tmpBookImageLink);
        final long _tmpBookTimestamp;
        // For numeric columns a stored NULL reads back as 0 on Android cursors, so the primitive
        // fields never need a null check.
        _tmpBookTimestamp = _cursor.getLong(_cursorIndexOfBookTimestamp);
        _item.setBookTimestamp(_tmpBookTimestamp);
        final String _tmpBookPath;
        _tmpBookPath = _cursor.getString(_cursorIndexOfBookPath);
        _item.setBookPath(_tmpBookPath);
        final String _tmpIsAutoBuyNext;
        _tmpIsAutoBuyNext = _cursor.getString(_cursorIndexOfIsAutoBuyNext);
        _item.setIsAutoBuyNext(_tmpIsAutoBuyNext);
        final int _tmpBookVersion;
        _tmpBookVersion = _cursor.getInt(_cursorIndexOfBookVersion);
        _item.setBookVersion(_tmpBookVersion);
        final int _tmpBookCorner;
        _tmpBookCorner = _cursor.getInt(_cursorIndexOfBookCorner);
        _item.setBookCorner(_tmpBookCorner);
        final String _tmpBookLastChapterId;
        _tmpBookLastChapterId = _cursor.getString(_cursorIndexOfBookLastChapterId);
        _item.setBookLastChapterId(_tmpBookLastChapterId);
        final int _tmpBookDownloadState;
        _tmpBookDownloadState = _cursor.getInt(_cursorIndexOfBookDownloadState);
        _item.setBookDownloadState(_tmpBookDownloadState);
        final int _tmpBookOverType;
        _tmpBookOverType = _cursor.getInt(_cursorIndexOfBookOverType);
        _item.setBookOverType(_tmpBookOverType);
        final int _tmpBookExitType;
        _tmpBookExitType = _cursor.getInt(_cursorIndexOfBookExitType);
        _item.setBookExitType(_tmpBookExitType);
        final int _tmpBookAddType;
        _tmpBookAddType = _cursor.getInt(_cursorIndexOfBookAddType);
        _item.setBookAddType(_tmpBookAddType);
        final String _tmpBookSyncDate;
        _tmpBookSyncDate = _cursor.getString(_cursorIndexOfBookSyncDate);
        _item.setBookSyncDate(_tmpBookSyncDate);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor frees its window. Releasing the query hands the RoomSQLiteQuery back to
      // the library's pool, and it must not be used after this.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Looks up one book by the pair of book id and type. It returns null when nothing matches.
   */
  @Override
  public KMBook queryBook(String bookId, String bookType) {
    final String _sql = "SELECT * FROM books WHERE book_id = ? AND book_type = ?";
    // Two placeholders, so the query is acquired with an argument count of 2.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null in either argument matches nothing in SQL and leads to a null result.
    if (bookId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, bookId);
    }
    _argIndex = 2;
    if (bookType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, bookType);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfBookId = _cursor.getColumnIndexOrThrow("book_id");
      final int _cursorIndexOfBookUrlId = _cursor.getColumnIndexOrThrow("book_url_id");
      final int _cursorIndexOfBookType = _cursor.getColumnIndexOrThrow("book_type");
      final int _cursorIndexOfBookName = _cursor.getColumnIndexOrThrow("book_name");
      final int _cursorIndexOfBookAuthor = _cursor.getColumnIndexOrThrow("book_author");
      final int _cursorIndexOfBookChapterId = _cursor.getColumnIndexOrThrow("book_chapter_id");
      final int _cursorIndexOfBookChapterName = _cursor.getColumnIndexOrThrow("book_chapter_name");
      final int _cursorIndexOfBookImageLink = _cursor.getColumnIndexOrThrow("book_image_link");
      final int _cursorIndexOfBookTimestamp = _cursor.getColumnIndexOrThrow("book_timestamp");
      final int _cursorIndexOfBookPath = _cursor.getColumnIndexOrThrow("book_path");
      final int _cursorIndexOfIsAutoBuyNext = _cursor.getColumnIndexOrThrow("is_auto_buy_next");
      final int _cursorIndexOfBookVersion = _cursor.getColumnIndexOrThrow("book_version");
      final int _cursorIndexOfBookCorner = _cursor.getColumnIndexOrThrow("book_corner");
      final int _cursorIndexOfBookLastChapterId = _cursor.getColumnIndexOrThrow("book_last_chapter_id");
      final int _cursorIndexOfBookDownloadState = _cursor.getColumnIndexOrThrow("book_download_state");
      final int _cursorIndexOfBookOverType = _cursor.getColumnIndexOrThrow("book_over_type");
      final int _cursorIndexOfBookExitType = _cursor.getColumnIndexOrThrow("book_exit_type");
      final int _cursorIndexOfBookAddType = _cursor.getColumnIndexOrThrow("book_add_type");
      final int _cursorIndexOfBookSyncDate = _cursor.getColumnIndexOrThrow("book_sync_date");
      final KMBook _result;
      // Only the first row is read. If several rows share the id and type, which one comes first
      // is not fixed, because the query has no ORDER BY.
      if(_cursor.moveToFirst()) {
        _result = new KMBook();
        _result.id = _cursor.getInt(_cursorIndexOfId);
        final String _tmpBookId;
        _tmpBookId = _cursor.getString(_cursorIndexOfBookId);
        _result.setBookId(_tmpBookId);
        final String _tmpBookUrlId;
        _tmpBookUrlId = _cursor.getString(_cursorIndexOfBookUrlId);
        _result.setBookUrlId(_tmpBookUrlId);
        final String _tmpBookType;
        _tmpBookType = _cursor.getString(_cursorIndexOfBookType);
        _result.setBookType(_tmpBookType);
        final String _tmpBookName;
        _tmpBookName = _cursor.getString(_cursorIndexOfBookName);
        _result.setBookName(_tmpBookName);
        final String _tmpBookAuthor;
        _tmpBookAuthor = _cursor.getString(_cursorIndexOfBookAuthor);
        _result.setBookAuthor(_tmpBookAuthor);
        final String _tmpBookChapterId;
        _tmpBookChapterId = _cursor.getString(_cursorIndexOfBookChapterId);
        _result.setBookChapterId(_tmpBookChapterId);
        final String _tmpBookChapterName;
        _tmpBookChapterName = _cursor.getString(_cursorIndexOfBookChapterName);
        _result.setBookChapterName(_tmpBookChapterName);
        final String _tmpBookImageLink;
        _tmpBookImageLink = _cursor.getString(_cursorIndexOfBookImageLink);
        _result.setBookImageLink(_tmpBookImageLink);
        final long _tmpBookTimestamp;
        _tmpBookTimestamp = _cursor.getLong(_cursorIndexOfBookTimestamp);
        _result.setBookTimestamp(_tmpBookTimestamp);
        final String _tmpBookPath;
        _tmpBookPath = _cursor.getString(_cursorIndexOfBookPath);
        _result.setBookPath(_tmpBookPath);
        final String _tmpIsAutoBuyNext;
        _tmpIsAutoBuyNext = _cursor.getString(_cursorIndexOfIsAutoBuyNext);
        _result.setIsAutoBuyNext(_tmpIsAutoBuyNext);
        final int _tmpBookVersion;
        _tmpBookVersion = _cursor.getInt(_cursorIndexOfBookVersion);
        _result.setBookVersion(_tmpBookVersion);
        final int _tmpBookCorner;
        _tmpBookCorner = _cursor.getInt(_cursorIndexOfBookCorner);
        _result.setBookCorner(_tmpBookCorner);
        final String _tmpBookLastChapterId;
        _tmpBookLastChapterId = _cursor.getString(_cursorIndexOfBookLastChapterId);
        _result.setBookLastChapterId(_tmpBookLastChapterId);
        final int _tmpBookDownloadState;
        _tmpBookDownloadState = _cursor.getInt(_cursorIndexOfBookDownloadState);
        _result.setBookDownloadState(_tmpBookDownloadState);
        final int _tmpBookOverType;
        _tmpBookOverType = _cursor.getInt(_cursorIndexOfBookOverType);
        _result.setBookOverType(_tmpBookOverType);
        final int _tmpBookExitType;
        _tmpBookExitType = _cursor.getInt(_cursorIndexOfBookExitType);
        _result.setBookExitType(_tmpBookExitType);
        final int _tmpBookAddType;
        _tmpBookAddType = _cursor.getInt(_cursorIndexOfBookAddType);
        _result.setBookAddType(_tmpBookAddType);
        final String _tmpBookSyncDate;
        _tmpBookSyncDate = _cursor.getString(_cursorIndexOfBookSyncDate);
        _result.setBookSyncDate(_tmpBookSyncDate);
      } else {
        // An empty result gives null, not an empty KMBook, so callers must check the result.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns every row whose `book_id` is one of the given ids. The result order is not fixed and
   * can differ from the input order.
   */
  @Override
  public List<KMBook> queryBooks(List<String> bookIds) {
    StringBuilder _stringBuilder = android.arch.persistence.room.util.StringUtil.newStringBuilder();
    // The SQL is built per call because the number of placeholders depends on the list size.
    _stringBuilder.append("SELECT * FROM books WHERE book_id in (");
    final int _inputSize = bookIds.size();
    // Appends one "?" per element, separated by commas. For three ids the text becomes `SELECT *
    // FROM books WHERE book_id in (?,?,?)`.
    android.arch.persistence.room.util.StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The argument count equals the list size. For three ids the query is acquired with 3 bind
    // slots.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Ids are bound from index 1 in list order. A null element binds NULL, which `IN` never
    // matches, so it adds no rows.
    for (String _item : bookIds) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfBookId = _cursor.getColumnIndexOrThrow("book_id");
      final int _cursorIndexOfBookUrlId = _cursor.getColumnIndexOrThrow("book_url_id");
      final int _cursorIndexOfBookType = _cursor.getColumnIndexOrThrow("book_type");
      final int _cursorIndexOfBookName = _cursor.getColumnIndexOrThrow("book_name");
      final int _cursorIndexOfBookAuthor = _cursor.getColumnIndexOrThrow("book_author");
      final int _cursorIndexOfBookChapterId = _cursor.getColumnIndexOrThrow("book_chapter_id");
      final int _cursorIndexOfBookChapterName = _cursor.getColumnIndexOrThrow("book_chapter_name");
      final int _cursorIndexOfBookImageLink = _cursor.getColumnIndexOrThrow("book_image_link");
      final int _cursorIndexOfBookTimestamp = _cursor.getColumnIndexOrThrow("book_timestamp");
      final int _cursorIndexOfBookPath = _cursor.getColumnIndexOrThrow("book_path");
      final int _cursorIndexOfIsAutoBuyNext = _cursor.getColumnIndexOrThrow("is_auto_buy_next");
      final int _cursorIndexOfBookVersion = _cursor.getColumnIndexOrThrow("book_version");
      final int _cursorIndexOfBookCorner = _cursor.getColumnIndexOrThrow("book_corner");
      final int _cursorIndexOfBookLastChapterId = _cursor.getColumnIndexOrThrow("book_last_chapter_id");
      final int _cursorIndexOfBookDownloadState = _cursor.getColumnIndexOrThrow("book_download_state");
      final int _cursorIndexOfBookOverType = _cursor.getColumnIndexOrThrow("book_over_type");
      final int _cursorIndexOfBookExitType = _cursor.getColumnIndexOrThrow("book_exit_type");
      final int _cursorIndexOfBookAddType = _cursor.getColumnIndexOrThrow("book_add_type");
      final int _cursorIndexOfBookSyncDate = _cursor.getColumnIndexOrThrow("book_sync_date");
      // Duplicate ids in the input do not duplicate rows, because `IN` tests membership and each
      // stored row is returned once.
      final List<KMBook> _result = new ArrayList<KMBook>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final KMBook _item_1;
        _item_1 = new KMBook();
        _item_1.id = _cursor.getInt(_cursorIndexOfId);
        final String _tmpBookId;
        _tmpBookId = _cursor.getString(_cursorIndexOfBookId);
        _item_1.setBookId(_tmpBookId);
        final String _tmpBookUrlId;
        _tmpBookUrlId = _cursor.getString(_cursorIndexOfBookUrlId);
        _item_1.setBookUrlId(_tmpBookUrlId);
        final String _tmpBookType;
        _tmpBookType = _cursor.getString(_cursorIndexOfBookType);
        _item_1.setBookType(_tmpBookType);
        final String _tmpBookName;
        _tmpBookName = _cursor.getString(_cursorIndexOfBookName);
        _item_1.setBookName(_tmpBookName);
        final String _tmpBookAuthor;
        _tmpBookAuthor = _cursor.getString(_cursorIndexOfBookAuthor);
        _item_1.setBookAuthor(_tmpBookAuthor);
        final String _tmpBookChapterId;
        _tmpBookChapterId = _cursor.getString(_cursorIndexOfBookChapterId);
        _item_1.setBookChapterId(_tmpBookChapterId);
        final String _tmpBookChapterName;
        _tmpBookChapterName = _cursor.getString(_cursorIndexOfBookChapterName);
        _item_1.setBookChapterName(_tmpBookChapterName);
        final String _tmpBookImageLink;
        _tmpBookImageLink = _cursor.getString(_cursorIndexOfBookImageLink);
        _item_1.setBookImageLink(_tmpBookImageLink);
        final long _tmpBookTimestamp;
        _tmpBookTimestamp = _cursor.getLong(_cursorIndexOfBookTimestamp);
        _item_1.setBookTimestamp(_tmpBookTimestamp);
        final String _tmpBookPath;
        _tmpBookPath = _cursor.getString(_cursorIndexOfBookPath);
        _item_1.setBookPath(_tmpBookPath);
        final String _tmpIsAutoBuyNext;
        _tmpIsAutoBuyNext = _cursor.getString(_cursorIndexOfIsAutoBuyNext);
        _item_1.setIsAutoBuyNext(_tmpIsAutoBuyNext);
        final int _tmpBookVersion;
        _tmpBookVersion = _cursor.getInt(_cursorIndexOfBookVersion);
        _item_1.setBookVersion(_tmpBookVersion);
        final int _tmpBookCorner;
        _tmpBookCorner = _cursor.getInt(_cursorIndexOfBookCorner);
        _item_1.setBookCorner(_tmpBookCorner);
        final String _tmpBookLastChapterId;
        _tmpBookLastChapterId = _cursor.getString(_cursorIndexOfBookLastChapterId);
        _item_1.setBookLastChapterId(_tmpBookLastChapterId);
        final int _tmpBookDownloadState;
        _tmpBookDownloadState = _cursor.getInt(_cursorIndexOfBookDownloadState);
        _item_1.setBookDownloadState(_tmpBookDownloadState);
        final int _tmpBookOverType;
        _tmpBookOverType = _cursor.getInt(_cursorIndexOfBookOverType);
        _item_1.setBookOverType(_tmpBookOverType);
        final int _tmpBookExitType;
        _tmpBookExitType = _cursor.getInt(_cursorIndexOfBookExitType);
        _item_1.setBookExitType(_tmpBookExitType);
        final int _tmpBookAddType;
        _tmpBookAddType = _cursor.getInt(_cursorIndexOfBookAddType);
        _item_1.setBookAddType(_tmpBookAddType);
        final String _tmpBookSyncDate;
        _tmpBookSyncDate = _cursor.getString(_cursorIndexOfBookSyncDate);
        _item_1.setBookSyncDate(_tmpBookSyncDate);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Finds the book stored under a file path. It returns null if none matches or if the path is
   * null.
   */
  @Override
  public KMBook queryBook(String bookPath) {
    final String _sql = "SELECT * FROM books WHERE book_path = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (bookPath == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, bookPath);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfBookId = _cursor.getColumnIndexOrThrow("book_id");
      final int _cursorIndexOfBookUrlId = _cursor.getColumnIndexOrThrow("book_url_id");
      final int _cursorIndexOfBookType = _cursor.getColumnIndexOrThrow("book_type");
      final int _cursorIndexOfBookName = _cursor.getColumnIndexOrThrow("book_name");
      final int _cursorIndexOfBookAuthor = _cursor.getColumnIndexOrThrow("book_author");
      final int _cursorIndexOfBookChapterId = _cursor.getColumnIndexOrThrow("book_chapter_id");
      final int _cursorIndexOfBookChapterName = _cursor.getColumnIndexOrThrow("book_chapter_name");
      final int _cursorIndexOfBookImageLink = _cursor.getColumnIndexOrThrow("book_image_link");
      final int _cursorIndexOfBookTimestamp = _cursor.getColumnIndexOrThrow("book_timestamp");
      final int _cursorIndexOfBookPath = _cursor.getColumnIndexOrThrow("book_path");
      final int _cursorIndexOfIsAutoBuyNext = _cursor.getColumnIndexOrThrow("is_auto_buy_next");
      final int _cursorIndexOfBookVersion = _cursor.getColumnIndexOrThrow("book_version");
      final int _cursorIndexOfBookCorner = _cursor.getColumnIndexOrThrow("book_corner");
      final int _cursorIndexOfBookLastChapterId = _cursor.getColumnIndexOrThrow("book_last_chapter_id");
      final int _cursorIndexOfBookDownloadState = _cursor.getColumnIndexOrThrow("book_download_state");
      final int _cursorIndexOfBookOverType = _cursor.getColumnIndexOrThrow("book_over_type");
      final int _cursorIndexOfBookExitType = _cursor.getColumnIndexOrThrow("book_exit_type");
      final int _cursorIndexOfBookAddType = _cursor.getColumnIndexOrThrow("book_add_type");
      final int _cursorIndexOfBookSyncDate = _cursor.getColumnIndexOrThrow("book_sync_date");
      final KMBook _result;
      // Only the first matching row is mapped. With more than one row on the same path, the choice
      // among them is not fixed by the SQL.
      if(_cursor.moveToFirst()) {
        _result = new KMBook();
        _result.id = _cursor.getInt(_cursorIndexOfId);
        final String _tmpBookId;
        _tmpBookId = _cursor.getString(_cursorIndexOfBookId);
        _result.setBookId(_tmpBookId);
        final String _tmpBookUrlId;
        _tmpBookUrlId = _cursor.getString(_cursorIndexOfBookUrlId);
        _result.setBookUrlId(_tmpBookUrlId);
        final String _tmpBookType;
        _tmpBookType = _cursor.getString(_cursorIndexOfBookType);
        _result.setBookType(_tmpBookType);
        final String _tmpBookName;
        _tmpBookName = _cursor.getString(_cursorIndexOfBookName);
        _result.setBookName(_tmpBookName);
        final String _tmpBookAuthor;
        _tmpBookAuthor = _cursor.getString(_cursorIndexOfBookAuthor);
        _result.setBookAuthor(_tmpBookAuthor);
        final String _tmpBookChapterId;
        _tmpBookChapterId = _cursor.getString(_cursorIndexOfBookChapterId);
        _result.setBookChapterId(_tmpBookChapterId);
        final String _tmpBookChapterName;
        _tmpBookChapterName = _cursor.getString(_cursorIndexOfBookChapterName);
        _result.setBookChapterName(_tmpBookChapterName);
        final String _tmpBookImageLink;
        _tmpBookImageLink = _cursor.getString(_cursorIndexOfBookImageLink);
        _result.setBookImageLink(_tmpBookImageLink);
        final long _tmpBookTimestamp;
        _tmpBookTimestamp = _cursor.getLong(_cursorIndexOfBookTimestamp);
        _result.setBookTimestamp(_tmpBookTimestamp);
        final String _tmpBookPath;
        _tmpBookPath = _cursor.getString(_cursorIndexOfBookPath);
        _result.setBookPath(_tmpBookPath);
        final String _tmpIsAutoBuyNext;
        _tmpIsAutoBuyNext = _cursor.getString(_cursorIndexOfIsAutoBuyNext);
        _result.setIsAutoBuyNext(_tmpIsAutoBuyNext);
        final int _tmpBookVersion;
        _tmpBookVersion = _cursor.getInt(_cursorIndexOfBookVersion);
        _result.setBookVersion(_tmpBookVersion);
        final int _tmpBookCorner;
        _tmpBookCorner = _cursor.getInt(_cursorIndexOfBookCorner);
        _result.setBookCorner(_tmpBookCorner);
        final String _tmpBookLastChapterId;
        _tmpBookLastChapterId = _cursor.getString(_cursorIndexOfBookLastChapterId);
        _result.setBookLastChapterId(_tmpBookLastChapterId);
        final int _tmpBookDownloadState;
        _tmpBookDownloadState = _cursor.getInt(_cursorIndexOfBookDownloadState);
        _result.setBookDownloadState(_tmpBookDownloadState);
        final int _tmpBookOverType;
        _tmpBookOverType = _cursor.getInt(_cursorIndexOfBookOverType);
        _result.setBookOverType(_tmpBookOverType);
        final int _tmpBookExitType;
        _tmpBookExitType = _cursor.getInt(_cursorIndexOfBookExitType);
        _result.setBookExitType(_tmpBookExitType);
        final int _tmpBookAddType;
        _tmpBookAddType = _cursor.getInt(_cursorIndexOfBookAddType);
        _result.setBookAddType(_tmpBookAddType);
        final String _tmpBookSyncDate;
        _tmpBookSyncDate = _cursor.getString(_cursorIndexOfBookSyncDate);
        _result.setBookSyncDate(_tmpBookSyncDate);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Finds a book by `book_id` alone, ignoring `book_type`.
   */
  @Override
  public KMBook queryBookById(String bookId) {
    final String _sql = "SELECT * FROM books WHERE book_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (bookId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, bookId);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfBookId = _cursor.getColumnIndexOrThrow("book_id");
      final int _cursorIndexOfBookUrlId = _cursor.getColumnIndexOrThrow("book_url_id");
      final int _cursorIndexOfBookType = _cursor.getColumnIndexOrThrow("book_type");
      final int _cursorIndexOfBookName = _cursor.getColumnIndexOrThrow("book_name");
      final int _cursorIndexOfBookAuthor = _cursor.getColumnIndexOrThrow("book_author");
      final int _cursorIndexOfBookChapterId = _cursor.getColumnIndexOrThrow("book_chapter_id");
      final int _cursorIndexOfBookChapterName = _cursor.getColumnIndexOrThrow("book_chapter_name");
      final int _cursorIndexOfBookImageLink = _cursor.getColumnIndexOrThrow("book_image_link");
      final int _cursorIndexOfBookTimestamp = _cursor.getColumnIndexOrThrow("book_timestamp");
      final int _cursorIndexOfBookPath = _cursor.getColumnIndexOrThrow("book_path");
      final int _cursorIndexOfIsAutoBuyNext = _cursor.getColumnIndexOrThrow("is_auto_buy_next");
      final int _cursorIndexOfBookVersion = _cursor.getColumnIndexOrThrow("book_version");
      final int _cursorIndexOfBookCorner = _cursor.getColumnIndexOrThrow("book_corner");
      final int _cursorIndexOfBookLastChapterId = _cursor.getColumnIndexOrThrow("book_last_chapter_id");
      final int _cursorIndexOfBookDownloadState = _cursor.getColumnIndexOrThrow("book_download_state");
      final int _cursorIndexOfBookOverType = _cursor.getColumnIndexOrThrow("book_over_type");
      final int _cursorIndexOfBookExitType = _cursor.getColumnIndexOrThrow("book_exit_type");
      final int _cursorIndexOfBookAddType = _cursor.getColumnIndexOrThrow("book_add_type");
      final int _cursorIndexOfBookSyncDate = _cursor.getColumnIndexOrThrow("book_sync_date");
      final KMBook _result;
      // A book id stored under several types yields one of those rows here. Use `queryBook(bookId,
      // bookType)` when the type matters.
      if(_cursor.moveToFirst()) {
        _result = new KMBook();
        _result.id = _cursor.getInt(_cursorIndexOfId);
        final String _tmpBookId;
        _tmpBookId = _cursor.getString(_cursorIndexOfBookId);
        _result.setBookId(_tmpBookId);
        final String _tmpBookUrlId;
        _tmpBookUrlId = _cursor.getString(_cursorIndexOfBookUrlId);
        _result.setBookUrlId(_tmpBookUrlId);
        final String _tmpBookType;
        _tmpBookType = _cursor.getString(_cursorIndexOfBookType);
        _result.setBookType(_tmpBookType);
        final String _tmpBookName;
        _tmpBookName = _cursor.getString(_cursorIndexOfBookName);
        _result.setBookName(_tmpBookName);
        final String _tmpBookAuthor;
        _tmpBookAuthor = _cursor.getString(_cursorIndexOfBookAuthor);
        _result.setBookAuthor(_tmpBookAuthor);
        final String _tmpBookChapterId;
        _tmpBookChapterId = _cursor.getString(_cursorIndexOfBookChapterId);
        _result.setBookChapterId(_tmpBookChapterId);
        final String _tmpBookChapterName;
        _tmpBookChapterName = _cursor.getString(_cursorIndexOfBookChapterName);
        _result.setBookChapterName(_tmpBookChapterName);
        final String _tmpBookImageLink;
        _tmpBookImageLink = _cursor.getString(_cursorIndexOfBookImageLink);
        _result.setBookImageLink(_tmpBookImageLink);
        final long _tmpBookTimestamp;
        _tmpBookTimestamp = _cursor.getLong(_cursorIndexOfBookTimestamp);
        _result.setBookTimestamp(_tmpBookTimestamp);
        final String _tmpBookPath;
        _tmpBookPath = _cursor.getString(_cursorIndexOfBookPath);
        _result.setBookPath(_tmpBookPath);
        final String _tmpIsAutoBuyNext;
        _tmpIsAutoBuyNext = _cursor.getString(_cursorIndexOfIsAutoBuyNext);
        _result.setIsAutoBuyNext(_tmpIsAutoBuyNext);
        final int _tmpBookVersion;
        _tmpBookVersion = _cursor.getInt(_cursorIndexOfBookVersion);
        _result.setBookVersion(_tmpBookVersion);
        final int _tmpBookCorner;
        _tmpBookCorner = _cursor.getInt(_cursorIndexOfBookCorner);
        _result.setBookCorner(_tmpBookCorner);
        final String _tmpBookLastChapterId;
        _tmpBookLastChapterId = _cursor.getString(_cursorIndexOfBookLastChapterId);
        _result.setBookLastChapterId(_tmpBookLastChapterId);
        final int _tmpBookDownloadState;
        _tmpBookDownloadState = _cursor.getInt(_cursorIndexOfBookDownloadState);
        _result.setBookDownloadState(_tmpBookDownloadState);
        final int _tmpBookOverType;
        _tmpBookOverType = _cursor.getInt(_cursorIndexOfBookOverType);
        _result.setBookOverType(_tmpBookOverType);
        final int _tmpBookExitType;
        _tmpBookExitType = _cursor.getInt(_cursorIndexOfBookExitType);
        _result.setBookExitType(_tmpBookExitType);
        final int _tmpBookAddType;
        _tmpBookAddType = _cursor.getInt(_cursorIndexOfBookAddType);
        _result.setBookAddType(_tmpBookAddType);
        final String _tmpBookSyncDate;
        _tmpBookSyncDate = _cursor.getString(_cursorIndexOfBookSyncDate);
        _result.setBookSyncDate(_tmpBookSyncDate);
      } else {
        // Null signals that no row has this id.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns a LiveData that holds the book matched by id and type and is refreshed whenever the
   * `books` table changes. The arguments are bound once here and reused for every refresh.
   */
  @Override
  public LiveData<KMBook> queryBookOnLiveData(String bookId, String bookType) {
    final String _sql = "SELECT * FROM books WHERE book_id = ? AND book_type = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (bookId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, bookId);
    }
    _argIndex = 2;
    if (bookType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, bookType);
    }
    // ComputableLiveData runs `compute` on a background executor when the LiveData becomes active,
    // and again after each `invalidate`. The query therefore stays alive for as long as this
    // object does.
    return new android.arch.lifecycle.ComputableLiveData<KMBook>() {
      // Held in a field because the tracker keeps only a weak reference. This field is what keeps
      // the observer from being collected while the LiveData lives.
      private InvalidationTracker.Observer _observer;

      @Override
      protected KMBook compute() {
        // The observer is registered on the first computation, not at creation, so nothing is
        // tracked for a LiveData that is never observed.
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("books") {
            @Override
            public void onInvalidated(@NonNull Set<String> tables) {
              // Any change to `books` marks the value stale and triggers a new `compute`. The set
              // of changed tables is not inspected because only `books` is observed.
              invalidate();
            }
          };
          // Registered weakly, so once the LiveData and this object are unreachable the tracker
          // stops notifying without an explicit removal.
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        // The same bound query runs on every refresh, which is why it is not released after a
        // single use.
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfBookId = _cursor.getColumnIndexOrThrow("book_id");
          final int _cursorIndexOfBookUrlId = _cursor.getColumnIndexOrThrow("book_url_id");
          final int _cursorIndexOfBookType = _cursor.getColumnIndexOrThrow("book_type");
          final int _cursorIndexOfBookName = _cursor.getColumnIndexOrThrow("book_name");
          final int _cursorIndexOfBookAuthor = _cursor.getColumnIndexOrThrow("book_author");
          final int _cursorIndexOfBookChapterId = _cursor.getColumnIndexOrThrow("book_chapter_id");
          final int _cursorIndexOfBookChapterName = _cursor.getColumnIndexOrThrow("book_chapter_name");
          final int _cursorIndexOfBookImageLink = _cursor.getColumnIndexOrThrow("book_image_link");
          final int _cursorIndexOfBookTimestamp = _cursor.getColumnIndexOrThrow("book_timestamp");
          final int _cursorIndexOfBookPath = _cursor.getColumnIndexOrThrow("book_path");
          final int _cursorIndexOfIsAutoBuyNext = _cursor.getColumnIndexOrThrow("is_auto_buy_next");
          final int _cursorIndexOfBookVersion = _cursor.getColumnIndexOrThrow("book_version");
          final int _cursorIndexOfBookCorner = _cursor.getColumnIndexOrThrow("book_corner");
          final int _cursorIndexOfBookLastChapterId = _cursor.getColumnIndexOrThrow("book_last_chapter_id");
          final int _cursorIndexOfBookDownloadState = _cursor.getColumnIndexOrThrow("book_download_state");
          final int _cursorIndexOfBookOverType = _cursor.getColumnIndexOrThrow("book_over_type");
          final int _cursorIndexOfBookExitType = _cursor.getColumnIndexOrThrow("book_exit_type");
          final int _cursorIndexOfBookAddType = _cursor.getColumnIndexOrThrow("book_add_type");
          final int _cursorIndexOfBookSyncDate = _cursor.getColumnIndexOrThrow("book_sync_date");
          final KMBook _result;
          // Emits null when no row matches, including after the book is deleted, so observers must
          // handle a null value.
          if(_cursor.moveToFirst()) {
            _result = new KMBook();
            _result.id = _cursor.getInt(_cursorIndexOfId);
            final String _tmpBookId;
            _tmpBookId = _cursor.getString(_cursorIndexOfBookId);
            _result.setBookId(_tmpBookId);
            final String _tmpBookUrlId;
            _tmpBookUrlId = _cursor.getString(_cursorIndexOfBookUrlId);
            _result.setBookUrlId(_tmpBookUrlId);
            final String _tmpBookType;
            _tmpBookType = _cursor.getString(_cursorIndexOfBookType);
            _result.setBookType(_tmpBookType);
            final String _tmpBookName;
            _tmpBookName = _cursor.getString(_cursorIndexOfBookName);
            _result.setBookName(_tmpBookName);
            final String _tmpBookAuthor;
            _tmpBookAuthor = _cursor.getString(_cursorIndexOfBookAuthor);
            _result.setBookAuthor(_tmpBookAuthor);
            final String _tmpBookChapterId;
            _tmpBookChapterId = _cursor.getString(_cursorIndexOfBookChapterId);
            _result.setBookChapterId(_tmpBookChapterId);
            final String _tmpBookChapterName;
            _tmpBookChapterName = _cursor.getString(_cursorIndexOfBookChapterName);
            _result.setBookChapterName(_tmpBookChapterName);
            final String _tmpBookImageLink;
            _tmpBookImageLink = _cursor.getString(_cursorIndexOfBookImageLink);
            _result.setBookImageLink(_tmpBookImageLink);
            final long _tmpBookTimestamp;
            _tmpBookTimestamp = _cursor.getLong(_cursorIndexOfBookTimestamp);
            _result.setBookTimestamp(_tmpBookTimestamp);
            final String _tmpBookPath;
            _tmpBookPath = _cursor.getString(_cursorIndexOfBookPath);
            _result.setBookPath(_tmpBookPath);
            final String _tmpIsAutoBuyNext;
            _tmpIsAutoBuyNext = _cursor.getString(_cursorIndexOfIsAutoBuyNext);
            _result.setIsAutoBuyNext(_tmpIsAutoBuyNext);
            final int _tmpBookVersion;
            _tmpBookVersion = _cursor.getInt(_cursorIndexOfBookVersion);
            _result.setBookVersion(_tmpBookVersion);
            final int _tmpBookCorner;
            _tmpBookCorner = _cursor.getInt(_cursorIndexOfBookCorner);
            _result.setBookCorner(_tmpBookCorner);
            final String _tmpBookLastChapterId;
            _tmpBookLastChapterId = _cursor.getString(_cursorIndexOfBookLastChapterId);
            _result.setBookLastChapterId(_tmpBookLastChapterId);
            final int _tmpBookDownloadState;
            _tmpBookDownloadState = _cursor.getInt(_cursorIndexOfBookDownloadState);
            _result.setBookDownloadState(_tmpBookDownloadState);
            final int _tmpBookOverType;
            _tmpBookOverType = _cursor.getInt(_cursorIndexOfBookOverType);
            _result.setBookOverType(_tmpBookOverType);
            final int _tmpBookExitType;
            _tmpBookExitType = _cursor.getInt(_cursorIndexOfBookExitType);
            _result.setBookExitType(_tmpBookExitType);
            final int _tmpBookAddType;
            _tmpBookAddType = _cursor.getInt(_cursorIndexOfBookAddType);
            _result.setBookAddType(_tmpBookAddType);
            final String _tmpBookSyncDate;
            _tmpBookSyncDate = _cursor.getString(_cursorIndexOfBookSyncDate);
            _result.setBookSyncDate(_tmpBookSyncDate);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Only the cursor is closed per computation. The query is kept for the next refresh.
          _cursor.close();
        }
      }

      // The query is returned to the pool only when this object is garbage collected, since any
      // earlier release would break later refreshes.
      @Override
      protected void finalize() {
        _statement.release();
      }
    }.getLiveData();
  }

  /**
   * Returns every stored book, newest timestamp first, or an empty list when the table is empty.
   */
  @Override
  public List<KMBook> queryAllBooks() {
    final String _sql = "SELECT * FROM books ORDER BY book_timestamp DESC";
    // Zero placeholders, so the acquired query binds nothing.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfBookId = _cursor.getColumnIndexOrThrow("book_id");
      final int _cursorIndexOfBookUrlId = _cursor.getColumnIndexOrThrow("book_url_id");
      final int _cursorIndexOfBookType = _cursor.getColumnIndexOrThrow("book_type");
      final int _cursorIndexOfBookName = _cursor.getColumnIndexOrThrow("book_name");
      final int _cursorIndexOfBookAuthor = _cursor.getColumnIndexOrThrow("book_author");
      final int _cursorIndexOfBookChapterId = _cursor.getColumnIndexOrThrow("book_chapter_id");
      final int _cursorIndexOfBookChapterName = _cursor.getColumnIndexOrThrow("book_chapter_name");
      final int _cursorIndexOfBookImageLink = _cursor.getColumnIndexOrThrow("book_image_link");
      final int _cursorIndexOfBookTimestamp = _cursor.getColumnIndexOrThrow("book_timestamp");
      final int _cursorIndexOfBookPath = _cursor.getColumnIndexOrThrow("book_path");
      final int _cursorIndexOfIsAutoBuyNext = _cursor.getColumnIndexOrThrow("is_auto_buy_next");
      final int _cursorIndexOfBookVersion = _cursor.getColumnIndexOrThrow("book_version");
      final int _cursorIndexOfBookCorner = _cursor.getColumnIndexOrThrow("book_corner");
      final int _cursorIndexOfBookLastChapterId = _cursor.getColumnIndexOrThrow("book_last_chapter_id");
      final int _cursorIndexOfBookDownloadState = _cursor.getColumnIndexOrThrow("book_download_state");
      final int _cursorIndexOfBookOverType = _cursor.getColumnIndexOrThrow("book_over_type");
      final int _cursorIndexOfBookExitType = _cursor.getColumnIndexOrThrow("book_exit_type");
      final int _cursorIndexOfBookAddType = _cursor.getColumnIndexOrThrow("book_add_type");
      final int _cursorIndexOfBookSyncDate = _cursor.getColumnIndexOrThrow("book_sync_date");
      // One KMBook is created per row, so the list size equals the table's row count at the time
      // of the query.
      final List<KMBook> _result = new ArrayList<KMBook>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final KMBook _item;
        _item = new KMBook();
        _item.id = _cursor.getInt(_cursorIndexOfId);
        final String _tmpBookId;
        _tmpBookId = _cursor.getString(_cursorIndexOfBookId);
        _item.setBookId(_tmpBookId);
        final String _tmpBookUrlId;
        _tmpBookUrlId = _cursor.getString(_cursorIndexOfBookUrlId);
        _item.setBookUrlId(_tmpBookUrlId);
        final String _tmpBookType;
        _tmpBookType = _cursor.getString(_cursorIndexOfBookType);
        _item.setBookType(_tmpBookType);
        final String _tmpBookName;
        _tmpBookName = _cursor.getString(_cursorIndexOfBookName);
        _item.setBookName(_tmpBookName);
        final String _tmpBookAuthor;
        _tmpBookAuthor = _cursor.getString(_cursorIndexOfBookAuthor);
        _item.setBookAuthor(_tmpBookAuthor);
        final String _tmpBookChapterId;
        _tmpBookChapterId = _cursor.getString(_cursorIndexOfBookChapterId);
        _item.setBookChapterId(_tmpBookChapterId);
        final String _tmpBookChapterName;
        _tmpBookChapterName = _cursor.getString(_cursorIndexOfBookChapterName);
        _item.setBookChapterName(_tmpBookChapterName);
        final String _tmpBookImageLink;
        _tmpBookImageLink = _cursor.getString(_cursorIndexOfBookImageLink);
        _item.setBookImageLink(_tmpBookImageLink);
        final long _tmpBookTimestamp;
        _tmpBookTimestamp = _cursor.getLong(_cursorIndexOfBookTimestamp);
        _item.setBookTimestamp(_tmpBookTimestamp);
        final String _tmpBookPath;
        _tmpBookPath = _cursor.getString(_cursorIndexOfBookPath);
        _item.setBookPath(_tmpBookPath);
        final String _tmpIsAutoBuyNext;
        _tmpIsAutoBuyNext = _cursor.getString(_cursorIndexOfIsAutoBuyNext);
        _item.setIsAutoBuyNext(_tmpIsAutoBuyNext);
        final int _tmpBookVersion;
        _tmpBookVersion = _cursor.getInt(_cursorIndexOfBookVersion);
        _item.setBookVersion(_tmpBookVersion);
        final int _tmpBookCorner;
        _tmpBookCorner = _cursor.getInt(_cursorIndexOfBookCorner);
        _item.setBookCorner(_tmpBookCorner);
        final String _tmpBookLastChapterId;
        _tmpBookLastChapterId = _cursor.getString(_cursorIndexOfBookLastChapterId);
        _item.setBookLastChapterId(_tmpBookLastChapterId);
        final int _tmpBookDownloadState;
        _tmpBookDownloadState = _cursor.getInt(_cursorIndexOfBookDownloadState);
        _item.setBookDownloadState(_tmpBookDownloadState);
        final int _tmpBookOverType;
        _tmpBookOverType = _cursor.getInt(_cursorIndexOfBookOverType);
        _item.setBookOverType(_tmpBookOverType);
        final int _tmpBookExitType;
        _tmpBookExitType = _cursor.getInt(_cursorIndexOfBookExitType);
        _item.setBookExitType(_tmpBookExitType);
        final int _tmpBookAddType;
        _tmpBookAddType = _cursor.getInt(_cursorIndexOfBookAddType);
        _item.setBookAddType(_tmpBookAddType);
        final String _tmpBookSyncDate;
        _tmpBookSyncDate = _cursor.getString(_cursorIndexOfBookSyncDate);
        _item.setBookSyncDate(_tmpBookSyncDate);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing and releasing in `finally` happens even if mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns a LiveData of all books, newest first, recomputed each time `books` changes while the
   * LiveData is active.
   */
  @Override
  public LiveData<List<KMBook>> queryAllBooksOnLiveData() {
    final String _sql = "SELECT * FROM books ORDER BY book_timestamp DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new android.arch.lifecycle.ComputableLiveData<List<KMBook>>() {
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<KMBook> compute() {
        // Same lazy, weakly held registration as the single-book LiveData. The first compute
        // attaches the observer that later calls `invalidate`.
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("books") {
            @Override
            public void onInvalidated(@NonNull Set<String> tables) {
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        // Runs the unchanged, argument-free query again on every refresh and builds a new list
        // each time rather than editing the old one.
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfBookId = _cursor.getColumnIndexOrThrow("book_id");
          final int _cursorIndexOfBookUrlId = _cursor.getColumnIndexOrThrow("book_url_id");
          final int _cursorIndexOfBookType = _cursor.getColumnIndexOrThrow("book_type");
          final int _cursorIndexOfBookName = _cursor.getColumnIndexOrThrow("book_name");
          final int _cursorIndexOfBookAuthor = _cursor.getColumnIndexOrThrow("book_author");
          final int _cursorIndexOfBookChapterId = _cursor.getColumnIndexOrThrow("book_chapter_id");
          final int _cursorIndexOfBookChapterName = _cursor.getColumnIndexOrThrow("book_chapter_name");
          final int _cursorIndexOfBookImageLink = _cursor.getColumnIndexOrThrow("book_image_link");
          final int _cursorIndexOfBookTimestamp = _cursor.getColumnIndexOrThrow("book_timestamp");
          final int _cursorIndexOfBookPath = _cursor.getColumnIndexOrThrow("book_path");
          final int _cursorIndexOfIsAutoBuyNext = _cursor.getColumnIndexOrThrow("is_auto_buy_next");
          final int _cursorIndexOfBookVersion = _cursor.getColumnIndexOrThrow("book_version");
          final int _cursorIndexOfBookCorner = _cursor.getColumnIndexOrThrow("book_corner");
          final int _cursorIndexOfBookLastChapterId = _cursor.getColumnIndexOrThrow("book_last_chapter_id");
          final int _cursorIndexOfBookDownloadState = _cursor.getColumnIndexOrThrow("book_download_state");
          final int _cursorIndexOfBookOverType = _cursor.getColumnIndexOrThrow("book_over_type");
          final int _cursorIndexOfBookExitType = _cursor.getColumnIndexOrThrow("book_exit_type");
          final int _cursorIndexOfBookAddType = _cursor.getColumnIndexOrThrow("book_add_type");
          final int _cursorIndexOfBookSyncDate = _cursor.getColumnIndexOrThrow("book_sync_date");
          // An empty table yields an empty list, not null, so observers always receive a list.
          final List<KMBook> _result = new ArrayList<KMBook>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final KMBook _item;
            _item = new KMBook();
            _item.id = _cursor.getInt(_cursorIndexOfId);
            final String _tmpBookId;
            _tmpBookId = _cursor.getString(_cursorIndexOfBookId);
            _item.setBookId(_tmpBookId);
            final String _tmpBookUrlId;
            _tmpBookUrlId = _cursor.getString(_cursorIndexOfBookUrlId);
            _item.setBookUrlId(_tmpBookUrlId);
            final String _tmpBookType;
            _tmpBookType = _cursor.getString(_cursorIndexOfBookType);
            _item.setBookType(_tmpBookType);
            final String _tmpBookName;
            _tmpBookName = _cursor.getString(_cursorIndexOfBookName);
            _item.setBookName(_tmpBookName);
            final String _tmpBookAuthor;
            _tmpBookAuthor = _cursor.getString(_cursorIndexOfBookAuthor);
            _item.setBookAuthor(_tmpBookAuthor);
            final String _tmpBookChapterId;
            _tmpBookChapterId = _cursor.getString(_cursorIndexOfBookChapterId);
            _item.setBookChapterId(_tmpBookChapterId);
            final String _tmpBookChapterName;
            _tmpBookChapterName = _cursor.getString(_cursorIndexOfBookChapterName);
            _item.setBookChapterName(_tmpBookChapterName);
            final String _tmpBookImageLink;
            _tmpBookImageLink = _cursor.getString(_cursorIndexOfBookImageLink);
            _item.setBookImageLink(_tmpBookImageLink);
            final long _tmpBookTimestamp;
            _tmpBookTimestamp = _cursor.getLong(_cursorIndexOfBookTimestamp);
            _item.setBookTimestamp(_tmpBookTimestamp);
            final String _tmpBookPath;
            _tmpBookPath = _cursor.getString(_cursorIndexOfBookPath);
            _item.setBookPath(_tmpBookPath);
            final String _tmpIsAutoBuyNext;
            _tmpIsAutoBuyNext = _cursor.getString(_cursorIndexOfIsAutoBuyNext);
            _item.setIsAutoBuyNext(_tmpIsAutoBuyNext);
            final int _tmpBookVersion;
            _tmpBookVersion = _cursor.getInt(_cursorIndexOfBookVersion);
            _item.setBookVersion(_tmpBookVersion);
            final int _tmpBookCorner;
            _tmpBookCorner = _cursor.getInt(_cursorIndexOfBookCorner);
            _item.setBookCorner(_tmpBookCorner);
            final String _tmpBookLastChapterId;
            _tmpBookLastChapterId = _cursor.getString(_cursorIndexOfBookLastChapterId);
            _item.setBookLastChapterId(_tmpBookLastChapterId);
            final int _tmpBookDownloadState;
            _tmpBookDownloadState = _cursor.getInt(_cursorIndexOfBookDownloadState);
            _item.setBookDownloadState(_tmpBookDownloadState);
            final int _tmpBookOverType;
            _tmpBookOverType = _cursor.getInt(_cursorIndexOfBookOverType);
            _item.setBookOverType(_tmpBookOverType);
            final int _tmpBookExitType;
            _tmpBookExitType = _cursor.getInt(_cursorIndexOfBookExitType);
            _item.setBookExitType(_tmpBookExitType);
            final int _tmpBookAddType;
            _tmpBookAddType = _cursor.getInt(_cursorIndexOfBookAddType);
            _item.setBookAddType(_tmpBookAddType);
            final String _tmpBookSyncDate;
            _tmpBookSyncDate = _cursor.getString(_cursorIndexOfBookSyncDate);
            _item.setBookSyncDate(_tmpBookSyncDate);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // As in the single-book LiveData, the query lives until this object is collected, because
      // every refresh reuses it.
      @Override
      protected void finalize() {
        _statement.release();
      }
    }.getLiveData();
  }

  /**
   * Returns a Flowable that RxRoom feeds by running the callable on subscription and again
   * whenever `books` changes.
   */
  @Override
  public Flowable<List<KMBook>> queryAllBooksOnRxjava() {
    // The timestamp order here is ascending, oldest first, unlike the DESC order used by
    // `queryAllBooks` and the LiveData list.
    final String _sql = "SELECT * FROM books ORDER BY book_timestamp";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table-name array tells RxRoom which invalidations should rerun the callable. A change to
    // any other table does not emit.
    return RxRoom.createFlowable(__db, new String[]{"books"}, new Callable<List<KMBook>>() {
      @Override
      public List<KMBook> call() throws Exception {
        // Each call opens and closes its own cursor over the shared query, so overlapping
        // emissions do not share cursor state.
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfBookId = _cursor.getColumnIndexOrThrow("book_id");
          final int _cursorIndexOfBookUrlId = _cursor.getColumnIndexOrThrow("book_url_id");
          final int _cursorIndexOfBookType = _cursor.getColumnIndexOrThrow("book_type");
          final int _cursorIndexOfBookName = _cursor.getColumnIndexOrThrow("book_name");
          final int _cursorIndexOfBookAuthor = _cursor.getColumnIndexOrThrow("book_author");
          final int _cursorIndexOfBookChapterId = _cursor.getColumnIndexOrThrow("book_chapter_id");
          final int _cursorIndexOfBookChapterName = _cursor.getColumnIndexOrThrow("book_chapter_name");
          final int _cursorIndexOfBookImageLink = _cursor.getColumnIndexOrThrow("book_image_link");
          final int _cursorIndexOfBookTimestamp = _cursor.getColumnIndexOrThrow("book_timestamp");
          final int _cursorIndexOfBookPath = _cursor.getColumnIndexOrThrow("book_path");
          final int _cursorIndexOfIsAutoBuyNext = _cursor.getColumnIndexOrThrow("is_auto_buy_next");
          final int _cursorIndexOfBookVersion = _cursor.getColumnIndexOrThrow("book_version");
          final int _cursorIndexOfBookCorner = _cursor.getColumnIndexOrThrow("book_corner");
          final int _cursorIndexOfBookLastChapterId = _cursor.getColumnIndexOrThrow("book_last_chapter_id");
          final int _cursorIndexOfBookDownloadState = _cursor.getColumnIndexOrThrow("book_download_state");
          final int _cursorIndexOfBookOverType = _cursor.getColumnIndexOrThrow("book_over_type");
          final int _cursorIndexOfBookExitType = _cursor.getColumnIndexOrThrow("book_exit_type");
          final int _cursorIndexOfBookAddType = _cursor.getColumnIndexOrThrow("book_add_type");
          final int _cursorIndexOfBookSyncDate = _cursor.getColumnIndexOrThrow("book_sync_date");
          // A new list is built on every emission, so subscribers can keep earlier lists without
          // them changing.
          final List<KMBook> _result = new ArrayList<KMBook>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final KMBook _item;
            _item = new KMBook();
            _item.id = _cursor.getInt(_cursorIndexOfId);
            final String _tmpBookId;
            _tmpBookId = _cursor.getString(_cursorIndexOfBookId);
            _item.setBookId(_tmpBookId);
            final String _tmpBookUrlId;
            _tmpBookUrlId = _cursor.getString(_cursorIndexOfBookUrlId);
            _item.setBookUrlId(_tmpBookUrlId);
            final String _tmpBookType;
            _tmpBookType = _cursor.getString(_cursorIndexOfBookType);
            _item.setBookType(_tmpBookType);
            final String _tmpBookName;
            _tmpBookName = _cursor.getString(_cursorIndexOfBookName);
            _item.setBookName(_tmpBookName);
            final String _tmpBookAuthor;
            _tmpBookAuthor = _cursor.getString(_cursorIndexOfBookAuthor);
            _item.setBookAuthor(_tmpBookAuthor);
            final String _tmpBookChapterId;
            _tmpBookChapterId = _cursor.getString(_cursorIndexOfBookChapterId);
            _item.setBookChapterId(_tmpBookChapterId);
            final String _tmpBookChapterName;
            _tmpBookChapterName = _cursor.getString(_cursorIndexOfBookChapterName);
            _item.setBookChapterName(_tmpBookChapterName);
            final String _tmpBookImageLink;
            _tmpBookImageLink = _cursor.getString(_cursorIndexOfBookImageLink);
            _item.setBookImageLink(_tmpBookImageLink);
            final long _tmpBookTimestamp;
            _tmpBookTimestamp = _cursor.getLong(_cursorIndexOfBookTimestamp);
            _item.setBookTimestamp(_tmpBookTimestamp);
            final String _tmpBookPath;
            _tmpBookPath = _cursor.getString(_cursorIndexOfBookPath);
            _item.setBookPath(_tmpBookPath);
            final String _tmpIsAutoBuyNext;
            _tmpIsAutoBuyNext = _cursor.getString(_cursorIndexOfIsAutoBuyNext);
            _item.setIsAutoBuyNext(_tmpIsAutoBuyNext);
            final int _tmpBookVersion;
            _tmpBookVersion = _cursor.getInt(_cursorIndexOfBookVersion);
            _item.setBookVersion(_tmpBookVersion);
            final int _tmpBookCorner;
            _tmpBookCorner = _cursor.getInt(_cursorIndexOfBookCorner);
            _item.setBookCorner(_tmpBookCorner);
            final String _tmpBookLastChapterId;
            _tmpBookLastChapterId = _cursor.getString(_cursorIndexOfBookLastChapterId);
            _item.setBookLastChapterId(_tmpBookLastChapterId);
            final int _tmpBookDownloadState;
            _tmpBookDownloadState = _cursor.getInt(_cursorIndexOfBookDownloadState);
            _item.setBookDownloadState(_tmpBookDownloadState);
            final int _tmpBookOverType;
            _tmpBookOverType = _cursor.getInt(_cursorIndexOfBookOverType);
            _item.setBookOverType(_tmpBookOverType);
            final int _tmpBookExitType;
            _tmpBookExitType = _cursor.getInt(_cursorIndexOfBookExitType);
            _item.setBookExitType(_tmpBookExitType);
            final int _tmpBookAddType;
            _tmpBookAddType = _cursor.getInt(_cursorIndexOfBookAddType);
            _item.setBookAddType(_tmpBookAddType);
            final String _tmpBookSyncDate;
            _tmpBookSyncDate = _cursor.getString(_cursorIndexOfBookSyncDate);
            _item.setBookSyncDate(_tmpBookSyncDate);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Releases the shared query only when the Callable is collected, since RxRoom may call it
      // again at any time while the stream is alive.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Returns the stored file paths in ascending timestamp order, leaving out books without a path.
   */
  @Override
  public List<String> queryAllBookPath() {
    // Rows whose `book_path` is NULL or the empty string are both excluded, so every returned path
    // has at least one character.
    final String _sql = "SELECT book_path FROM books WHERE book_path is not null AND book_path<>''ORDER BY book_timestamp";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _item;
        // Only one column is selected, so it is read by position 0 rather than by looking up its
        // name.
        _item = _cursor.getString(0);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns every `book_id` in the table, in no fixed order, with one entry per row. The same id
   * stored under two types therefore appears twice.
   */
  @Override
  public List<String> queryAllBookIds() {
    final String _sql = "SELECT book_id FROM books";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _item;
        // A row whose `book_id` is NULL contributes a null element, because the query does not
        // filter them out.
        _item = _cursor.getString(0);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Sets `book_corner` to 1 on every row whose `book_id` is in the list, whatever its type, and
   * returns the count of rows changed.
   */
  @Override
  public int updateBook(List<String> bookIds) {
    StringBuilder _stringBuilder = android.arch.persistence.room.util.StringUtil.newStringBuilder();
    // The value 1 is fixed in the SQL, so only the ids are bound. For ids ["a","b"] the text ends
    // as `in (?,?) `.
    _stringBuilder.append("UPDATE books SET book_corner = 1 WHERE book_id in (");
    final int _inputSize = bookIds.size();
    android.arch.persistence.room.util.StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") ");
    final String _sql = _stringBuilder.toString();
    // The statement is compiled fresh on each call because its placeholder count varies with the
    // list. It cannot be a shared statement built once in the constructor.
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    // Binding happens before the transaction begins. A null element binds NULL and matches no row.
    for (String _item : bookIds) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // Only the execution is inside the transaction. Its commit depends on the success mark set
    // after `executeUpdateDelete` returns.
    __db.beginTransaction();
    try {
      // Returns the total number of rows changed across all listed ids. For example, two ids each
      // stored under two types give 4.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes every row whose `book_id` appears in the list, across all types, and returns the
   * number removed.
   */
  @Override
  public int delete(List<String> bookIds) {
    StringBuilder _stringBuilder = android.arch.persistence.room.util.StringUtil.newStringBuilder();
    // The closing parenthesis is added after the placeholders. For one id the SQL is `DELETE FROM
    // books WHERE book_id in (?)`.
    _stringBuilder.append("DELETE FROM books WHERE book_id in (");
    final int _inputSize = bookIds.size();
    android.arch.persistence.room.util.StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // Compiled per call for the same reason as the corner update: the number of "?" depends on the
    // list size.
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    // Ids are bound in list order starting at index 1, so the last id lands at the index equal to
    // the list size.
    for (String _item : bookIds) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // The delete is committed only if `executeUpdateDelete` returns. Otherwise `endTransaction`
    // rolls it back and no listed book is removed.
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }
}

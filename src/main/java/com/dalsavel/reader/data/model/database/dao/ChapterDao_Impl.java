/*
 * Stores and reads rows of the chapters table through one Room database handle. The constructor
 * builds four reusable statement holders (one insert, one update and two deletes) that the write
 * methods share. Each write runs inside a begin, mark-successful, end transaction, so a thrown
 * exception rolls it back. Every read binds its arguments into a pooled query, walks the cursor
 * and copies each row's columns into a new KMChapter by column index. The LiveData reads keep
 * their query bound for the life of the returned LiveData and run it again whenever the
 * table-change tracker reports a write to chapters.
 */
package com.dalsavel.reader.data.model.database.dao;

import android.arch.lifecycle.ComputableLiveData;
import android.arch.lifecycle.LiveData;
import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.InvalidationTracker.Observer;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;
import android.support.annotation.NonNull;

import com.dalsavel.reader.data.model.database.entity.KMChapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Implements ChapterDao against the single RoomDatabase passed in; the adapters and statements
 * below are bound to that database and are not pointed at any other.
 */
public class ChapterDao_Impl implements ChapterDao {
  /**
   * Database used for every transaction, query and invalidation observer in this class.
   */
  private final RoomDatabase __db;

  /**
   * Builds and binds the INSERT OR REPLACE statement shared by insertChapter and insertChapters.
   */
  private final EntityInsertionAdapter __insertionAdapterOfKMChapter;

  /**
   * Binds the UPDATE statement that matches rows by _id, shared by updateChapter and
   * updateChapters.
   */
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfKMChapter;

  /**
   * Holds one compiled delete-by-book statement, acquired and released around each deleteChapter
   * call instead of being compiled each time.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteChapter;

  /**
   * Shared the same way for the unfiltered delete used by deleteAllChapters.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllChapters;

  /**
   * All holders are created here, but each compiles its SQL only when first acquired, so building
   * the DAO does not touch the database.
   */
  public ChapterDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The column order in the query and the bind positions must stay in step: position 1 is _id, 2
    // to 5 are the four strings, 6 is the level, 7 the VIP flag, 8 the sort value and 9 the md5.
    this.__insertionAdapterOfKMChapter = new EntityInsertionAdapter<KMChapter>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) sends an id of 0 as NULL, so a chapter whose id is still 0 is inserted
        // without an explicit key. Any nonzero id is written as given, and OR REPLACE removes an
        // existing row that clashes with it on a unique key before inserting.
        return "INSERT OR REPLACE INTO `chapters`(`_id`,`book_id`,`book_type`,`chapter_id`,`chapter_name`,`chapter_level`,`is_vip`,`chapter_sort`,`chapter_md5`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, KMChapter value) {
        // The id is bound as a long; each of the four string fields gets an explicit bindNull when
        // absent, so a missing value is stored as SQL NULL.
        stmt.bindLong(1, value.getId());
        if (value.getBookId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getBookId());
        }
        if (value.getBookType() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getBookType());
        }
        if (value.getChapterId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getChapterId());
        }
        if (value.getChapterName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getChapterName());
        }
        // Level and sort are plain ints, so they are always written as numbers and never as NULL.
        stmt.bindLong(6, value.getChapterLevel());
        final int _tmp;
        // The VIP flag is stored as 1 or 0; the readers below turn any nonzero value back into
        // true.
        _tmp = value.isVipChapter() ? 1 : 0;
        stmt.bindLong(7, _tmp);
        stmt.bindLong(8, value.getChapterSort());
        if (value.getChapterMd5() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getChapterMd5());
        }
      }
    };
    // Binds the same nine columns as the insert, plus the id again as a tenth argument for the
    // WHERE clause.
    this.__updateAdapterOfKMChapter = new EntityDeletionOrUpdateAdapter<KMChapter>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint failure stop the statement with an exception, which the
        // transaction in updateChapter or updateChapters then rolls back. A chapter whose _id
        // matches no row changes nothing and raises no error.
        return "UPDATE OR ABORT `chapters` SET `_id` = ?,`book_id` = ?,`book_type` = ?,`chapter_id` = ?,`chapter_name` = ?,`chapter_level` = ?,`is_vip` = ?,`chapter_sort` = ?,`chapter_md5` = ? WHERE `_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, KMChapter value) {
        stmt.bindLong(1, value.getId());
        if (value.getBookId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getBookId());
        }
        if (value.getBookType() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getBookType());
        }
        if (value.getChapterId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getChapterId());
        }
        if (value.getChapterName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getChapterName());
        }
        stmt.bindLong(6, value.getChapterLevel());
        final int _tmp;
        _tmp = value.isVipChapter() ? 1 : 0;
        stmt.bindLong(7, _tmp);
        stmt.bindLong(8, value.getChapterSort());
        if (value.getChapterMd5() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getChapterMd5());
        }
        // Argument 10 is the WHERE key; because argument 1 sets _id to the same value, the row
        // keeps its id.
        stmt.bindLong(10, value.getId());
      }
    };
    // Deletes every chapter of one book; bookId and bookType are bound for each call in
    // deleteChapter.
    this.__preparedStmtOfDeleteChapter = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM chapters WHERE book_id = ? AND book_type = ?";
        return _query;
      }
    };
    // Clears the whole table and takes no arguments.
    this.__preparedStmtOfDeleteAllChapters = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM chapters";
        return _query;
      }
    };
  }

  @Override
  public void insertChapter(KMChapter chapter) {
    // If the insert throws, setTransactionSuccessful is skipped and endTransaction in the finally
    // block rolls the write back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfKMChapter.insert(chapter);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertChapters(List<KMChapter> chapters) {
    __db.beginTransaction();
    try {
      // The whole list goes in one transaction, so a failure on any element undoes the ones
      // already inserted. For example, with three chapters where the third fails, none of the
      // three remain.
      __insertionAdapterOfKMChapter.insert(chapters);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateChapter(KMChapter chapter) {
    __db.beginTransaction();
    try {
      // handle returns the number of changed rows, but that count is not passed back to the
      // caller.
      __updateAdapterOfKMChapter.handle(chapter);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateChapters(List<KMChapter> chapters) {
    __db.beginTransaction();
    try {
      // Each chapter is updated by its own _id inside one transaction, so the batch commits
      // entirely or not at all.
      __updateAdapterOfKMChapter.handleMultiple(chapters);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteChapter(String bookId, String bookType) {
    // The shared statement is acquired before the transaction starts and released only after it
    // ends, in the finally block, so the bound statement is not handed out again while it is in
    // use.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteChapter.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      // A null bookId binds SQL NULL. Since book_id = NULL is never true in SQL, a null argument
      // deletes no rows; the same holds for bookType.
      if (bookId == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, bookId);
      }
      _argIndex = 2;
      if (bookType == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, bookType);
      }
      // The count of deleted rows returned here is not passed back to the caller.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteChapter.release(_stmt);
    }
  }

  @Override
  public void deleteAllChapters() {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllChapters.acquire();
    __db.beginTransaction();
    try {
      // Removes all rows in one statement within a transaction; on an empty table nothing changes
      // and no error is raised.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllChapters.release(_stmt);
    }
  }

  /**
   * Returns a LiveData holding the chapters of one book, rebuilt after any write to chapters.
   */
  @Override
  public LiveData<List<KMChapter>> queryChapterLiveData(String bookId, String bookType) {
    final String _sql = "SELECT * FROM chapters WHERE book_id = ? AND book_type = ?";
    // The pooled query is bound once here and reused on every recompute. For that reason it is
    // released in finalize below rather than after the first query.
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
    // compute runs on a background executor when the LiveData becomes active and again after each
    // invalidate(); getLiveData hands out the LiveData that receives each new list.
    return new ComputableLiveData<List<KMChapter>>() {
      private Observer _observer;

      @Override
      protected List<KMChapter> compute() {
        // The observer is created on the first compute only. It listens to the chapters table, and
        // its invalidate() call schedules another compute with the same bound query.
        if (_observer == null) {
          _observer = new Observer("chapters") {
            @Override
            public void onInvalidated(@NonNull Set<String> tables) {
              invalidate();
            }
          };
          // The tracker holds the observer weakly, so the _observer field is what keeps it alive;
          // once this object is collected, the registration lapses with it.
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        // A null bookId or bookType matches no rows, so the LiveData then carries an empty list,
        // not null.
        final Cursor _cursor = __db.query(_statement);
        try {
          // Columns are looked up by name once per query rather than once per row;
          // getColumnIndexOrThrow throws if a column is missing from the result.
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("_id");
          final int _cursorIndexOfBookId = _cursor.getColumnIndexOrThrow("book_id");
          final int _cursorIndexOfBookType = _cursor.getColumnIndexOrThrow("book_type");
          final int _cursorIndexOfChapterId = _cursor.getColumnIndexOrThrow("chapter_id");
          final int _cursorIndexOfChapterName = _cursor.getColumnIndexOrThrow("chapter_name");
          final int _cursorIndexOfChapterLevel = _cursor.getColumnIndexOrThrow("chapter_level");
          final int _cursorIndexOfVipChapter = _cursor.getColumnIndexOrThrow("is_vip");
          final int _cursorIndexOfChapterSort = _cursor.getColumnIndexOrThrow("chapter_sort");
          final int _cursorIndexOfChapterMd5 = _cursor.getColumnIndexOrThrow("chapter_md5");
          // The list is sized to the row count up front; with zero rows it stays empty and is
          // still returned.
          final List<KMChapter> _result = new ArrayList<KMChapter>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final KMChapter _item;
            _item = new KMChapter();
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            _item.setId(_tmpId);
            final String _tmpBookId;
            _tmpBookId = _cursor.getString(_cursorIndexOfBookId);
            _item.setBookId(_tmpBookId);
            final String _tmpBookType;
            _tmpBookType = _cursor.getString(_cursorIndexOfBookType);
            _item.setBookType(_tmpBookType);
            final String _tmpChapterId;
            _tmpChapterId = _cursor.getString(_cursorIndexOfChapterId);
            _item.setChapterId(_tmpChapterId);
            final String _tmpChapterName;
            _tmpChapterName = _cursor.getString(_cursorIndexOfChapterName);
            _item.setChapterName(_tmpChapterName);
            final int _tmpChapterLevel;
            _tmpChapterLevel = _cursor.getInt(_cursorIndexOfChapterLevel);
            _item.setChapterLevel(_tmpChapterLevel);
            final boolean _tmpIsVipChapter;
            final int _tmp;
            // is_vip is read as an int: 1 becomes true and 0 false, and any other nonzero value,
            // such as 2, also becomes true.
            _tmp = _cursor.getInt(_cursorIndexOfVipChapter);
            _tmpIsVipChapter = _tmp != 0;
            _item.setVipChapter(_tmpIsVipChapter);
            final int _tmpChapterSort;
            _tmpChapterSort = _cursor.getInt(_cursorIndexOfChapterSort);
            _item.setChapterSort(_tmpChapterSort);
            final String _tmpChapterMd5;
            _tmpChapterMd5 = _cursor.getString(_cursorIndexOfChapterMd5);
            _item.setChapterMd5(_tmpChapterMd5);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed here; the query stays held for later recomputes.
          _cursor.close();
        }
      }

      // Runs when this object is garbage collected. Because the query must outlive each compute,
      // this is where it is given back to Room's pool.
      @Override
      protected void finalize() {
        _statement.release();
      }
    }.getLiveData();
  }

  /**
   * Runs the same query as queryChapterLiveData, but only once and on the calling thread; the list
   * is a snapshot that does not follow later writes.
   */
  @Override
  public List<KMChapter> queryChapter(String bookId, String bookType) {
    final String _sql = "SELECT * FROM chapters WHERE book_id = ? AND book_type = ?";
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
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("_id");
      final int _cursorIndexOfBookId = _cursor.getColumnIndexOrThrow("book_id");
      final int _cursorIndexOfBookType = _cursor.getColumnIndexOrThrow("book_type");
      final int _cursorIndexOfChapterId = _cursor.getColumnIndexOrThrow("chapter_id");
      final int _cursorIndexOfChapterName = _cursor.getColumnIndexOrThrow("chapter_name");
      final int _cursorIndexOfChapterLevel = _cursor.getColumnIndexOrThrow("chapter_level");
      final int _cursorIndexOfVipChapter = _cursor.getColumnIndexOrThrow("is_vip");
      final int _cursorIndexOfChapterSort = _cursor.getColumnIndexOrThrow("chapter_sort");
      final int _cursorIndexOfChapterMd5 = _cursor.getColumnIndexOrThrow("chapter_md5");
      final List<KMChapter> _result = new ArrayList<KMChapter>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final KMChapter _item;
        _item = new KMChapter();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpBookId;
        _tmpBookId = _cursor.getString(_cursorIndexOfBookId);
        _item.setBookId(_tmpBookId);
        final String _tmpBookType;
        _tmpBookType = _cursor.getString(_cursorIndexOfBookType);
        _item.setBookType(_tmpBookType);
        final String _tmpChapterId;
        _tmpChapterId = _cursor.getString(_cursorIndexOfChapterId);
        _item.setChapterId(_tmpChapterId);
        final String _tmpChapterName;
        _tmpChapterName = _cursor.getString(_cursorIndexOfChapterName);
        _item.setChapterName(_tmpChapterName);
        final int _tmpChapterLevel;
        _tmpChapterLevel = _cursor.getInt(_cursorIndexOfChapterLevel);
        _item.setChapterLevel(_tmpChapterLevel);
        final boolean _tmpIsVipChapter;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfVipChapter);
        _tmpIsVipChapter = _tmp != 0;
        _item.setVipChapter(_tmpIsVipChapter);
        final int _tmpChapterSort;
        _tmpChapterSort = _cursor.getInt(_cursorIndexOfChapterSort);
        _item.setChapterSort(_tmpChapterSort);
        final String _tmpChapterMd5;
        _tmpChapterMd5 = _cursor.getString(_cursorIndexOfChapterMd5);
        _item.setChapterMd5(_tmpChapterMd5);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // Unlike the LiveData variants, this query is used only once, so it is released together
      // with the cursor.
      _statement.release();
    }
  }

  /**
   * Watches every chapter row, so a write to chapters for any book triggers a reload of the whole
   * table.
   */
  @Override
  public LiveData<List<KMChapter>> queryAllChaptersLiveData() {
    final String _sql = "SELECT * FROM chapters";
    // The query takes zero arguments because it has no placeholders; it is still held until
    // finalize because each recompute reuses it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new ComputableLiveData<List<KMChapter>>() {
      private Observer _observer;

      @Override
      protected List<KMChapter> compute() {
        if (_observer == null) {
          _observer = new Observer("chapters") {
            @Override
            public void onInvalidated(@NonNull Set<String> tables) {
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("_id");
          final int _cursorIndexOfBookId = _cursor.getColumnIndexOrThrow("book_id");
          final int _cursorIndexOfBookType = _cursor.getColumnIndexOrThrow("book_type");
          final int _cursorIndexOfChapterId = _cursor.getColumnIndexOrThrow("chapter_id");
          final int _cursorIndexOfChapterName = _cursor.getColumnIndexOrThrow("chapter_name");
          final int _cursorIndexOfChapterLevel = _cursor.getColumnIndexOrThrow("chapter_level");
          final int _cursorIndexOfVipChapter = _cursor.getColumnIndexOrThrow("is_vip");
          final int _cursorIndexOfChapterSort = _cursor.getColumnIndexOrThrow("chapter_sort");
          final int _cursorIndexOfChapterMd5 = _cursor.getColumnIndexOrThrow("chapter_md5");
          final List<KMChapter> _result = new ArrayList<KMChapter>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final KMChapter _item;
            _item = new KMChapter();
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            _item.setId(_tmpId);
            final String _tmpBookId;
            _tmpBookId = _cursor.getString(_cursorIndexOfBookId);
            _item.setBookId(_tmpBookId);
            final String _tmpBookType;
            _tmpBookType = _cursor.getString(_cursorIndexOfBookType);
            _item.setBookType(_tmpBookType);
            final String _tmpChapterId;
            _tmpChapterId = _cursor.getString(_cursorIndexOfChapterId);
            _item.setChapterId(_tmpChapterId);
            final String _tmpChapterName;
            _tmpChapterName = _cursor.getString(_cursorIndexOfChapterName);
            _item.setChapterName(_tmpChapterName);
            final int _tmpChapterLevel;
            _tmpChapterLevel = _cursor.getInt(_cursorIndexOfChapterLevel);
            _item.setChapterLevel(_tmpChapterLevel);
            final boolean _tmpIsVipChapter;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfVipChapter);
            _tmpIsVipChapter = _tmp != 0;
            _item.setVipChapter(_tmpIsVipChapter);
            final int _tmpChapterSort;
            _tmpChapterSort = _cursor.getInt(_cursorIndexOfChapterSort);
            _item.setChapterSort(_tmpChapterSort);
            final String _tmpChapterMd5;
            _tmpChapterMd5 = _cursor.getString(_cursorIndexOfChapterMd5);
            _item.setChapterMd5(_tmpChapterMd5);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    }.getLiveData();
  }

  /**
   * Loads every row of the table at once on the calling thread, so the size of the result grows
   * with the table.
   */
  @Override
  public List<KMChapter> queryAllChapters() {
    final String _sql = "SELECT * FROM chapters";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("_id");
      final int _cursorIndexOfBookId = _cursor.getColumnIndexOrThrow("book_id");
      final int _cursorIndexOfBookType = _cursor.getColumnIndexOrThrow("book_type");
      final int _cursorIndexOfChapterId = _cursor.getColumnIndexOrThrow("chapter_id");
      final int _cursorIndexOfChapterName = _cursor.getColumnIndexOrThrow("chapter_name");
      final int _cursorIndexOfChapterLevel = _cursor.getColumnIndexOrThrow("chapter_level");
      final int _cursorIndexOfVipChapter = _cursor.getColumnIndexOrThrow("is_vip");
      final int _cursorIndexOfChapterSort = _cursor.getColumnIndexOrThrow("chapter_sort");
      final int _cursorIndexOfChapterMd5 = _cursor.getColumnIndexOrThrow("chapter_md5");
      final List<KMChapter> _result = new ArrayList<KMChapter>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final KMChapter _item;
        _item = new KMChapter();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpBookId;
        _tmpBookId = _cursor.getString(_cursorIndexOfBookId);
        _item.setBookId(_tmpBookId);
        final String _tmpBookType;
        _tmpBookType = _cursor.getString(_cursorIndexOfBookType);
        _item.setBookType(_tmpBookType);
        final String _tmpChapterId;
        _tmpChapterId = _cursor.getString(_cursorIndexOfChapterId);
        _item.setChapterId(_tmpChapterId);
        final String _tmpChapterName;
        _tmpChapterName = _cursor.getString(_cursorIndexOfChapterName);
        _item.setChapterName(_tmpChapterName);
        final int _tmpChapterLevel;
        _tmpChapterLevel = _cursor.getInt(_cursorIndexOfChapterLevel);
        _item.setChapterLevel(_tmpChapterLevel);
        final boolean _tmpIsVipChapter;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfVipChapter);
        _tmpIsVipChapter = _tmp != 0;
        _item.setVipChapter(_tmpIsVipChapter);
        final int _tmpChapterSort;
        _tmpChapterSort = _cursor.getInt(_cursorIndexOfChapterSort);
        _item.setChapterSort(_tmpChapterSort);
        final String _tmpChapterMd5;
        _tmpChapterMd5 = _cursor.getString(_cursorIndexOfChapterMd5);
        _item.setChapterMd5(_tmpChapterMd5);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public KMChapter queryLatestChapter(String bookId, String bookType) {
    // ORDER BY _id desc with limit 0,1 (offset 0, count 1) picks the single row with the largest
    // _id for the book. For example, rows with ids 4, 9 and 7 yield the row with id 9.
    final String _sql = "SELECT * FROM chapters WHERE book_id = ? AND book_type = ? ORDER BY _id desc limit 0,1";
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
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("_id");
      final int _cursorIndexOfBookId = _cursor.getColumnIndexOrThrow("book_id");
      final int _cursorIndexOfBookType = _cursor.getColumnIndexOrThrow("book_type");
      final int _cursorIndexOfChapterId = _cursor.getColumnIndexOrThrow("chapter_id");
      final int _cursorIndexOfChapterName = _cursor.getColumnIndexOrThrow("chapter_name");
      final int _cursorIndexOfChapterLevel = _cursor.getColumnIndexOrThrow("chapter_level");
      final int _cursorIndexOfVipChapter = _cursor.getColumnIndexOrThrow("is_vip");
      final int _cursorIndexOfChapterSort = _cursor.getColumnIndexOrThrow("chapter_sort");
      final int _cursorIndexOfChapterMd5 = _cursor.getColumnIndexOrThrow("chapter_md5");
      final KMChapter _result;
      // Only the first row is mapped. moveToFirst returns false when no chapter matches, including
      // when either argument is null.
      if(_cursor.moveToFirst()) {
        _result = new KMChapter();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _result.setId(_tmpId);
        final String _tmpBookId;
        _tmpBookId = _cursor.getString(_cursorIndexOfBookId);
        _result.setBookId(_tmpBookId);
        final String _tmpBookType;
        _tmpBookType = _cursor.getString(_cursorIndexOfBookType);
        _result.setBookType(_tmpBookType);
        final String _tmpChapterId;
        _tmpChapterId = _cursor.getString(_cursorIndexOfChapterId);
        _result.setChapterId(_tmpChapterId);
        final String _tmpChapterName;
        _tmpChapterName = _cursor.getString(_cursorIndexOfChapterName);
        _result.setChapterName(_tmpChapterName);
        final int _tmpChapterLevel;
        _tmpChapterLevel = _cursor.getInt(_cursorIndexOfChapterLevel);
        _result.setChapterLevel(_tmpChapterLevel);
        final boolean _tmpIsVipChapter;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfVipChapter);
        _tmpIsVipChapter = _tmp != 0;
        _result.setVipChapter(_tmpIsVipChapter);
        final int _tmpChapterSort;
        _tmpChapterSort = _cursor.getInt(_cursorIndexOfChapterSort);
        _result.setChapterSort(_tmpChapterSort);
        final String _tmpChapterMd5;
        _tmpChapterMd5 = _cursor.getString(_cursorIndexOfChapterMd5);
        _result.setChapterMd5(_tmpChapterMd5);
      } else {
        // Callers receive null, not an empty object, when the book has no chapters.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}

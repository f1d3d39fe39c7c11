/*
 * Implements DatabaseRoom on top of Room's open helper. It supplies the version 5 DDL for a fresh
 * database and a schema check that runs after migrations. It also sets up the invalidation tracker
 * over the three tables, and holds one lazily built DAO per table group. createOpenHelper wires a
 * RoomOpenHelper delegate that creates, drops, checks and opens the tables, then passes it to the
 * configured SQLite helper factory. When the database opens, the delegate stores the handle and
 * starts table tracking before any registered callbacks run. clearAllTables empties every table in
 * one transaction and then compacts the file.
 */
package com.dalsavel.reader.data.model.database;

import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomOpenHelper;

import com.dalsavel.reader.data.model.database.dao.BookDao;
import com.dalsavel.reader.data.model.database.dao.BookDao_Impl;
import com.dalsavel.reader.data.model.database.dao.BookRecordDao;
import com.dalsavel.reader.data.model.database.dao.BookRecordDao_Impl;
import com.dalsavel.reader.data.model.database.dao.ChapterDao;
import com.dalsavel.reader.data.model.database.dao.ChapterDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;

/**
 * The fields are volatile so that a DAO published by one thread inside the synchronized block is
 * seen fully built by threads that read the field without locking.
 */
public class DatabaseRoom_Impl extends DatabaseRoom {
    private volatile BookDao _bookDao;

    private volatile ChapterDao _chapterDao;

    private volatile BookRecordDao _bookRecordDao;

    @Override
    protected android.arch.persistence.db.SupportSQLiteOpenHelper createOpenHelper(android.arch.persistence.room.DatabaseConfiguration configuration) {
        // The first string is the identity hash that createAllTables writes into
        // room_master_table. The helper compares the stored value with this one when it opens an
        // existing file.
        final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(5) {
            @Override
            public void createAllTables(android.arch.persistence.db.SupportSQLiteDatabase _db) {
                // Runs only for a brand-new file, which goes straight to the version 5 layout
                // without any migrations. Every column and index created here must match the
                // expectations in validateMigration.
                _db.execSQL(
                        "CREATE TABLE IF NOT EXISTS `books` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `book_id` TEXT, `book_url_id` TEXT, `book_type` TEXT, `book_name` TEXT, `book_author` TEXT, `book_chapter_id` TEXT, `book_chapter_name` TEXT, `book_image_link` TEXT, `book_timestamp` INTEGER NOT NULL, `book_path` TEXT, `is_auto_buy_next` TEXT, `book_version` INTEGER NOT NULL, `book_corner` INTEGER NOT NULL, `book_last_chapter_id` TEXT, `book_download_state` INTEGER NOT NULL, `book_over_type` INTEGER NOT NULL, `book_exit_type` INTEGER NOT NULL, `book_add_type` INTEGER NOT NULL, `book_sync_date` TEXT)");
                // The unique index on (book_id, book_type) allows only one books row per pair.
                // Rows where either value is NULL do not collide, because SQLite treats NULLs as
                // distinct in unique indexes.
                _db.execSQL("CREATE UNIQUE INDEX `index_books_book_id_book_type` ON `books` (`book_id`, `book_type`)");
                _db.execSQL(
                        "CREATE TABLE IF NOT EXISTS `chapters` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `book_id` TEXT, `book_type` TEXT, `chapter_id` TEXT NOT NULL, `chapter_name` TEXT, `chapter_level` INTEGER NOT NULL, `is_vip` INTEGER NOT NULL, `chapter_sort` INTEGER NOT NULL, `chapter_md5` TEXT)");
                // Note the column order: this index leads with chapter_id, then book_id. The same
                // pair of ids may repeat only across different books.
                _db.execSQL("CREATE UNIQUE INDEX `index_chapters_chapter_id_book_id` ON `chapters` (`chapter_id`, `book_id`)");
                _db.execSQL(
                        "CREATE TABLE IF NOT EXISTS `record` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `book_id` TEXT, `book_url_id` TEXT, `book_type` TEXT, `book_name` TEXT, `book_author` TEXT, `book_chapter_id` TEXT, `book_chapter_name` TEXT, `book_image_link` TEXT, `book_timestamp` INTEGER NOT NULL, `book_path` TEXT, `is_auto_buy_next` TEXT, `book_version` INTEGER NOT NULL, `book_corner` INTEGER NOT NULL, `book_last_chapter_id` TEXT)");
                _db.execSQL("CREATE UNIQUE INDEX `index_record_book_id_book_type` ON `record` (`book_id`, `book_type`)");
                // Holds the identity hash in a single row with a fixed id. INSERT OR REPLACE keeps
                // it to one row even if this runs again.
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"185fb9a40e20ffcbe25f6b049e4f6c7f\")");
            }

            // Drops only the three entity tables. room_master_table is left in place.
            @Override
            public void dropAllTables(android.arch.persistence.db.SupportSQLiteDatabase _db) {
                _db.execSQL("DROP TABLE IF EXISTS `books`");
                _db.execSQL("DROP TABLE IF EXISTS `chapters`");
                _db.execSQL("DROP TABLE IF EXISTS `record`");
            }

            // Called after createAllTables for a new file. It forwards to every callback
            // registered on the builder, in registration order.
            @Override
            protected void onCreate(android.arch.persistence.db.SupportSQLiteDatabase _db) {
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        ((RoomDatabase.Callback) mCallbacks.get(_i)).onCreate(_db);
                    }
                }
            }

            // The order matters. The handle is stored and invalidation tracking is set up before
            // user callbacks run, so a callback that queries sees a working database.
            @Override
            public void onOpen(android.arch.persistence.db.SupportSQLiteDatabase _db) {
                mDatabase = _db;
                internalInitInvalidationTracker(_db);
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        ((RoomDatabase.Callback) mCallbacks.get(_i)).onOpen(_db);
                    }
                }
            }

            // Runs after migrations on an upgraded file. It rebuilds the schema each entity
            // expects and compares it with what TableInfo.read finds in the file. Any difference
            // throws, and the exception message lists both versions. A missing column, a wrong
            // type, a changed NOT NULL flag or a missing unique index all fail here.
            @Override
            protected void validateMigration(android.arch.persistence.db.SupportSQLiteDatabase _db) {
                final HashMap<String, android.arch.persistence.room.util.TableInfo.Column> _columnsBooks =
                        new HashMap<String, android.arch.persistence.room.util.TableInfo.Column>(20);
                // Each Column holds a name, a declared type, a NOT NULL flag and a primary-key
                // position. Here id is primary-key column 1, and the other columns use 0 because
                // they are not part of the key.
                _columnsBooks.put("id", new android.arch.persistence.room.util.TableInfo.Column("id", "INTEGER", true, 1));
                _columnsBooks.put("book_id", new android.arch.persistence.room.util.TableInfo.Column("book_id", "TEXT", false, 0));
                _columnsBooks.put("book_url_id", new android.arch.persistence.room.util.TableInfo.Column("book_url_id", "TEXT", false, 0));
                _columnsBooks.put("book_type", new android.arch.persistence.room.util.TableInfo.Column("book_type", "TEXT", false, 0));
                _columnsBooks.put("book_name", new android.arch.persistence.room.util.TableInfo.Column("book_name", "TEXT", false, 0));
                _columnsBooks.put("book_author", new android.arch.persistence.room.util.TableInfo.Column("book_author", "TEXT", false, 0));
                _columnsBooks.put("book_chapter_id", new android.arch.persistence.room.util.TableInfo.Column("book_chapter_id", "TEXT", false, 0));
                _columnsBooks.put("book_chapter_name", new android.arch.persistence.room.util.TableInfo.Column("book_chapter_name", "TEXT", false, 0));
                _columnsBooks.put("book_image_link", new android.arch.persistence.room.util.TableInfo.Column("book_image_link", "TEXT", false, 0));
                _columnsBooks.put("book_timestamp", new android.arch.persistence.room.util.TableInfo.Column("book_timestamp", "INTEGER", true, 0));
                _columnsBooks.put("book_path", new android.arch.persistence.room.util.TableInfo.Column("book_path", "TEXT", false, 0));
                _columnsBooks.put("is_auto_buy_next", new android.arch.persistence.room.util.TableInfo.Column("is_auto_buy_next", "TEXT", false, 0));
                _columnsBooks.put("book_version", new android.arch.persistence.room.util.TableInfo.Column("book_version", "INTEGER", true, 0));
                _columnsBooks.put("book_corner", new android.arch.persistence.room.util.TableInfo.Column("book_corner", "INTEGER", true, 0));
                _columnsBooks.put("book_last_chapter_id", new android.arch.persistence.room.util.TableInfo.Column("book_last_chapter_id", "TEXT", false, 0));
                _columnsBooks.put("book_download_state", new android.arch.persistence.room.util.TableInfo.Column("book_download_state", "INTEGER", true, 0));
                _columnsBooks.put("book_over_type", new android.arch.persistence.room.util.TableInfo.Column("book_over_type", "INTEGER", true, 0));
                _columnsBooks.put("book_exit_type", new android.arch.persistence.room.util.TableInfo.Column("book_exit_type", "INTEGER", true, 0));
                _columnsBooks.put("book_add_type", new android.arch.persistence.room.util.TableInfo.Column("book_add_type", "INTEGER", true, 0));
                _columnsBooks.put("book_sync_date", new android.arch.persistence.room.util.TableInfo.Column("book_sync_date", "TEXT", false, 0));
                // The books table declares no foreign keys, so an empty set is expected. A file
                // that has a foreign key on this table would not match.
                final HashSet<android.arch.persistence.room.util.TableInfo.ForeignKey> _foreignKeysBooks = new HashSet<android.arch.persistence.room.util.TableInfo.ForeignKey>(0);
                // The unique index declared for books in createAllTables is also expected here.
                // MIGRATION_1_2 through MIGRATION_4_5 only add columns to books, so an upgraded
                // file passes this check only if the index already exists there.
                final HashSet<android.arch.persistence.room.util.TableInfo.Index> _indicesBooks = new HashSet<android.arch.persistence.room.util.TableInfo.Index>(1);
                _indicesBooks.add(new android.arch.persistence.room.util.TableInfo.Index("index_books_book_id_book_type", true,
                        Arrays.asList("book_id", "book_type")));
                final android.arch.persistence.room.util.TableInfo _infoBooks = new android.arch.persistence.room.util.TableInfo("books", _columnsBooks, _foreignKeysBooks, _indicesBooks);
                // Reads the columns, foreign keys and indexes actually present in the books table
                // of the open file.
                final android.arch.persistence.room.util.TableInfo _existingBooks = android.arch.persistence.room.util.TableInfo.read(_db, "books");
                if (!_infoBooks.equals(_existingBooks)) {
                    throw new IllegalStateException("Migration didn't properly handle books(com.dalsavel.reader.data.model.database.entity.KMBook).\n"
                            + " Expected:\n" + _infoBooks + "\n"
                            + " Found:\n" + _existingBooks);
                }
                // Chapters are checked the same way as books. Note that chapter_id is the only NOT
                // NULL text column in this table.
                final HashMap<String, android.arch.persistence.room.util.TableInfo.Column> _columnsChapters = new HashMap<String, android.arch.persistence.room.util.TableInfo.Column>(9);
                _columnsChapters.put("_id", new android.arch.persistence.room.util.TableInfo.Column("_id", "INTEGER", true, 1));
                _columnsChapters.put("book_id", new android.arch.persistence.room.util.TableInfo.Column("book_id", "TEXT", false, 0));
                _columnsChapters.put("book_type", new android.arch.persistence.room.util.TableInfo.Column("book_type", "TEXT", false, 0));
                _columnsChapters.put("chapter_id", new android.arch.persistence.room.util.TableInfo.Column("chapter_id", "TEXT", true, 0));
                _columnsChapters.put("chapter_name", new android.arch.persistence.room.util.TableInfo.Column("chapter_name", "TEXT", false, 0));
                _columnsChapters.put("chapter_level", new android.arch.persistence.room.util.TableInfo.Column("chapter_level", "INTEGER", true, 0));
                _columnsChapters.put("is_vip", new android.arch.persistence.room.util.TableInfo.Column("is_vip", "INTEGER", true, 0));
                _columnsChapters.put("chapter_sort", new android.arch.persistence.room.util.TableInfo.Column("chapter_sort", "INTEGER", true, 0));
                _columnsChapters.put("chapter_md5", new android.arch.persistence.room.util.TableInfo.Column("chapter_md5", "TEXT", false, 0));
                final HashSet<android.arch.persistence.room.util.TableInfo.ForeignKey> _foreignKeysChapters = new HashSet<android.arch.persistence.room.util.TableInfo.ForeignKey>(0);
                final HashSet<android.arch.persistence.room.util.TableInfo.Index> _indicesChapters = new HashSet<android.arch.persistence.room.util.TableInfo.Index>(1);
                _indicesChapters.add(new android.arch.persistence.room.util.TableInfo.Index("index_chapters_chapter_id_book_id", true,
                        Arrays.asList("chapter_id", "book_id")));
                final android.arch.persistence.room.util.TableInfo _infoChapters = new android.arch.persistence.room.util.TableInfo("chapters", _columnsChapters, _foreignKeysChapters, _indicesChapters);
                final android.arch.persistence.room.util.TableInfo _existingChapters = android.arch.persistence.room.util.TableInfo.read(_db, "chapters");
                if (!_infoChapters.equals(_existingChapters)) {
                    throw new IllegalStateException("Migration didn't properly handle chapters(com.dalsavel.reader.data.model.database.entity.KMChapter).\n"
                            + " Expected:\n" + _infoChapters + "\n"
                            + " Found:\n" + _existingChapters);
                }
                // The record table must match the DDL in MIGRATION_2_3 exactly. That migration
                // creates the same 15 columns and the same unique index on (book_id, book_type).
                final HashMap<String, android.arch.persistence.room.util.TableInfo.Column> _columnsRecord = new HashMap<String, android.arch.persistence.room.util.TableInfo.Column>(15);
                _columnsRecord.put("id", new android.arch.persistence.room.util.TableInfo.Column("id", "INTEGER", true, 1));
                _columnsRecord.put("book_id", new android.arch.persistence.room.util.TableInfo.Column("book_id", "TEXT", false, 0));
                _columnsRecord.put("book_url_id", new android.arch.persistence.room.util.TableInfo.Column("book_url_id", "TEXT", false, 0));
                _columnsRecord.put("book_type", new android.arch.persistence.room.util.TableInfo.Column("book_type", "TEXT", false, 0));
                _columnsRecord.put("book_name", new android.arch.persistence.room.util.TableInfo.Column("book_name", "TEXT", false, 0));
                _columnsRecord.put("book_author", new android.arch.persistence.room.util.TableInfo.Column("book_author", "TEXT", false, 0));
                _columnsRecord.put("book_chapter_id", new android.arch.persistence.room.util.TableInfo.Column("book_chapter_id", "TEXT", false, 0));
                _columnsRecord.put("book_chapter_name", new android.arch.persistence.room.util.TableInfo.Column("book_chapter_name", "TEXT", false, 0));
                _columnsRecord.put("book_image_link", new android.arch.persistence.room.util.TableInfo.Column("book_image_link", "TEXT", false, 0));
                _columnsRecord.put("book_timestamp", new android.arch.persistence.room.util.TableInfo.Column("book_timestamp", "INTEGER", true, 0));
                _columnsRecord.put("book_path", new android.arch.persistence.room.util.TableInfo.Column("book_path", "TEXT", false, 0));
                _columnsRecord.put("is_auto_buy_next", new android.arch.persistence.room.util.TableInfo.Column("is_auto_buy_next", "TEXT", false, 0));
                _columnsRecord.put("book_version", new android.arch.persistence.room.util.TableInfo.Column("book_version", "INTEGER", true, 0));
                _columnsRecord.put("book_corner", new android.arch.persistence.room.util.TableInfo.Column("book_corner", "INTEGER", true, 0));
                _columnsRecord.put("book_last_chapter_id", new android.arch.persistence.room.util.TableInfo.Column("book_last_chapter_id", "TEXT", false, 0));
                final HashSet<android.arch.persistence.room.util.TableInfo.ForeignKey> _foreignKeysRecord = new HashSet<android.arch.persistence.room.util.TableInfo.ForeignKey>(0);
                final HashSet<android.arch.persistence.room.util.TableInfo.Index> _indicesRecord = new HashSet<android.arch.persistence.room.util.TableInfo.Index>(1);
                _indicesRecord.add(new android.arch.persistence.room.util.TableInfo.Index("index_record_book_id_book_type", true,
                        Arrays.asList("book_id", "book_type")));
                final android.arch.persistence.room.util.TableInfo _infoRecord = new android.arch.persistence.room.util.TableInfo("record", _columnsRecord, _foreignKeysRecord, _indicesRecord);
                final android.arch.persistence.room.util.TableInfo _existingRecord = android.arch.persistence.room.util.TableInfo.read(_db, "record");
                if (!_infoRecord.equals(_existingRecord)) {
                    throw new IllegalStateException("Migration didn't properly handle record(com.dalsavel.reader.data.model.database.entity.KMBookRecord).\n"
                            + " Expected:\n" + _infoRecord + "\n"
                            + " Found:\n" + _existingRecord);
                }
            }
        }, "185fb9a40e20ffcbe25f6b049e4f6c7f", "c4ebd940f3566acff90c3e3800f9d404");
        // Builds the low-level helper configuration from the database name and context, with the
        // delegate above as its callback, so the create, upgrade and open events go through the
        // delegate.
        final android.arch.persistence.db.SupportSQLiteOpenHelper.Configuration _sqliteConfig = android.arch.persistence.db.SupportSQLiteOpenHelper.Configuration
                .builder(configuration.context)
                .name(configuration.name)
                .callback(_openCallback)
                .build();
        final android.arch.persistence.db.SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // Observers are only notified of changes to the three tables listed here. A new entity
        // table has to be added to this list to be tracked.
        return new InvalidationTracker(this, "books", "chapters", "record");
    }

    @Override
    public void clearAllTables() {
        // Throws if called on the main thread.
        super.assertNotMainThread();
        final android.arch.persistence.db.SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // Runs all three deletes in one transaction, so if any of them fails, none of the
            // tables is emptied.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `books`");
            _db.execSQL("DELETE FROM `chapters`");
            _db.execSQL("DELETE FROM `record`");
            super.setTransactionSuccessful();
        } finally {
            // The finally block runs whether the deletes succeed or throw. It ends the transaction
            // first, because VACUUM cannot run while a transaction is open.
            super.endTransaction();
            // A full WAL checkpoint writes logged pages back into the main file before compaction.
            // The returned cursor is closed right away because it is not needed.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // Skips VACUUM if an outer transaction is still open on this connection, for example
            // when this method is called inside a caller's own transaction.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public BookDao bookDao() {
        // The fast path returns the cached DAO without taking the lock. Locking happens only on
        // the first call or during a race between threads.
        if (_bookDao != null) {
            return _bookDao;
        } else {
            // The lock is the database instance itself, so the DAO getters of this object share
            // one lock. The second null check stops two threads that both saw null from each
            // building a BookDao_Impl.
            synchronized (this) {
                if(_bookDao == null) {
                    _bookDao = new BookDao_Impl(this);
                }
                return _bookDao;
            }
        }
    }

    @Override
    public ChapterDao chapterDao() {
        // This uses the same lazy, locked, build-once pattern as bookDao, with its own field.
        if (_chapterDao != null) {
            return _chapterDao;
        } else {
            synchronized (this) {
                if(_chapterDao == null) {
                    _chapterDao = new ChapterDao_Impl(this);
                }
                return _chapterDao;
            }
        }
    }

    @Override
    public BookRecordDao bookRecordDao() {
        // This uses the same lazy, locked, build-once pattern as bookDao. The record DAO is
        // created on first request and reused afterwards.
        if (_bookRecordDao != null) {
            return _bookRecordDao;
        } else {
            synchronized (this) {
                if(_bookRecordDao == null) {
                    _bookRecordDao = new BookRecordDao_Impl(this);
                }
                return _bookRecordDao;
            }
        }
    }
}

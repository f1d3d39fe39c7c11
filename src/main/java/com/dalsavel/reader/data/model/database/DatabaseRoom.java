/*
 * Declares the app's Room database over the book, chapter and book-record entities at schema
 * version 5, and hands out one shared instance for the whole process. getInstance builds it on
 * first use through buildDatabase, which registers the four migration steps so that an older file
 * on disk is upgraded one step at a time up to version 5. The abstract DAO getters are how callers
 * reach the tables. Queries are allowed on the main thread, so callers may use the DAOs from the
 * UI thread.
 */
package com.dalsavel.reader.data.model.database;

import android.arch.persistence.room.Room;
import android.arch.persistence.room.RoomDatabase;
import android.content.Context;
import android.support.annotation.NonNull;

import com.dalsavel.reader.data.model.database.dao.BookDao;
import com.dalsavel.reader.data.model.database.dao.BookRecordDao;
import com.dalsavel.reader.data.model.database.dao.ChapterDao;
import com.dalsavel.reader.data.model.database.entity.KMBook;
import com.dalsavel.reader.data.model.database.entity.KMBookRecord;
import com.dalsavel.reader.data.model.database.entity.KMChapter;

/**
 * The version here must equal the end version of the last migration registered in buildDatabase.
 * If it is raised without a Migration that reaches the new number, Room will not open an existing
 * older file.
 */
@android.arch.persistence.room.Database(entities = {KMBook.class, KMChapter.class, KMBookRecord.class}, version = 5)
public abstract class DatabaseRoom extends RoomDatabase {

    // This is the database file name on disk. Changing it opens a different, empty file instead of
    // the existing data.
    public static final String DATABASE_NAME = "km-book-db";

    private static DatabaseRoom sInstance;

    // Uses double-checked locking on the class, so only the first caller builds the database. The
    // application context is used so that the singleton does not hold on to a caller's Activity.
    // Contexts passed on later calls are ignored.
    public static DatabaseRoom getInstance(final Context context) {
        if (sInstance == null) {
            synchronized (DatabaseRoom.class) {
                if (sInstance == null) {
                    sInstance = buildDatabase(context.getApplicationContext());
                }
            }
        }
        return sInstance;
    }

    // Room chains the registered migrations by their start and end versions. A version 2 file runs
    // MIGRATION_2_3, then MIGRATION_3_4, then MIGRATION_4_5. The callback only calls super in both
    // hooks.
    private static DatabaseRoom buildDatabase(final Context appContext) {
        return (DatabaseRoom) Room.databaseBuilder(appContext, DatabaseRoom.class, DATABASE_NAME)
                .addCallback(new RoomDatabase.Callback() {
                    @Override
                    public void onCreate(@NonNull android.arch.persistence.db.SupportSQLiteDatabase db) {
                        super.onCreate(db);
                    }

                    @Override
                    public void onOpen(@NonNull android.arch.persistence.db.SupportSQLiteDatabase db) {
                        super.onOpen(db);
                    }
                })
                .allowMainThreadQueries()
                .addMigrations(new android.arch.persistence.room.migration.Migration[]{MIGRATION_1_2, MIGRATION_2_3, MIGRATION_3_4, MIGRATION_4_5})
                .build();
    }

    // SQLite only allows ADD COLUMN with NOT NULL when a DEFAULT is given, so existing rows
    // receive that default. A version 1 book row ends with book_version 0, book_corner 0 and
    // book_last_chapter_id NULL, and each chapter row gets chapter_sort 0 and chapter_md5 NULL.
    static final android.arch.persistence.room.migration.Migration MIGRATION_1_2 = new android.arch.persistence.room.migration.Migration(1, 2) {
        @Override
        public void migrate(android.arch.persistence.db.SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE books  ADD COLUMN book_version INTEGER DEFAULT 0 NOT NULL");
            database.execSQL("ALTER TABLE books  ADD COLUMN book_corner INTEGER DEFAULT 0 NOT NULL");
            database.execSQL("ALTER TABLE books  ADD COLUMN book_last_chapter_id TEXT");

            database.execSQL("ALTER TABLE chapters  ADD COLUMN chapter_sort INTEGER DEFAULT 0 NOT NULL");
            database.execSQL("ALTER TABLE chapters  ADD COLUMN chapter_md5 TEXT");
        }
    };

    // Creates the record table and its unique index with the same columns and index as the version
    // 5 schema, so the schema check at open succeeds. The CREATE UNIQUE INDEX has no IF NOT
    // EXISTS, so it fails if that index is already present.
    static final android.arch.persistence.room.migration.Migration MIGRATION_2_3 = new android.arch.persistence.room.migration.Migration(2, 3) {
        @Override
        public void migrate(@NonNull android.arch.persistence.db.SupportSQLiteDatabase db) {
            db.execSQL("CREATE TABLE IF NOT EXISTS `record` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `book_id` TEXT, `book_url_id` TEXT, `book_type` TEXT, `book_name` TEXT, `book_author` TEXT, `book_chapter_id` TEXT, `book_chapter_name` TEXT, `book_image_link` TEXT, `book_timestamp` INTEGER NOT NULL, `book_path` TEXT, `is_auto_buy_next` TEXT, `book_version` INTEGER NOT NULL, `book_corner` INTEGER NOT NULL, `book_last_chapter_id` TEXT)");
            db.execSQL("CREATE UNIQUE INDEX `index_record_book_id_book_type` ON `record` (`book_id`, `book_type`)");
        }
    };


    // Existing book rows get book_download_state 0.
    static final android.arch.persistence.room.migration.Migration MIGRATION_3_4 = new android.arch.persistence.room.migration.Migration(3, 4) {
        @Override
        public void migrate(@NonNull android.arch.persistence.db.SupportSQLiteDatabase db) {
            db.execSQL("ALTER TABLE books  ADD COLUMN book_download_state INTEGER DEFAULT 0 NOT NULL");
        }
    };

    // book_add_type defaults to 1, unlike the other integer columns. A book row from version 4
    // therefore ends with book_over_type 0, book_exit_type 0, book_add_type 1 and book_sync_date
    // NULL.
    static final android.arch.persistence.room.migration.Migration MIGRATION_4_5 = new android.arch.persistence.room.migration.Migration(4, 5) {
        @Override
        public void migrate(@NonNull android.arch.persistence.db.SupportSQLiteDatabase db) {
            db.execSQL("ALTER TABLE books  ADD COLUMN book_over_type INTEGER DEFAULT 0 NOT NULL");
            db.execSQL("ALTER TABLE books  ADD COLUMN book_exit_type INTEGER DEFAULT 0 NOT NULL");
            db.execSQL("ALTER TABLE books  ADD COLUMN book_add_type INTEGER DEFAULT 1 NOT NULL");
            db.execSQL("ALTER TABLE books  ADD COLUMN book_sync_date TEXT");
        }
    };

    // These are implemented in DatabaseRoom_Impl, which creates each DAO on first request and
    // returns the same object afterwards.
    public abstract BookDao bookDao();

    public abstract ChapterDao chapterDao();

    public abstract BookRecordDao bookRecordDao();
}

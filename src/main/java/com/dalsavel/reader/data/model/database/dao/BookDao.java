/*
 * Declares the Room data access operations on the books table, which holds the shelf's books; Room
 * supplies the implementation that runs each SQL statement. Reads come back as plain lists or
 * single rows, as LiveData, or as an RxJava Flowable, and most of them sort by book_timestamp,
 * newest first. Many updates match a row on book_id together with book_type, so both values must
 * be given. Inserts use REPLACE, so a row that conflicts with an existing one takes its place.
 */
package com.dalsavel.reader.data.model.database.dao;

import android.arch.lifecycle.LiveData;
import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Delete;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;
import android.arch.persistence.room.Update;

import io.reactivex.Flowable;

import com.dalsavel.reader.data.model.database.entity.KMBook;

import java.util.List;

/**
 * Description: 书籍 Dao
 */
@Dao
public interface BookDao {

    /**
     * 查询所有书籍
     *
     * @return
     */
    @Query(value = "SELECT * FROM books ORDER BY book_timestamp DESC")
    List<KMBook> queryAllBooks();

    /**
     * Uses the same SQL as queryAllBooks, but Room runs the query again whenever the books table
     * changes and posts the new list to whoever observes it, newest timestamp first.
     */
    @Query(value = "SELECT * FROM books ORDER BY book_timestamp DESC")
    LiveData<List<KMBook>> queryAllBooksOnLiveData();

    /**
     * 查询所有书籍
     *
     * @return
     */
    @Query(value = "SELECT * FROM books ORDER BY book_timestamp")
    Flowable<List<KMBook>> queryAllBooksOnRxjava();

    /**
     * 查询 bookPath 目录下的书籍
     *
     * @param bookPath
     * @return
     */
    @Query(value = "SELECT * FROM books WHERE book_path = :bookPath")
    KMBook queryBook(String bookPath);

    /**
     * 获取 id 在书籍列表总的书籍
     *
     * @param bookIds
     * @return
     */
    @Query(value = "SELECT * FROM books WHERE book_id in (:bookIds)")
    List<KMBook> queryBooks(List<String> bookIds);

    /**
     * 获取对应 id 和 type 的书架书籍
     *
     * @param bookId
     * @param bookType
     * @return
     */
    @Query(value = "SELECT * FROM books WHERE book_id = :bookId AND book_type = :bookType")
    KMBook queryBook(String bookId, String bookType);

    /**
     * Observable form of queryBook(bookId, bookType); the LiveData holds null while no row matches
     * both the id and the type.
     */
    @Query(value = "SELECT * FROM books WHERE book_id = :bookId AND book_type = :bookType")
    LiveData<KMBook> queryBookOnLiveData(String bookId, String bookType);

    /**
     * 获取 bookID 关联的书籍
     *
     * @param bookId
     * @return
     */
    @Query(value = "SELECT * FROM books WHERE book_id = :bookId")
    KMBook queryBookById(String bookId);

    /**
     * 获取书架中所有书籍 id
     *
     * @return
     */
    @Query(value = "SELECT book_id FROM books")
    List<String> queryAllBookIds();

    /**
     * 获取所有书籍路径
     *
     * @return
     */
    @Query(value = "SELECT book_path FROM books WHERE book_path is not null AND book_path<>''" + "ORDER BY book_timestamp")
    List<String> queryAllBookPath();

    /**
     * 插入一本书籍
     *
     * @param book
     * @return
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insertBook(KMBook book);

    /**
     * Batch form of insertBook that returns one row id for each input book, in input order; a
     * conflicting row is deleted and replaced rather than failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long[] insertBooks(List<KMBook> books);

    /**
     * 更新带一本书籍
     *
     * @param book
     * @return
     */
    @Update
    int updateBook(KMBook book);

    /**
     * Matches each entity on its primary key and returns the total number of rows changed;
     * entities with no matching row add nothing to the count.
     */
    @Update
    int updateBooks(List<KMBook> books);

    /**
     * The parameters bind by name, so their Java order differs from the SQL: bookId and bookType
     * sit fourth and fifth, not last. Returns the number of rows changed, which is 0 when no book
     * has that id and type.
     */
    @Query(value = "UPDATE books SET book_chapter_id = :chapterId, book_chapter_name = :chapterName, book_last_chapter_id = :bookLastChapterId, book_version = :bookVersion, book_corner = :bookCorner, book_timestamp = :timestamp, book_over_type = :bookOverType, book_exit_type =:bookExitType WHERE book_id = :bookId AND book_type = :bookType")
    int updateBook(String chapterId,String chapterName,String bookLastChapterId,String bookId,String bookType,  int bookVersion,int bookCorner ,long timestamp,int bookOverType,int bookExitType);

    /**
     * 更新 timestamp
     *
     * @param bookId
     * @param bookType
     * @param timestamp
     * @return
     */
    @Query(value = "UPDATE books SET book_timestamp = :timestamp WHERE book_id = :bookId AND book_type = :bookType")
    int updateBook(String bookId, String bookType, long timestamp);

    /**
     * Writes the sync date string for a single book, matched on both id and type; returns the
     * number of rows changed.
     */
    @Query(value = "UPDATE books SET book_sync_date = :date WHERE book_id = :bookId AND book_type = :bookType")
    int updateBookSyncDate(String bookId, String bookType, String date);

    /**
     * 更新章节id及章节名
     *
     * @param chapterId
     * @param chapterName
     * @param bookId
     * @param bookType
     * @return
     */
    @Query(value = "UPDATE books SET book_chapter_id = :chapterId, book_chapter_name = :chapterName WHERE book_id = :bookId AND book_type = :bookType")
    int updateBook(String chapterId, String chapterName, String bookId, String bookType);

    /**
     * Sets book_corner to 1 on every row whose id is in the list, whatever its type; Room expands
     * the list to one placeholder per id.
     */
    @Query(value = "UPDATE books SET book_corner = 1 WHERE book_id in (:ids) ")
    int updateBook(List<String> ids);

    /**
     * 删除一本书籍
     * @return
     */
    @Delete
    int delete(KMBook book);

    /**
     * 删除多本书籍
     * @param bookIds
     * @return
     */
    @Query(value = "DELETE FROM books WHERE book_id in (:bookIds)")
    int delete(List<String> bookIds);

    /**
     * 删除一本书籍
     * @return
     */
    @Query(value = "DELETE FROM books WHERE book_id = :bookId")
    int delete(String bookId);

    /**
     * 删除多本书籍
     * @param books
     * @return
     */
    @Delete
    int deleteBooks(List<KMBook> books);

    /**
     * 删除全部书籍
     *
     * @return
     */
    @Query(value = "DELETE FROM books")
    int deleteAllBooks();

    /**
     * 查询书名包含用户输入的书籍
     * @param bookWord
     * @return
     */
    @Query(value = "SELECT * FROM books WHERE book_name LIKE :bookWord ORDER BY book_timestamp DESC")
    List<KMBook> queryBookLike(String bookWord);
}

package com.dalsavel.reader.data.model.database.dao;

import android.arch.lifecycle.LiveData;
import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;
import android.arch.persistence.room.Update;

import com.dalsavel.reader.data.model.database.entity.KMChapter;

import java.util.List;

/**
 * Description: 章节表 Dao
 */
@Dao
public interface ChapterDao {

    /**
     * Returns the chapters of every book with no ORDER BY, so the row order is not defined.
     */
    @Query(value = "SELECT * FROM chapters")
    List<KMChapter> queryAllChapters();

    /**
     * 依据 bookID 和 bookType 查询缓存的所有章节
     * @param bookId
     * @param bookType
     * @return
     */
    @Query(value = "SELECT * FROM chapters WHERE book_id = :bookId AND book_type = :bookType")
    List<KMChapter> queryChapter(String bookId, String bookType);

    /**
     * LiveData form of queryAllChapters. Any change to the chapters table triggers a full reload
     * of every chapter of every book, so on large tables prefer queryChapterLiveData, which limits
     * the reload to one book's chapters.
     */
    @Query(value = "SELECT * FROM chapters")
    LiveData<List<KMChapter>> queryAllChaptersLiveData();

    /**
     * 依据 bookID 和 bookType 查询缓存的所有章节
     * @param bookId
     * @param bookType
     * @return
     */
    @Query(value = "SELECT * FROM chapters WHERE book_id = :bookId AND book_type = :bookType")
    LiveData<List<KMChapter>> queryChapterLiveData(String bookId, String bookType);

    /**
     * 通过bookid和booktype查询最新章节
     * @param bookId
     * @param bookType
     * @return
     */
    @Query(value = "SELECT * FROM chapters WHERE book_id = :bookId AND book_type = :bookType ORDER BY _id desc limit 0,1")
    KMChapter queryLatestChapter(String bookId, String bookType);

    /**
     * 插入一条章节信息
     * @param chapter
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertChapter(KMChapter chapter);

    /**
     * 插入多个章节信息
     * @param chapterList
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertChapters(List<KMChapter> chapterList);

    /**
     * 更新一个章节信息
     * @param chapter
     */
    @Update
    void updateChapter(KMChapter chapter);

    /**
     * 更新多个章节
     * @param chapterList
     */
    @Update
    void updateChapters(List<KMChapter> chapterList);

    /**
     * 删除某本书的全部章节信息
     * @param bookId
     * @param bookType
     */
    @Query(value = "DELETE FROM chapters WHERE book_id = :bookId AND book_type = :bookType")
    void deleteChapter(String bookId, String bookType);

    /**
     * 清除所有书籍目录
     */
    @Query(value = "DELETE FROM chapters")
    void deleteAllChapters();
}

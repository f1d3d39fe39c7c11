/*
 * Declares the Room operations on the record table, a browsing history of books keyed by book_id
 * and sorted by book_timestamp. BookRecordDao_Impl carries out each operation, and deleteLastBook
 * removes the single entry with the oldest timestamp.
 */
package com.dalsavel.reader.data.model.database.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;

import com.dalsavel.reader.data.model.database.entity.KMBookRecord;

import java.util.List;

@Dao
public interface BookRecordDao {

    /**
     * 插入一本书籍, 得到插入id
     *
     * @param record
     * @return
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insertOrUpdateRecordBook(KMBookRecord record);

    /**
     * A conflicting row makes this insert throw and leaves the existing row as it was, whereas
     * insertOrUpdateRecordBook replaces that row.
     */
    @Insert(onConflict = OnConflictStrategy.ABORT)
    long insertOrAbortRecordBook(KMBookRecord record);

    /**
     * 删除最后浏览的一本书
     */
    @Query(value = "DELETE FROM record WHERE id = (SELECT id FROM record" + " ORDER BY book_timestamp ASC LIMIT 1)")
    void deleteLastBook();

    /**
     * 删除记录表中给定 ids 关联的 record 数据
     *
     * @param bookIds
     * @return
     */
    @Query(value = "DELETE FROM record WHERE book_id in (:bookIds)")
    int deleteRecordBooks(List<String> bookIds);


    /**
     * 获取对应 id 的最近浏览
     *
     * @param bookId
     * @return
     */
    @Query(value = "SELECT * FROM record WHERE book_id = :bookId LIMIT 1")
    KMBookRecord queryRecordBook(String bookId);

    /**
     * 查询所有最近浏览的
     *
     * @return
     */
    @Query(value = "SELECT * FROM record ORDER BY book_timestamp DESC")
    List<KMBookRecord> queryAllRecordBooks();

    /**
     * 获取历史浏览中书籍 id
     *
     * @return
     */
    @Query(value = "SELECT book_id FROM record")
    List<String> queryAllBookIds();
}

/*
 * Room queries over history_info; findAll has no ORDER BY, so its order is not fixed.
 */
package com.ralnevel.downloader.room

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update

@Dao
interface HistoryInfoDao {
    @Query("SELECT * FROM history_info")
    fun findAll(): MutableList<HistoryInfo>

    @Query("SELECT * FROM history_info WHERE url = :url LIMIT 1")
    fun findByUrl(url: String): HistoryInfo?

    @Insert
    fun insert(info: HistoryInfo)

    /**
     * Matches rows by id; an unsaved info changes nothing.
     */
    @Update
    fun update(info: HistoryInfo)

    @Delete
    fun delete(info: HistoryInfo)
}

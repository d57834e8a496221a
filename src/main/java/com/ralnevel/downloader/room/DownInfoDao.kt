/*
 * Room queries over down_info; callers look up a download by its tag, list all, insert, replace or
 * delete.
 */
package com.ralnevel.downloader.room

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface DownInfoDao {
    // 最新的在前
    @Query("SELECT * FROM down_info ORDER BY id DESC")
    fun findAll(): MutableList<DownInfo>

    /**
     * A null downTag matches no row, since = NULL is never true in SQL.
     */
    @Query("SELECT * FROM down_info WHERE downTag = :downTag LIMIT 1")
    fun findByDownTag(downTag: String?): DownInfo?

    @Insert
    fun insert(info: DownInfo)

    /**
     * Writes the info over the row of its downTag (or of its id), also when the info is a new one
     * for a tag already saved (a download again).
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun update(info: DownInfo)

    /**
     * Deletes by id only.
     */
    @Delete
    fun delete(info: DownInfo)
}

/*
 * Room entity for history_info, read and written through HistoryInfoDao; id 0 means not yet
 * inserted.
 */
package com.ralnevel.downloader.room

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A visited page: its title, address and the time of the last visit.
 */
@Entity(tableName = "history_info")
class HistoryInfo {
    @PrimaryKey(autoGenerate = true)
    var id: Long = 0
    var title: String? = null
    var url: String = ""
    var time: Long = 0
}

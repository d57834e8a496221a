/*
 * Room entity for the down_info table; DownInfoDao reads and writes it, and Converters store its
 * bean fields.
 */
package com.ralnevel.downloader.room

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import com.ralnevel.downloader.bean.DownInfoBean

/**
 * A download: its pictures, or its video and cover, each with the address and the saved file.
 * One row per downTag.
 */
@Entity(tableName = "down_info", indices = [Index(value = ["downTag"], unique = true)])
class DownInfo {
    /**
     * An id of 0 counts as unset, so Room assigns the next id on insert.
     */
    @PrimaryKey(autoGenerate = true)
    var id: Long = 0
    var downTag: String = ""
    var downUrl: String = ""
    var text: String? = null
    var images: List<DownInfoBean>? = null
    var cover: DownInfoBean? = null
    var video: DownInfoBean? = null
    var quality: Int? = null
    var progress: Int = 0
}

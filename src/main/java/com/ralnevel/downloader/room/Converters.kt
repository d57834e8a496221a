/*
 * Room calls these pairs to store a DownInfoBean, or a list of them, in a text column and rebuild
 * it on read; a null value stays null both ways.
 */
package com.ralnevel.downloader.room

import androidx.room.TypeConverter
import com.ralnevel.downloader.bean.DownInfoBean
import com.ralnevel.downloader.utils.JsonUtil

/**
 * DownInfo's pictures, cover and video are kept as JSON text.
 */
class Converters {
    @TypeConverter
    fun fromBean(bean: DownInfoBean?): String? = bean?.let { JsonUtil.toJsonString(it) }

    @TypeConverter
    fun toBean(json: String?): DownInfoBean? = json?.let { JsonUtil.parseObject(it, DownInfoBean::class.java) }

    @TypeConverter
    fun fromList(list: List<DownInfoBean>?): String? = list?.let { JsonUtil.toJsonString(it) }

    @TypeConverter
    fun toList(json: String?): List<DownInfoBean>? = json?.let { JsonUtil.parseArrList(it, DownInfoBean::class.java) }
}

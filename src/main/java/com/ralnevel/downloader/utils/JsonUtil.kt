/*
 * Wraps one shared Gson instance to read JSON text into objects or typed lists and to write any
 * value back as JSON.
 */
package com.ralnevel.downloader.utils

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

object JsonUtil {
    private val gson = Gson()

    /**
     * null for empty text; text that is no such JSON throws (callers catch it).
     */
    fun <T> parseObject(json: String, clazz: Class<T>): T? {
        return gson.fromJson(json, clazz)
    }

    /**
     * A JSON array as a list; empty text gives an empty list.
     */
    fun <T> parseArrList(json: String?, clazz: Class<T>): MutableList<T> {
        if (json.isNullOrEmpty()) return mutableListOf()
        // getParameterized builds the type MutableList<clazz> at runtime because T is erased;
        // without it Gson would fill the list with generic maps.
        return gson.fromJson<MutableList<T>>(json, TypeToken.getParameterized(MutableList::class.java, clazz).type)
            ?: mutableListOf()
    }

    fun toJsonString(any: Any?): String {
        return gson.toJson(any)
    }
}

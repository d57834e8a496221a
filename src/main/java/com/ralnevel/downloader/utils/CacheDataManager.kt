/*
 * Measures and empties the app's internal and external cache dirs, walking each tree with
 * folderSize.
 */
package com.ralnevel.downloader.utils

import android.content.Context
import java.io.File
import java.util.Locale

object CacheDataManager {
    /**
     * The size of the app's caches (internal and external cache dirs, the web view's included) as
     * text, e.g. "0B", "512.0KB", "1.2MB".
     */
    fun getTotalCacheSize(context: Context): String {
        val size = cacheDirs(context).sumOf { folderSize(it) }
        val units = arrayOf("B", "KB", "MB", "GB")
        var value = size.toDouble()
        var unit = 0
        // Divides until under 1024 or at GB, e.g. 1,258,291 bytes gives 1228.8, then 1.2, so
        // "1.2MB"; below 1024 the whole byte count prints.
        while (value >= 1024 && unit < units.lastIndex) {
            value /= 1024
            unit++
        }
        return if (unit == 0) "${size}B" else String.format(Locale.US, "%.1f%s", value, units[unit])
    }

    /**
     * Deletes everything in the app's cache dirs.
     */
    fun clearAllCache(context: Context) {
        cacheDirs(context).forEach { dir -> dir.listFiles()?.forEach { it.deleteRecursively() } }
    }

    /**
     * externalCacheDir is null without external storage, so it drops out.
     */
    private fun cacheDirs(context: Context): List<File> = listOfNotNull(context.cacheDir, context.externalCacheDir)

    /**
     * A dir that cannot be listed counts as 0.
     */
    private fun folderSize(file: File): Long =
        if (file.isDirectory) file.listFiles()?.sumOf { folderSize(it) } ?: 0 else file.length()
}

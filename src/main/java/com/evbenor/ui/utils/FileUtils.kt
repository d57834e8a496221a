/*
 * File helpers that answer false instead of throwing for null input, a missing file or a failed
 * write.
 */
package com.evbenor.ui.utils

import android.graphics.Bitmap
import java.io.File

object FileUtils {
    fun isFileExists(file: File?): Boolean = file != null && file.exists()

    /**
     * A null or empty path gives false before any File is made.
     */
    fun isFileExists(path: String?): Boolean = !path.isNullOrEmpty() && File(path).exists()

    fun deleteFile(file: File?): Boolean = file != null && file.delete()

    /** Writes the bitmap to the file as PNG, making its folder if needed. */
    fun saveBitmap(bitmap: Bitmap, file: File?): Boolean {
        if (file == null) return false
        return try {
            file.parentFile?.mkdirs()
            // The result is what compress reports; use closes the stream even when writing fails.
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }
}

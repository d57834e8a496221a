/*
 * Receives a download's progress, the finished file, or the exception that ended it.
 */
package com.evbenor.ui.utils.network.callback

import java.io.File

interface DownloadCallback {
    fun onFailure(e: Exception?)

    fun onSucceed(file: File?)

    /** Percent of the file written so far, each value once. */
    fun onProgress(progress: Int)
}

/*
 * Logs debug and error text under one tag, writing null as "null".
 */
package com.evbenor.ui.utils

import android.util.Log

object LogUtils {
    private const val TAG = "LogUtils"

    fun d(msg: String?) {
        Log.d(TAG, msg ?: "null")
    }

    fun e(msg: String?) {
        Log.e(TAG, msg ?: "null")
    }
}

/*
 * Checks connectivity through the system's ConnectivityManager.
 */
package com.evbenor.basiclibrary.utils

import android.content.Context
import android.net.ConnectivityManager

object BasicLibraryUtils {
    /** Whether a network is connected now. */
    @Suppress("DEPRECATION")
    fun isNetworkAvailable(context: Context?): Boolean {
        val manager = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        // False when the context is null, the service is missing, there is no active network or
        // the network is not connected.
        return manager?.activeNetworkInfo?.isConnected == true
    }
}

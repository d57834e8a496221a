/*
 * Registers the shared ActivityUtils instance as the process starts, before any activity exists,
 * and offers a companion helper to run code on the main thread.
 */
package com.ralnevel.downloader

import android.app.Application
import android.os.Handler
import android.os.Looper
import com.evbenor.ui.utils.ActivityUtils

class MyApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        // ActivityUtils learns of every activity (front/back changes, finishAllActivity, getActivity)
        registerActivityLifecycleCallbacks(ActivityUtils.getMInstance())
    }

    companion object {
        /**
         * Runs the action on the main thread: at once when called there, else posted to it
         * (e.g. from a page's JavaScript interface thread).
         */
        fun runOnUiThread(action: () -> Unit) {
            // Compares loopers, so a background thread that has a Looper of its own still posts.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                action()
            } else {
                Handler(Looper.getMainLooper()).post(action)
            }
        }
    }
}

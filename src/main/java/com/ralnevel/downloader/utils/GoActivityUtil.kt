/*
 * Starts an activity from any Context by building an explicit Intent, copying optional extras and
 * extra flags onto it, and optionally finishing the caller.
 */
package com.ralnevel.downloader.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle

object GoActivityUtil {
    /**
     * Opens clazz with the bundle as extras and the flags; finish closes the calling activity.
     */
    fun gotoActivity(
        context: Context,
        clazz: Class<*>,
        bundle: Bundle? = null,
        flags: Int = 0,
        finish: Boolean = false
    ) {
        val intent = Intent(context, clazz)
        bundle?.let { intent.putExtras(it) }
        intent.addFlags(flags)
        // Started from outside an activity, the new one needs a task of its own.
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
        // finish has no effect for a non-activity context, because only an Activity can be
        // finished.
        if (finish && context is Activity) context.finish()
    }
}

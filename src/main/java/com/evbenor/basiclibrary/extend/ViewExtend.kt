/*
 * Small view and timing helpers. Clicks go straight to setOnClickListener. wait posts to the main
 * looper. getPx converts with the system display density, so 10.getPx() is 30f at density 3.
 */
package com.evbenor.basiclibrary.extend

import android.content.res.Resources
import android.os.Handler
import android.os.Looper
import android.util.TypedValue
import android.view.View

fun View.click(action: (View) -> Unit) {
    // Replaces any click listener the view already had.
    setOnClickListener { action(it) }
}

// the same JVM signature as View.click, so it needs a name of its own there
@JvmName("clickView")
fun click(view: View, action: (View) -> Unit) {
    // A plain function form of View.click for callers that cannot use an extension function.
    view.click(action)
}

/**
 * Runs the block on the main thread after time milliseconds (posted even when time is 0).
 */
fun Any?.wait(time: Long = 0, block: () -> Unit) {
    // The receiver is ignored. Each call makes its own Handler and returns nothing to cancel with,
    // so the block runs even if the caller is gone by then.
    Handler(Looper.getMainLooper()).postDelayed(block, time)
}

/** dp to px. */
fun Int.getPx(): Float =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, toFloat(), Resources.getSystem().displayMetrics)

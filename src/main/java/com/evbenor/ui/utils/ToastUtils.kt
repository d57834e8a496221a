/*
 * Each overload takes the newest created, not yet destroyed activity as the toast's context.
 */
package com.evbenor.ui.utils

import android.widget.Toast

/** Short toasts shown through the app's latest activity (ActivityUtils), in its language. */
object ToastUtils {
    fun showShort(text: CharSequence?) {
        // With no activity alive, nothing is shown and no error is raised.
        val activity = ActivityUtils.mInstance.topActivity() ?: return
        Toast.makeText(activity, text, Toast.LENGTH_SHORT).show()
    }

    fun showShort(resId: Int) {
        val activity = ActivityUtils.mInstance.topActivity() ?: return
        Toast.makeText(activity, resId, Toast.LENGTH_SHORT).show()
    }
}

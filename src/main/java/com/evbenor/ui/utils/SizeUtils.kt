/*
 * Screen height in pixels, taken from the system's display metrics rather than an activity's.
 */
package com.evbenor.ui.utils

import android.content.res.Resources

object SizeUtils {
    fun getScreenHeight(): Int = Resources.getSystem().displayMetrics.heightPixels
}

/*
 * Drives MyProgressLoading through DataUtils.setProgressLoading under Robolectric and checks where
 * each state is drawn. Every state appears as one extra child of the activity's content frame,
 * laid over the target view's place rather than inside it. Types 3, 4 and 5 share one callback
 * counter, and type 2 removes the overlay.
 */
package com.ralnevel.downloader.webview

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.ralnevel.downloader.R
import com.ralnevel.downloader.utils.DataUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MyProgressLoadingTest {

    @Test
    fun eachStateShowsItsLayoutOverTheViewAndRetryCallsBack() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val target = FrameLayout(activity)
        activity.setContentView(LinearLayout(activity).apply {
            orientation = LinearLayout.VERTICAL
            // The 100px view above pushes the target down, so the overlay matches the target's
            // window position only if it is offset to the target, not put at the top of the
            // content frame.
            addView(View(activity), LinearLayout.LayoutParams(-1, 100))
            addView(target, LinearLayout.LayoutParams(-1, 200))
        })
        val root = activity.findViewById<ViewGroup>(android.R.id.content)!!
        val loading = MyProgressLoading.instance(activity, target)
        var retries = 0

        DataUtils.setProgressLoading(loading, 1)
        // Runs the main looper's pending work before the overlay's position and size are read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(2, root.childCount)
        val state = root.getChildAt(1)
        val at = IntArray(2).also { target.getLocationInWindow(it) }
        assertEquals(at.toList(), IntArray(2).also { state.getLocationInWindow(it) }.toList())
        assertEquals(listOf(target.width, 200), listOf(state.width, state.height))

        for ((type, id) in listOf(3 to R.id.error_retry_view, 4 to R.id.no_network_retry_view, 5 to R.id.empty_retry_view)) {
            DataUtils.setProgressLoading(loading, type) { retries++ }
            // Still two children: each new state replaces the last overlay instead of stacking.
            assertEquals(2, root.childCount)
            activity.findViewById<View>(id)!!.performClick()
        }
        assertEquals(3, retries)
        // The type 3 layout is gone once the later types have replaced it.
        assertNull(activity.findViewById<View>(R.id.error_retry_view))

        DataUtils.setProgressLoading(loading, 2)
        assertEquals(1, root.childCount)
        // The target is still attached: the overlay covered it without taking it out of its
        // parent.
        assertNotNull(target.parent)
    }
}

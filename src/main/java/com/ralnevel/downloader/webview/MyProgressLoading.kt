/*
 * Each state layout is inflated the first time it is shown and then reused. Its retry control runs
 * whichever action the latest show call supplied. A global layout listener on the content frame
 * keeps the overlay's size and margins matched to the target view. clear must be called to detach
 * that listener.
 */
package com.ralnevel.downloader.webview

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import com.ralnevel.downloader.databinding.LayoutEmptyBinding
import com.ralnevel.downloader.databinding.LayoutErrorBinding
import com.ralnevel.downloader.databinding.LayoutLoadingBinding
import com.ralnevel.downloader.databinding.LayoutNetworkBinding
import com.evbenor.basiclibrary.extend.click

/**
 * Loading, error, no-network and empty states shown over a view of the activity: the state layout
 * lies in the activity's content frame, on the view's place and size, and follows it on every
 * layout. The content state removes it. States are set through DataUtils.setProgressLoading.
 */
class MyProgressLoading private constructor(private val activity: Activity, private val view: View) {
    private val root: ViewGroup = activity.findViewById<ViewGroup>(android.R.id.content)!!
    private var stateView: View? = null
    /**
     * Replaced on every show call, so a retry tap runs the action from the latest error, network
     * or empty call; loading and content reset it to a no-op.
     */
    private var retry: () -> Unit = {}
    /**
     * Kept in a field so that clear can remove this same listener instance.
     */
    private val follow = ViewTreeObserver.OnGlobalLayoutListener { place() }

    private val loading by lazy { LayoutLoadingBinding.inflate(activity.layoutInflater, root, false).root }
    private val error by lazy {
        LayoutErrorBinding.inflate(activity.layoutInflater, root, false).apply {
            errorRetryView.click { retry() }
        }.root
    }
    private val network by lazy {
        LayoutNetworkBinding.inflate(activity.layoutInflater, root, false).apply {
            noNetworkRetryView.click { retry() }
        }.root
    }
    private val empty by lazy {
        LayoutEmptyBinding.inflate(activity.layoutInflater, root, false).apply {
            emptyRetryView.click { retry() }
        }.root
    }

    init {
        root.viewTreeObserver.addOnGlobalLayoutListener(follow)
    }

    fun showLoading() = show(loading)

    fun showContent() = show(null)

    fun showError(retry: () -> Unit) = show(error, retry)

    fun showNetwork(retry: () -> Unit) = show(network, retry)

    fun showEmpty(retry: () -> Unit) = show(empty, retry)

    private fun show(next: View?, retry: () -> Unit = {}) {
        this.retry = retry
        // Showing the same state again only swaps the retry action, so repeated showError calls do
        // not add the view twice.
        if (stateView === next) return
        stateView?.let { root.removeView(it) }
        stateView = next
        if (next != null) {
            // Taps on the state layout don't reach the view under it.
            next.isClickable = true
            // The overlay starts at the view's current size. If the view has not been laid out
            // yet, its size is 0 and the layout listener corrects it after measuring.
            root.addView(next, FrameLayout.LayoutParams(view.width, view.height))
            place()
        }
    }

    private fun place() {
        val state = stateView ?: return
        val at = IntArray(2)
        val rootAt = IntArray(2)
        view.getLocationInWindow(at)
        root.getLocationInWindow(rootAt)
        val params = state.layoutParams as FrameLayout.LayoutParams
        // Margins are window positions minus the frame's: a view at (0, 300) in a frame at (0, 75)
        // gives margins 0 and 225.
        val left = at[0] - rootAt[0]
        val top = at[1] - rootAt[1]
        // Params are written only when they change, because setting layoutParams requests a
        // layout, which fires the listener again.
        if (params.width != view.width || params.height != view.height || params.leftMargin != left || params.topMargin != top) {
            params.width = view.width
            params.height = view.height
            params.leftMargin = left
            params.topMargin = top
            state.layoutParams = params
        }
    }

    /**
     * Removes the state layout and stops following the view (the activity is going away).
     */
    fun clear() {
        root.viewTreeObserver.removeOnGlobalLayoutListener(follow)
        stateView?.let { root.removeView(it) }
        stateView = null
    }

    companion object {
        fun instance(activity: Activity, view: View): MyProgressLoading = MyProgressLoading(activity, view)
    }
}

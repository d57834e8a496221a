/*
 * Watches layout changes of the activity's decor view and derives the keyboard height from how far
 * the visible frame stops above the bottom of the root. The listener hears only transitions
 * between open and closed. Usage is start(delay) to attach, then cancel() to detach and drop the
 * listener, which is needed before the activity goes away because the tree observer holds this
 * object.
 */
package com.evbenor.basiclibrary.utils.keyboard

import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.view.View
import android.view.ViewTreeObserver
import android.view.inputmethod.InputMethodManager
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

/**
 * Tells when the soft keyboard opens or closes, from the part of the window left visible. A
 * full-screen window has no navigation bar below its visible frame, so nothing is taken off for it.
 */
class KeyboardUtils(private val activity: Activity, private val isFullScreen: Boolean) :
    ViewTreeObserver.OnGlobalLayoutListener {
    /**
     * Main-thread handler for the delayed start. cancel clears it, so a pending start cannot
     * attach after cancel.
     */
    private val handler = Handler(Looper.getMainLooper())
    private var listener: OnKeyboardListener? = null
    /**
     * Last state reported to the listener, starting as closed.
     */
    private var isPopup = false
    /**
     * Records whether the layout listener was actually added, so cancel removes it only when it is
     * registered.
     */
    private var started = false

    /** Starts listening to the window's layout after delay ms. */
    fun start(delay: Long) {
        handler.postDelayed({
            if (!activity.isFinishing) {
                started = true
                // The decor view's observer calls onGlobalLayout after every layout pass from now
                // on.
                activity.window.decorView.viewTreeObserver.addOnGlobalLayoutListener(this)
            }
        }, delay)
    }

    fun setOnKeyboardListener(listener: OnKeyboardListener?) {
        this.listener = listener
    }

    fun cancel() {
        // Drops a start that has not run yet.
        handler.removeCallbacksAndMessages(null)
        if (started) {
            activity.window.decorView.viewTreeObserver.removeOnGlobalLayoutListener(this)
            started = false
        }
        listener = null
    }

    override fun onGlobalLayout() {
        val root = activity.window.decorView
        // Bottom navigation-bar inset, or 0 when insets are unavailable or the window is full
        // screen.
        val navigationBar = if (isFullScreen) 0 else ViewCompat.getRootWindowInsets(root)
            ?.getInsets(WindowInsetsCompat.Type.navigationBars())?.bottom ?: 0
        // Example: a root 2000 px high with its visible frame ending at 1200 gives 800. Less a 100
        // px bar that is 700, which is above 2000 / 5 = 400, so the keyboard counts as open. The
        // coercion keeps the value at 0 or more.
        val height = (keyboardHeight(root) - navigationBar).coerceAtLeast(0)
        val popup = isOpen(root, height)
        // Layout passes that do not change the open state produce no callback, even if the height
        // changes.
        if (popup != isPopup) {
            isPopup = popup
            listener?.onKeyboardChange(popup, height)
        }
    }

    companion object {
        private fun keyboardHeight(root: View): Int {
            val rect = Rect()
            root.getWindowVisibleDisplayFrame(rect)
            // Pixels of the root below the visible frame. These include bars as well as the
            // keyboard.
            return root.rootView.height - rect.bottom
        }

        // a keyboard covers more than a fifth of the window; bars alone cover less
        private fun isOpen(root: View, height: Int) = height > root.rootView.height / 5

        /** Whether the soft keyboard covers part of the activity's window now. */
        fun isOpenInput(activity: Activity): Boolean {
            val root = activity.window.decorView
            // Unlike onGlobalLayout, this does not subtract the navigation bar, so the threshold
            // applies to the raw height.
            return isOpen(root, keyboardHeight(root))
        }

        fun hideSoftInput(context: Context, token: IBinder?) {
            val manager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // A null token or a window without focus leaves the keyboard as it is.
            manager.hideSoftInputFromWindow(token, 0)
        }
    }
}

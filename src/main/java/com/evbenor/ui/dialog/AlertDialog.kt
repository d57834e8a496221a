/*
 * A dialog and its builder. The builder only records settings until show(). show then creates the
 * dialog, sets the content, fills texts and clicks by view id, and applies window gravity,
 * animation and size in that order.
 */
package com.evbenor.ui.dialog

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.evbenor.ui.R

/**
 * A plain Dialog with a typed findViewById.
 */
class AlertDialog(context: Context, themeResId: Int) : Dialog(context, themeResId) {

    /**
     * Null when no view with this id is in the content view.
     */
    fun <T : View> getView(viewId: Int): T? = findViewById(viewId)

    /**
     * Collects the content view, its texts and click listeners, and the window's animation,
     * gravity and size; show() builds the dialog from them and shows it.
     */
    class Builder(private val context: Context, private val themeResId: Int) {
        private var view: View? = null
        // Keyed by view id, so setting the same id twice keeps the last text.
        private val texts = LinkedHashMap<Int, CharSequence>()
        // Same rule as texts: one listener per view id, and the last one wins.
        private val clicks = LinkedHashMap<Int, (AlertDialog?) -> Unit>()
        // 0 means no animation was chosen, and show then leaves the theme's window animation in
        // place.
        private var animation = 0
        private var gravity = Gravity.CENTER
        private var width = ViewGroup.LayoutParams.WRAP_CONTENT
        private var height = ViewGroup.LayoutParams.WRAP_CONTENT
        private var cancelable = true
        private var dismissListener: DialogInterface.OnDismissListener? = null

        fun setContentView(view: View) = apply { this.view = view }

        fun setContentView(layoutId: Int) = apply {
            // Inflated without a parent, so the root's layout size attributes are dropped. The
            // dialog's size comes from setLayout in show.
            view = LayoutInflater.from(context).inflate(layoutId, null)
        }

        fun setText(viewId: Int, text: CharSequence) = apply { texts[viewId] = text }

        /** A click on the view with this id calls the listener with the dialog. */
        fun addOnClickListener(viewId: Int, listener: (AlertDialog?) -> Unit) =
            apply { clicks[viewId] = listener }

        fun addDefaultAnimation() = apply { animation = R.style.dialog_scale_anim }

        /** true: the dialog sits at the bottom and slides up from it. */
        fun fromButtom(fromBottom: Boolean) = apply {
            if (fromBottom) {
                animation = R.style.dialog_from_bottom_anim
                gravity = Gravity.BOTTOM
            }
        }

        fun setFullWidth() = apply { width = ViewGroup.LayoutParams.MATCH_PARENT }

        fun setWidthAndHeight(width: Int, height: Int) = apply {
            this.width = width
            this.height = height
        }

        fun setCancelable(cancelable: Boolean) = apply { this.cancelable = cancelable }

        fun setOnDismissListener(listener: DialogInterface.OnDismissListener) =
            apply { dismissListener = listener }

        fun show(): AlertDialog {
            val dialog = AlertDialog(context, themeResId)
            // The content must be set first, because the lookups below search the content view.
            view?.let { dialog.setContentView(it) }
            // An id not found in the content is skipped silently.
            texts.forEach { (id, text) -> dialog.getView<TextView>(id)?.text = text }
            clicks.forEach { (id, listener) ->
                dialog.getView<View>(id)?.setOnClickListener { listener(dialog) }
            }
            dialog.setCancelable(cancelable)
            // With no listener set, this passes null.
            dialog.setOnDismissListener(dismissListener)
            dialog.window?.apply {
                setGravity(gravity)
                if (animation != 0) setWindowAnimations(animation)
                // Defaults to WRAP_CONTENT both ways. setFullWidth changes only the width.
                setLayout(width, height)
            }
            dialog.show()
            return dialog
        }
    }
}

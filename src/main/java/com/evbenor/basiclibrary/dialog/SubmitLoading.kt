/*
 * A single shared instance keeps at most one loading dialog. show always replaces the previous
 * dialog, so callers on different screens can pair show and hide calls freely. Each call has to
 * come from the main thread, because it creates or dismisses a Dialog.
 */
package com.evbenor.basiclibrary.dialog

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Window
import android.widget.ProgressBar
import android.widget.Toast

/**
 * One modal loading dialog at a time: show() covers the activity with a spinner that cannot be
 * cancelled, hide() closes it, error() closes it and shows the message.
 */
class SubmitLoading private constructor() {
    private var dialog: Dialog? = null

    fun show(activity: Activity) {
        // Closing the earlier dialog first means a second show never leaves one orphaned on
        // screen.
        hide()
        // For a finishing activity nothing is shown, and dialog stays null after the hide above.
        if (activity.isFinishing) return
        dialog = Dialog(activity).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setContentView(ProgressBar(activity))
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setCancelable(false)
            show()
        }
    }

    fun hide() {
        try {
            // Dismissing after the owning activity's window is gone can throw, which the catch
            // absorbs.
            dialog?.dismiss()
        } catch (e: Exception) {
            // the activity's window is already gone
            e.printStackTrace()
        }
        // Cleared even when dismiss threw, so the next show or error never touches a dead dialog.
        dialog = null
    }

    fun error(message: String) {
        // Read before hide clears dialog. The application context lets the toast outlive the
        // activity.
        val context = dialog?.context?.applicationContext
        hide()
        // When no dialog was showing, the context is null and the message is dropped.
        if (context != null) Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }

    companion object {
        /**
         * One instance for the whole process, so a dialog shown from one place can be hidden from
         * any other.
         */
        private val sInstance = SubmitLoading()

        fun getInstance() = sInstance
    }
}

/*
 * Builds an AlertDialog on a plain Robolectric activity with a hand-made content view and checks
 * the builder's wiring. setText fills a view found by id, and a click listener receives the dialog
 * itself. Dismissing from that listener closes the dialog and fires the dismiss listener exactly
 * once.
 */
package com.evbenor.ui.dialog

import android.app.Activity
import android.os.Looper
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.evbenor.ui.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AlertDialogTest {
    @Test
    fun clickListenerGetsTheDialogAndDismissIsHeard() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val content = LinearLayout(activity).apply {
            // Framework ids let the dialog find its views by id without any layout resource.
            addView(TextView(activity).apply { id = android.R.id.text1 })
            addView(Button(activity).apply { id = android.R.id.button1 })
        }
        var clicked: AlertDialog? = null
        var dismissed = 0
        val dialog = AlertDialog.Builder(activity, R.style.dialog)
            .setContentView(content)
            .setText(android.R.id.text1, "tip")
            .addOnClickListener(android.R.id.button1) { clicked = it; it?.dismiss() }
            .addDefaultAnimation()
            .fromButtom(true)
            .setFullWidth()
            .setOnDismissListener { dismissed++ }
            .show()
        assertEquals("tip", dialog.getView<TextView>(android.R.id.text1)!!.text.toString())

        dialog.getView<Button>(android.R.id.button1)!!.performClick()
        // Dialog dismiss listeners are dispatched through the main looper, so it is idled before
        // counting.
        shadowOf(Looper.getMainLooper()).idle()
        assertSame(dialog, clicked)
        assertFalse(dialog.isShowing)
        assertEquals(1, dismissed)
    }
}

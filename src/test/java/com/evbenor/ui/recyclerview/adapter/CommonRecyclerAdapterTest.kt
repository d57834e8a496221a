/*
 * Runs CommonRecyclerAdapter inside a real RecyclerView laid out by hand. Rows show their items,
 * and the click and long-click listeners receive adapter positions. removeData and replaceData
 * update both the data and the visible rows, and positions reported after a removal move down by
 * one.
 */
package com.evbenor.ui.recyclerview.adapter

import android.app.Activity
import android.content.Context
import android.view.View.MeasureSpec
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evbenor.ui.recyclerview.listener.OnItemClickListener
import com.evbenor.ui.recyclerview.listener.OnLongClickListener
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CommonRecyclerAdapterTest {
    private class TextAdapter(context: Context, data: List<String>) :
        CommonRecyclerAdapter<String>(context, data, android.R.layout.simple_list_item_1) {
        override fun convert(holder: ViewHolder, item: String) {
            (holder.itemView as TextView).text = item
        }
    }

    /**
     * Throws unless a row is currently bound at that position, which is why every lookup comes
     * after layOut.
     */
    private fun RecyclerView.row(position: Int) = findViewHolderForAdapterPosition(position)!!.itemView as TextView

    private fun RecyclerView.layOut() = apply {
        // Measuring and laying out by hand makes the RecyclerView bind its rows now instead of on
        // a later frame; 480 by 800 is large enough to hold every row.
        measure(MeasureSpec.makeMeasureSpec(480, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(800, MeasureSpec.EXACTLY))
        layout(0, 0, 480, 800)
    }

    @Test
    fun rowsFollowTheDataAndReportTheirPositions() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val adapter = TextAdapter(activity, listOf("a", "b", "c"))
        val clicks = mutableListOf<Int>()
        val longClicks = mutableListOf<Int>()
        adapter.setOnItemClickListener(OnItemClickListener { clicks.add(it) })
        adapter.setOnLongClickListener(OnLongClickListener { longClicks.add(it); true })
        val list = RecyclerView(activity).apply {
            // With no item animator, removed rows disappear at once, so childCount counts only
            // live items.
            itemAnimator = null
            layoutManager = LinearLayoutManager(activity)
            this.adapter = adapter
        }
        activity.setContentView(list)
        list.layOut()
        list.row(1).performClick()
        list.row(2).performLongClick()
        assertEquals(listOf(1), clicks)
        assertEquals(listOf(2), longClicks)

        adapter.removeData(0)
        list.layOut()
        assertEquals(listOf("b", "c"), adapter.data)
        assertEquals(2, adapter.dataSize)
        assertEquals("b", list.row(0).text.toString())
        list.row(1).performClick()
        // After "a" is removed, "c" sits at position 1, so clicking it reports 1 again.
        assertEquals(listOf(1, 1), clicks)

        adapter.replaceData(listOf("x"))
        list.layOut()
        assertEquals(1, list.childCount)
        assertEquals("x", list.row(0).text.toString())
    }
}

/*
 * Checks that RxBus keeps one sticky channel per name. The last value set before anyone observes
 * is delivered on subscribe, later posts reach only observers of that name, and a different name
 * stays silent.
 */
package com.evbenor.basiclibrary.utils.bus

import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RxBusTest {
    @Test
    fun eachNameIsOneStickyChannel() {
        // one class sets before anyone observes, as DownInfoActivity does before DownActivity hears it
        RxBus.getInstance().register<String>("rxBusTestA").setData("first")
        RxBus.getInstance().register<String>("rxBusTestA").data = "last"

        val heardA = mutableListOf<String>()
        val heardB = mutableListOf<String>()
        RxBus.getInstance().register<String>("rxBusTestA").observeForever { heardA.add(it) }
        RxBus.getInstance().register<String>("rxBusTestB").observeForever { heardB.add(it) }
        assertEquals(listOf("last"), heardA)

        RxBus.getInstance().register<String>("rxBusTestA").postData("posted")
        // postData is only heard after the main looper is idled, so the new value arrives after
        // this line.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("last", "posted"), heardA)
        assertEquals(emptyList<String>(), heardB)
    }
}

/*
 * Registers ActivityUtils as lifecycle callbacks and moves two activities through start and stop
 * to check three things: front and back reporting, lookup by class, and finishing every tracked
 * activity.
 */
package com.evbenor.ui.utils

import android.app.Activity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ActivityUtilsTest {
    class FirstActivity : Activity()
    class SecondActivity : Activity()

    @Test
    fun frontBackAndFinishAll() {
        val utils = ActivityUtils()
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(utils)
        val changes = mutableListOf<Boolean>()
        utils.addFrontBackCallback { changes.add(it) }

        val first = Robolectric.buildActivity(FirstActivity::class.java).setup()
        val second = Robolectric.buildActivity(SecondActivity::class.java).setup()
        first.pause().stop()
        /**
         * Starting the second activity while the first is still started reports nothing, and
         * stopping only the first reports nothing either, so only the first start has been
         * reported.
         */
        assertEquals(listOf(true), changes)
        assertSame(second.get(), utils.getActivity(SecondActivity::class.java))

        second.pause().stop()
        /**
         * Stopping the last started activity reports false, and starting it again reports true.
         */
        assertEquals(listOf(true, false), changes)
        second.start()
        assertEquals(listOf(true, false, true), changes)

        utils.finishAllActivity()
        assertTrue(first.get().isFinishing && second.get().isFinishing)
        assertNull(utils.getActivity(FirstActivity::class.java))
        /**
         * Unregistered so that the callbacks stop hearing activities once this check ends.
         */
        RuntimeEnvironment.getApplication().unregisterActivityLifecycleCallbacks(utils)
    }
}

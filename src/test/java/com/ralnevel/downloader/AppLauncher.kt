/*
 * Drives the app from its launcher entry to a settled home screen under Robolectric, saving a
 * snapshot after a short pause and another once MainActivity is the only activity left, and fails
 * if that does not happen within the limit given to runUntil.
 */
package com.ralnevel.downloader

import com.ralnevel.downloader.activity.MainActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The start (not a test; surefire leaves it out): launches the app's LAUNCHER activity under Robolectric and
 * walks on as a device would, printing each screen and writing its screenshot to target/screens, until the app
 * rests on MainActivity. Run: `mvn -q test-compile exec:java`.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class AppLauncher {
    @Test
    fun launch() {
        val host = AppHost()
        host.launch()
        host.run(300)
        host.show("1-launcher")
        // Requiring exactly one activity means whatever opened first has finished, not just been
        // covered by MainActivity.
        assertTrue("the app did not reach MainActivity", host.runUntil(60_000) { host.top is MainActivity && host.activities.size == 1 })
        host.run(1000)
        host.show("2-main")
    }
}

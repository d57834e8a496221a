/*
 * Starts LauncherActivity with a changed DataUtils.adIdList. It checks that adInterHome is taken
 * from that list while webViewJs and the two flags keep their defaults. The original adIdList and
 * adInterHome are saved first and restored in finally, because DataUtils holds them globally for
 * later tests.
 */
package com.ralnevel.downloader.utils

import android.os.Looper
import com.ralnevel.downloader.activity.LauncherActivity
import com.ralnevel.downloader.bean.AdIdListBean
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RemoteConfigTest {

    @Test
    fun launcherKeepsTheDefaultsAndTakesTheAdIdsFromAdIdList() {
        val adIdList = DataUtils.adIdList
        val adInterHome = DataUtils.adInterHome
        val webViewJs = DataUtils.webViewJs
        val ids = JsonUtil.parseObject(adIdList, AdIdListBean::class.java)!!
        // copy changes only adInterHome, so the list differs from the defaults in exactly that one
        // id.
        DataUtils.adIdList = JsonUtil.toJsonString(ids.copy(adInterHome = "inter-home-listed"))
        try {
            Robolectric.buildActivity(LauncherActivity::class.java).setup()
            // Idling the main looper runs the launcher's posted work before the values are read.
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals("inter-home-listed", DataUtils.adInterHome)
            assertEquals(webViewJs, DataUtils.webViewJs)
            assertTrue(DataUtils.supportedOpen)
            assertFalse(DataUtils.adShowView)
        } finally {
            DataUtils.adIdList = adIdList
            DataUtils.adInterHome = adInterHome
        }
    }
}

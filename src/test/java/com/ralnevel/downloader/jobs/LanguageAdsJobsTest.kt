/*
 * Checks three things. A device set to French still shows the app in US English. LanguageUtil
 * stores, lists and matches locales as expected. Screens with ad places go on when no ad ever
 * arrives. The language test calls LanguageUtil directly against the application context and the
 * "LOCALE_SP" preferences. The other two tests drive the app through AppHost and the HomeJobsTest
 * helpers. The ad test sets the global DataUtils.adShowView and puts it back in finally, so later
 * tests in the process see it off.
 */
package com.ralnevel.downloader.jobs

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.google.android.material.navigation.NavigationView
import com.ralnevel.downloader.AppHost
import com.ralnevel.downloader.R
import com.ralnevel.downloader.jobs.HomeJobsTest.Companion.tabTitles
import com.ralnevel.downloader.jobs.HomeJobsTest.Companion.texts
import com.ralnevel.downloader.jobs.HomeJobsTest.Companion.v
import com.ralnevel.downloader.activity.DownActivity
import com.ralnevel.downloader.bean.DownInfoBean
import com.ralnevel.downloader.room.AppDatabase
import com.ralnevel.downloader.room.DownInfo
import com.ralnevel.downloader.utils.DataUtils
import com.ralnevel.downloader.utils.DownloadUtils
import com.ralnevel.downloader.utils.LanguageUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.io.File
import java.util.Locale

/** English everywhere and LanguageUtil's rules; the ad places against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class LanguageAdsJobsTest {

    @Test
    @Config(qualifiers = "fr-rFR")
    fun aFrenchDeviceSeesEveryScreenInEnglish() {
        val app = RuntimeEnvironment.getApplication()
        // Before the app starts, LanguageUtil reports the device's French. After home(), both the
        // activity and LanguageUtil report US, so the switch comes from starting the app.
        assertEquals(Locale.FRANCE, LanguageUtil.getLocale(app))
        val host = AppHost()
        val main = host.home()
        assertEquals(Locale.US, main.resources.configuration.locales[0])
        assertEquals(Locale.US, LanguageUtil.getLocale(app))
        assertEquals(listOf("Link", "Browser"), tabTitles(main.v(R.id.tab_layout)))
        host.tap(main.v(R.id.ll_settings), 300)
        // Settings is a second activity with its own configuration, so its locale and title are
        // checked separately from the home screen.
        assertEquals(Locale.US, host.top!!.resources.configuration.locales[0])
        assertEquals("Settings", host.top!!.v<TextView>(R.id.tv_title).text.toString())
    }

    @Test
    fun languageUtilStoresTheChosenLocaleListsTheOthersAndMatchesTheirNames() {
        val ctx = RuntimeEnvironment.getApplication()
        // Both null and the locale already in use return false, and the empty preferences
        // afterwards show that neither call wrote anything.
        assertFalse(LanguageUtil.updateLocale(ctx, null))
        assertFalse(LanguageUtil.updateLocale(ctx, Locale.US)) // already the system's: nothing stored
        assertTrue(ctx.getSharedPreferences("LOCALE_SP", 0).all.isEmpty())

        assertTrue(LanguageUtil.updateLocale(ctx, Locale.FRENCH))
        assertEquals(Locale.FRENCH, LanguageUtil.getLocale(ctx))
        // Locale.FRENCH has no country, which matches the empty part after the underscore in
        // "fr_".
        assertEquals("fr_", LanguageUtil.getCurCountryLan(ctx))
        val names = LanguageUtil.getLocaleList(ctx)
        // The list leaves out the current French, and mapping each name back through
        // getLocaleCheck gives these six locales in this order.
        assertEquals(listOf(Locale.GERMAN, Locale.US, Locale("es"), Locale.ITALIAN, Locale.SIMPLIFIED_CHINESE, Locale.TRADITIONAL_CHINESE),
            names.map { LanguageUtil.getLocaleCheck(ctx, it) })
        // A name that matches nothing falls back to the current locale instead of failing.
        assertEquals(LanguageUtil.getCurrentLocale(ctx), LanguageUtil.getLocaleCheck(ctx, "Klingon"))
        assertFalse(LanguageUtil.isZhCN(ctx))

        assertTrue(LanguageUtil.updateLocale(ctx, Locale.TRADITIONAL_CHINESE))
        // isZhCN answers true for Traditional Chinese as well, not only for the Simplified locale.
        assertTrue(LanguageUtil.isZhCN(ctx))
        assertEquals(5, LanguageUtil.getLocaleList(ctx).size) // both Chinese left out
        RuntimeEnvironment.setQualifiers("en-rUS") // started again on the device's own English
        // Unlike the first call with US, this one returns true, because another locale was stored
        // before it.
        assertTrue(LanguageUtil.updateLocale(ctx, Locale.US))
        assertEquals(Locale.US, LanguageUtil.getLocale(ctx))
    }

    @Test
    fun noScreenWaitsForAnAdThatNeverFills() {
        // Ad places are turned on for this test only. The finally block restores the flag even
        // when an assertion fails.
        DataUtils.adShowView = true
        try {
            val host = AppHost()
            val main = host.home() // the launcher's interstitial never loads
            host.tap(main.v(R.id.iv_menu), 300)
            val header = main.v<NavigationView>(R.id.nav_view).getHeaderView(0).findViewById<FrameLayout>(R.id.ad_native)!!
            // The drawer header keeps its ad frame visible but empty, which shows the drawer still
            // opens when no ad is added.
            assertEquals(View.VISIBLE to 0, header.visibility to header.childCount)
            main.onBackPressed()
            host.run(300)
            val exit = host.dialogs().single()
            // The exit dialog's ad frame is likewise empty, and st_ok must still close the dialog.
            assertEquals(0, exit.v<FrameLayout>(R.id.ad_native).childCount)
            host.tap(exit.v(R.id.st_ok))

            host.tap(main.v(R.id.iv_list), 300)
            val down = host.top as DownActivity
            // Only the saved record is examined afterwards; no check here reads the file at this
            // URL.
            val info = DownInfo().apply {
                downTag = "VID_gate"
                video = DownInfoBean("http://127.0.0.1:1/v.mp4", File(down.filesDir, "v.mp4").path)
            }
            // Passes the down-ad id together with an interstitial that initInterAd built from the
            // same id.
            DownloadUtils.checkDownAd(down, info, DataUtils.adInterDown, DataUtils.initInterAd(DataUtils.adInterDown, down))
            // At 16.5 seconds the loading dialog is still up and no record exists. One second
            // later the dialog is gone and the record is saved, so the ad wait ends between 16.5
            // and 17.5 seconds.
            host.run(16_500)
            val dao = AppDatabase.getInstance(down).downloadInfoDao()
            assertEquals(1, host.dialogs().size) // the loading, while the ad may still come
            assertNull(dao.findByDownTag("VID_gate"))
            host.run(1_000)
            assertTrue(host.dialogs().isEmpty())
            assertNotNull(dao.findByDownTag("VID_gate"))
        } finally {
            DataUtils.adShowView = false
        }
    }
}

/*
 * Drives the app through AppHost the way a user would: the splash screen, the home screen's tabs,
 * the drawer, the help dialog and the exit dialog. Each check reads views back after taps. Each
 * test builds its own AppHost and reaches the home screen first. It then alternates taps with
 * waits, so each assertion reads state only after the host has run. The companion's helpers find
 * views by id and collect visible texts. The language and settings tests import these helpers, so
 * changing them changes those tests too.
 */
package com.ralnevel.downloader.jobs

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import com.google.android.material.tabs.TabLayout
import com.ralnevel.downloader.AppHost
import com.ralnevel.downloader.R
import com.ralnevel.downloader.activity.DownActivity
import com.ralnevel.downloader.activity.LauncherActivity
import com.ralnevel.downloader.activity.MainActivity
import com.ralnevel.downloader.activity.SettingsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** Splash, home, exit dialog. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class HomeJobsTest {

    @Test
    fun splashFillsItsBarThenOpensHomeAndCloses() {
        val host = AppHost()
        val launcher = host.launch() as LauncherActivity
        val bar = launcher.v<ProgressBar>(R.id.progress)
        // This is read before any waiting, so the test proves that the bar starts short of its
        // maximum and only later becomes full.
        assertTrue(bar.progress < bar.max)
        // The Boolean result of runUntil is asserted, so a home screen that never appears within
        // 60 seconds fails here rather than at a later cast.
        assertTrue(host.runUntil(60_000) { host.top is MainActivity })
        assertEquals(bar.max, bar.progress)
        assertTrue(launcher.isDestroyed)
        // Comparing the classes as a list proves that the launcher is gone and that exactly one
        // home screen was started.
        assertEquals(listOf(MainActivity::class.java), host.activities.map { it.javaClass })
    }

    @Test
    fun homeShowsBothTabsTheDrawerTheHelpAndTheList() {
        val host = AppHost()
        val main = host.home()
        val tabs = main.v<TabLayout>(R.id.tab_layout)
        assertEquals(listOf("Link", "Browser"), tabTitles(tabs))
        // Selecting index 1 and reading the pager's texts checks the shown page only, because
        // texts skips every view that is not VISIBLE.
        tabs.getTabAt(1)!!.select()
        host.run(300)
        assertTrue(texts(main.v(R.id.view_pager)).contains(main.getString(R.string.browser_supported)))

        // Opens the drawer, draws frames until it reports open at the start edge, and only then
        // taps the item, so the tap cannot land on a drawer that is still sliding.
        fun drawer(item: Int) {
            host.tap(main.v(R.id.iv_menu))
            assertTrue(host.drawUntil { main.v<DrawerLayout>(R.id.drawer_layout).isDrawerOpen(GravityCompat.START) })
            host.tap(main.v(item), 300)
        }
        drawer(R.id.ll_tell)
        // The tell item starts an outside activity, and single() fails if none or more than one
        // was recorded. The share intent is carried inside the chooser as its EXTRA_INTENT.
        val chooser = host.external.single()
        val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND to "text/plain", share.action to share.type)
        assertEquals("https://play.google.com/store/apps/details?id=com.ralnevel.downloader", share.getStringExtra(Intent.EXTRA_TEXT))
        drawer(R.id.ll_settings)
        assertTrue(host.top is SettingsActivity)
        // Settings is finished by hand, and the run lets the home screen return to the top before
        // the drawer is opened again.
        host.top!!.finish()
        host.run(300)
        drawer(R.id.ll_logout)
        // The logout dialog must close on st_ok, because the help check below calls single() and
        // expects the help dialog to be the only one.
        host.tap(host.dialogs().single().v(R.id.st_ok))

        host.tap(main.v(R.id.iv_help), 300)
        val how = host.dialogs().single()
        val howTabs = how.v<TabLayout>(R.id.tab_layout)
        assertEquals(listOf("Link", "Browser"), tabTitles(howTabs))
        // The first help page is checked before any selection and the second after selecting tab
        // 1, so both pages of the help pager are seen.
        assertTrue(texts(how.v(R.id.view_pager)).contains(main.getString(R.string.how_link_one)))
        howTabs.getTabAt(1)!!.select()
        host.run(300)
        assertTrue(texts(how.v(R.id.view_pager)).contains(main.getString(R.string.how_browser_one)))
        host.tap(how.v(R.id.st_ok))
        assertTrue(host.dialogs().isEmpty())

        host.tap(main.v(R.id.iv_list), 300)
        assertTrue(host.top is DownActivity)
    }

    /**
     * In the exit dialog st_ok keeps the app open and st_cancel closes it. Back is pressed twice
     * so that each button is tried on a fresh dialog.
     */
    @Test
    fun backOpensTheExitDialogWhoseNoClosesItAndYesClosesTheApp() {
        val host = AppHost()
        val main = host.home()
        main.onBackPressed()
        host.run(300)
        host.tap(host.dialogs().single().v(R.id.st_ok))
        assertTrue(host.dialogs().isEmpty())
        assertFalse(main.isFinishing)

        main.onBackPressed()
        host.run(300)
        host.tap(host.dialogs().single().v(R.id.st_cancel), 300)
        assertTrue(main.isDestroyed)
        assertTrue(host.activities.isEmpty())
    }

    /** Helpers for these tests and the settings and language ones. */
    companion object {
        /**
         * The !! makes a missing id fail at once with a NullPointerException. T comes from the
         * call site, so a wrong type shows up as a ClassCastException where the result is used.
         */
        fun <T : View> Activity.v(id: Int): T = findViewById<T>(id)!!
        fun <T : View> Dialog.v(id: Int): T = findViewById<T>(id)!!

        /** The texts of the shown views under [v], depth first. */
        fun texts(v: View): List<String> = when {
            // This check comes first, so a hidden view drops its whole subtree even when its
            // children are VISIBLE. For example, a GONE pager page adds nothing.
            v.visibility != View.VISIBLE -> emptyList()
            v is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
            v is TextView -> listOf(v.text.toString())
            else -> emptyList()
        }

        /** Draws the top screen frame by frame, as a device does and Robolectric doesn't, until [done]: drawn animations (the drawer's) move on. */
        private fun AppHost.drawUntil(done: () -> Boolean): Boolean {
            val decor = top!!.window.decorView
            // The bitmap is sized to the decor view, so the window must already be laid out. A
            // width or height of zero makes createBitmap throw.
            val canvas = Canvas(Bitmap.createBitmap(decor.width, decor.height, Bitmap.Config.ARGB_8888))
            // Each check draws one frame before testing done, for at most 3000 ms of host time.
            return runUntil(3000) { decor.draw(canvas); done() }
        }

        /**
         * Reads tab texts in index order. A tab without text yields the string "null", because
         * toString is called on a nullable value.
         */
        fun tabTitles(tabs: TabLayout) = (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() }
    }
}

/*
 * Drives Settings and the screens it opens: cache size and clearing, the language dialog, help,
 * feedback, and the privacy web page. open() reaches home, lets the caller prepare the home
 * activity, opens Settings through the drawer, optionally taps one row, and returns whatever
 * activity is on top. Page loading is played by calling the WebViewClient's callbacks through
 * Robolectric's shadow. The offline state is made by setting the shadow ConnectivityManager's
 * active network.
 */
package com.ralnevel.downloader.jobs

import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.ralnevel.downloader.AppHost
import com.ralnevel.downloader.R
import com.ralnevel.downloader.jobs.HomeJobsTest.Companion.tabTitles
import com.ralnevel.downloader.jobs.HomeJobsTest.Companion.texts
import com.ralnevel.downloader.jobs.HomeJobsTest.Companion.v
import com.ralnevel.downloader.activity.GiveActivity
import com.ralnevel.downloader.activity.PrivacyActivity
import com.ralnevel.downloader.activity.SettingsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkInfo
import org.robolectric.shadows.ShadowToast
import java.io.File

/** Settings, feedback, privacy. */
@RunWith(RobolectricTestRunner::class)
class SettingsJobsTest {
    private val host = AppHost()

    /** Home, then the drawer's Settings, then the Settings row [row] if given. */
    private fun open(row: Int? = null, before: (Activity) -> Unit = {}): Activity {
        val main = host.home()
        // before runs ahead of Settings opening, so files written there already exist when
        // Settings first measures the cache.
        before(main)
        host.tap(main.v(R.id.iv_menu))
        host.tap(main.v(R.id.ll_settings), 300)
        val settings = host.top as SettingsActivity
        // After the row is tapped and the host has run, the returned top activity is the screen
        // that row opened.
        if (row != null) host.tap(settings.v(row), 300)
        return host.top!!
    }

    @Test
    fun settingsShowsAndClearsTheCacheChoosesALanguageAndOpensTheOthers() {
        val s = open { File(it.cacheDir, "page.bin").writeBytes(ByteArray(3 * 1024)) }
        // The 3 * 1024 = 3072 bytes written before opening are shown as "3.0KB".
        assertEquals("3.0KB", s.v<TextView>(R.id.tv_clear_tip).text.toString())
        assertEquals("Version 1.1.6 (17)", s.v<TextView>(R.id.tv_version).text.toString())
        host.tap(s.v(R.id.cl_clear))
        assertEquals("0B", s.v<TextView>(R.id.tv_clear_tip).text.toString())
        // Clearing resets the tip to "0B" and leaves cacheDir with no files.
        assertTrue(s.cacheDir.listFiles()!!.isEmpty())
        assertEquals("Cache cleared", ShadowToast.getTextOfLatestToast())

        host.tap(s.v(R.id.cl_language), 300)
        val dialog = host.dialogs().single()
        val rows = dialog.v<RecyclerView>(R.id.recyclerview)
        // Reads the RecyclerView's children, so only laid-out rows can be reached; all six rows
        // are laid out here.
        fun row(i: Int) = rows.getChildAt(i).findViewById<RadioButton>(R.id.rb_item)!!
        assertEquals(listOf("English", "Chinese (Simplified)", "Chinese (Traditional)", "Spanish", "French", "Russian"),
            (0 until rows.childCount).map { row(it).text.toString() })
        assertTrue(row(0).isChecked)
        host.tap(row(3), 300)
        // Tapping the Spanish row checks that row alone and clears the first one.
        assertEquals(listOf(false, false, false, true, false, false), (0 until rows.childCount).map { row(it).isChecked })
        host.tap(dialog.v(R.id.st_ok))
        // The toast text "3" equals the index of the row chosen.
        assertEquals("3", ShadowToast.getTextOfLatestToast())
        assertTrue(host.dialogs().isEmpty())

        host.tap(s.v(R.id.cl_help), 300)
        assertEquals(2, host.dialogs().single().v<TabLayout>(R.id.tab_layout).tabCount)
        host.tap(host.dialogs().single().v(R.id.st_ok))
        host.tap(s.v(R.id.cl_give), 300)
        assertTrue(host.top is GiveActivity)
        host.tap(host.top!!.v(R.id.iv_return), 300)
        host.tap(s.v(R.id.cl_privacy), 300)
        assertTrue(host.top is PrivacyActivity)
        host.tap(host.top!!.v(R.id.iv_return), 300)
        // Each screen returns through iv_return, and === proves that the same Settings instance is
        // back on top.
        assertTrue(host.top === s)
    }

    @Test
    fun feedbackCopiesTheAddressAndSendsAnEmailToIt() {
        val g = open(R.id.cl_give) as GiveActivity
        val address = g.v<TextView>(R.id.st_url).text.toString()
        assertEquals("contact@mail.example", address)
        // The copy button puts the shown address on the clipboard as its first item.
        host.tap(g.v(R.id.iv_copy))
        val clipboard = g.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals(address, clipboard.primaryClip!!.getItemAt(0).text.toString())
        host.tap(g.v(R.id.st_give))
        val chooser = host.external.single()
        // st_give starts a chooser that wraps a SENDTO mailto intent, and that intent's
        // EXTRA_EMAIL holds only the shown address.
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val mail = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SENDTO to "mailto:", mail.action to mail.dataString)
        assertEquals(listOf(address), mail.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.toList())
    }

    /**
     * NetworkInfo and its state types are deprecated.
     */
    @Suppress("DEPRECATION")
    @Test
    fun privacyShowsLoadingThenThePageAndErrorOrNoNetworkStatesThatReload() {
        val p = open(R.id.cl_privacy) as PrivacyActivity
        val web = p.v<WebView>(R.id.web_view)
        val client = shadowOf(web).webViewClient
        // The URL that the activity loaded on start is kept and compared on each retry.
        val url = shadowOf(web).lastLoadedUrl
        assertEquals("https://blog.example/", url)
        val root = p.v<ViewGroup>(android.R.id.content)
        // Child 1 of the content root is the loading overlay. Once the page starts and finishes,
        // only one child is left.
        assertEquals(listOf("Loading…"), texts(root.getChildAt(1)))
        client.onPageStarted(web, url, null)
        client.onPageFinished(web, url)
        assertEquals(1, root.childCount)

        // Loading about:blank changes lastLoadedUrl, so the assertion proves that the retry view
        // reloaded the original URL.
        fun failThenRetry(retry: Int) {
            client.onReceivedError(web, WebViewClient.ERROR_HOST_LOOKUP, "net::ERR_NAME_NOT_RESOLVED", url)
            web.loadUrl("about:blank")
            host.tap(p.v(retry))
            assertEquals(url, shadowOf(web).lastLoadedUrl)
        }
        failThenRetry(R.id.error_retry_view)
        val connectivity = p.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // With a disconnected Wi-Fi network active, the next error shows the no-network view, and
        // error_retry_view is no longer in the tree.
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
            ConnectivityManager.TYPE_WIFI, 0, false, NetworkInfo.State.DISCONNECTED))
        failThenRetry(R.id.no_network_retry_view)
        assertNull(p.findViewById(R.id.error_retry_view))
    }
}

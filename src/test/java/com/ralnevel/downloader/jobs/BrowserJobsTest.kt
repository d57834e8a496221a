/*
 * Exercises the browser flows against a local HTTP server that serves two small pages and a video
 * file. Each test starts on the home screen with the browser tab selected; opening the browser
 * brings up MyWebViewActivity, where tests type addresses, replay page events through the
 * Robolectric web view shadow by hand, and check tabs, history, page states and downloads. The
 * server is built per test on a free port and stopped after it. The getters look up the browser
 * fragment, the top web activity, its current tab and that tab's WebView again on every use, so
 * they follow tab and activity changes.
 */
package com.ralnevel.downloader.jobs

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Environment
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evbenor.ui.dialog.AlertDialog
import com.makeramen.roundedimageview.RoundedDrawable
import com.ralnevel.downloader.AppHost
import com.ralnevel.downloader.R
import com.ralnevel.downloader.activity.DownActivity
import com.ralnevel.downloader.activity.MainActivity
import com.ralnevel.downloader.fragment.BrowserFragment
import com.ralnevel.downloader.room.AppDatabase
import com.ralnevel.downloader.room.HistoryInfo
import com.ralnevel.downloader.utils.DataUtils
import com.ralnevel.downloader.utils.JsonUtil
import com.ralnevel.downloader.webview.MyWebViewActivity
import com.ralnevel.downloader.webview.fragment.HistoryUrlFragment
import com.ralnevel.downloader.webview.fragment.MyWebViewFragment
import com.sun.net.httpserver.HttpServer
import linkservice.LinkService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.net.InetSocketAddress

/** The browser tab, the in-app browser, history, download from a page, page extras. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class BrowserJobsTest {
    private val host = AppHost()
    /**
     * Port 0 lets the system pick a free port, which is read back into base once the server has
     * started.
     */
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
    private lateinit var base: String
    private lateinit var main: MainActivity

    @Before
    fun start() {
        // Each context answers every request with status 200 and its fixed body, with the length
        // sent up front.
        fun serve(path: String, type: String, body: ByteArray) = server.createContext(path) { ex ->
            ex.responseHeaders.set("Content-Type", type)
            ex.sendResponseHeaders(200, body.size.toLong())
            ex.responseBody.use { it.write(body) }
        }
        // clip.html holds a video tag pointing at v.mp4, so a report for it leads to something to
        // download; text.html has no media at all.
        serve("/clip.html", "text/html", "<title>Clip</title><video src=\"/v.mp4\"></video>".toByteArray())
        serve("/text.html", "text/html", "<title>Text</title><p>only words</p>".toByteArray())
        serve("/v.mp4", "video/mp4", ByteArray(20_000))
        server.start()
        base = "http://127.0.0.1:${server.address.port}"
        main = host.home()
        // Selecting the second tab brings up the BrowserFragment that every test starts from.
        host.tap(main.mBinding.tabLayout.getTabAt(1)!!.view, 300)
    }

    @After
    fun stop() = server.stop(0)

    /**
     * single() fails the test if the browser fragment is missing or has been added twice.
     */
    private val browser get() = main.supportFragmentManager.fragments.filterIsInstance<BrowserFragment>().single()
    /**
     * Valid only while the browser activity is on top; the cast fails otherwise.
     */
    private val web get() = host.top as MyWebViewActivity
    /**
     * The tab now on show; reading it when no tab is open fails on the null check.
     */
    private val tab get() = web.currentFragment!!
    private val view: WebView get() = tab.mBinding.webView
    /**
     * Only the children attached to the list right now, in screen order; rows scrolled out of view
     * are not included.
     */
    private fun rows(list: RecyclerView) = (0 until list.childCount).map { list.getChildAt(it) }
    private fun text(row: View, id: Int) = row.findViewById<TextView>(id)!!.text.toString()
    private fun shown(v: View) = v.visibility == View.VISIBLE

    /** A loading, error, no-network or empty state covers the page. */
    private fun stateShown() = web.findViewById<ViewGroup>(android.R.id.content)!!.childCount > 1
    /**
     * Tapping the address field on the browser tab opens the web activity.
     */
    private fun openBrowser() = host.tap(browser.mBinding.stUrl, 300)

    /** Types into the address bar and presses the keyboard's search key. */
    private fun type(text: String) {
        web.mBinding.etLink.editText.setText(text)
        // The app decides from the text whether to load an address or search: a bare host gains
        // https, while words become a search query.
        web.mBinding.etLink.editText.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        host.run(200)
    }

    /** The page asked for plays its part in [view]: started, its icon and title, finished (or failed). */
    private fun page(title: String?, icon: Int? = null, error: Boolean = false, view: WebView = this.view) {
        // Robolectric records the requested URL but loads nothing, so the page's events are
        // replayed here by hand for that URL.
        val url = shadowOf(view).lastLoadedUrl
        // Adds the URL to the shadow's history so the tab has a page to step back through.
        shadowOf(view).pushEntryToHistory(url)
        shadowOf(view).webViewClient.onPageStarted(view, url, null)
        // An icon first: Robolectric's web view gives its address as its title, which the icon's event carries.
        icon?.let { shadowOf(view).webChromeClient.onReceivedIcon(view, Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).apply { eraseColor(it) }) }
        title?.let { shadowOf(view).webChromeClient.onReceivedTitle(view, it) }
        @Suppress("DEPRECATION")
        if (error) shadowOf(view).webViewClient.onReceivedError(view, -2, "net::ERR_FAILED", url)
        shadowOf(view).webViewClient.onPageFinished(view, url)
        host.run(100)
    }

    private fun report(content: String) {
        // The fragment registers this object as a JavaScript interface under that name; the test
        // calls it as page script would.
        val bridge = shadowOf(view).getJavascriptInterface("SendWebViewUrl") as MyWebViewFragment.SendWebViewUrl
        Thread { bridge.postMessage(content) }.apply { start(); join() } // pages call from their own thread
        // A longer run than after page events, so the report has been handled before the checks.
        host.run(1100)
    }

    @Test
    fun browserTabOpensTheHistoryPageASiteAndListsOpenTabsToContinueOrClose() {
        // Before any tab is open, the list shows the supported sites, one row each.
        assertEquals(DataUtils.supportedList.size, browser.mBinding.recyclerview.adapter!!.itemCount)
        openBrowser()
        // With nothing typed yet, the browser opens on the history page, kept as a fragment tagged
        // with its name.
        assertTrue(web.supportFragmentManager.findFragmentByTag(HistoryUrlFragment.name)!!.isVisible)
        type("$base/clip.html"); page("Clip")
        val opened = tab
        // The menu button returns to the home screen while the tab stays open in the browser
        // activity.
        host.tap(web.mBinding.ivMenu, 300)
        assertSame(main, host.top)
        // With a tab open, the header switches to the continue text and the list holds that tab.
        assertEquals(main.getString(R.string.browser_continue), browser.mBinding.tvSupported.text.toString())
        host.tap(rows(browser.mBinding.recyclerview).single(), 300)
        // Tapping the row brings back the same fragment instance rather than a new one.
        assertSame(opened, tab)
        host.tap(web.mBinding.ivMenu, 300)
        // Kept so that its fragments can still be checked after it leaves the top.
        val webActivity = host.activities.filterIsInstance<MyWebViewActivity>().single()
        host.tap(rows(browser.mBinding.recyclerview).single().findViewById(R.id.iv_delete)!!, 300)
        // Deleting the only tab leaves just the history fragment behind.
        assertEquals(listOf(HistoryUrlFragment.name), webActivity.supportFragmentManager.fragments.map { it.tag })
        assertEquals(main.getString(R.string.browser_supported), browser.mBinding.tvSupported.text.toString())
        // Row 3 of the supported list opens that site's URL in a new tab.
        host.tap(rows(browser.mBinding.recyclerview)[3], 300)
        assertEquals(DataUtils.supportedList[3].url, shadowOf(view).lastLoadedUrl)
        host.tap(web.mBinding.ivMenu, 300)
        assertEquals(1, rows(browser.mBinding.recyclerview).size) // the new tab, not the closed one's list
        webActivity.finish(); host.run(300) // the system ends the browser behind the home screen
        openBrowser(); type("$base/text.html")
        val newWeb = web
        host.tap(web.mBinding.ivMenu, 300)
        host.tap(rows(browser.mBinding.recyclerview).single().findViewById(R.id.iv_delete)!!, 300)
        // A freshly started browser activity must also drop its tab on delete, not only the first
        // one.
        assertEquals(listOf(HistoryUrlFragment.name), newWeb.supportFragmentManager.fragments.map { it.tag })
    }

    @Test
    fun aSiteAlreadyOpenInATabIsShownAgainNotOpenedTwice() {
        // Opening site 3 from the home list and then typing another address makes two tabs.
        host.tap(rows(browser.mBinding.recyclerview)[3], 300)
        val site = tab
        type("$base/text.html")
        host.tap(web.mBinding.ivMenu, 300); openBrowser() // the history page's grid: no history yet
        val history = web.supportFragmentManager.findFragmentByTag(HistoryUrlFragment.name) as HistoryUrlFragment
        host.tap(rows(history.mBinding.recyclerview)[3], 300)
        // Tapping the same supported site on the history page switches to its existing tab.
        assertSame(site, tab)
        // History plus the two tabs: no third tab was added.
        assertEquals(3, web.supportFragmentManager.fragments.size)
    }

    @Test
    fun browserOpensTabsSearchesMovesReloadsShowsStatesAndClosesOnBack() {
        openBrowser()
        // A bare host gets https put in front of it.
        type("example.com/a")
        val first = tab
        assertEquals("https://example.com/a", shadowOf(view).lastLoadedUrl)
        // Until the page finishes, the loading state covers it.
        assertTrue(stateShown())
        page("A")
        assertFalse(stateShown())
        // Once loaded, the address bar shows the page title rather than the URL.
        assertEquals("A", web.mBinding.etLink.text)
        type("two words")
        // Each typed address opens a new tab, and the earlier tab stays.
        assertNotSame(first, tab)
        // Words with a space become a search query, with the space percent-encoded.
        assertEquals("https://www.google.com/search?q=two%20words", shadowOf(view).lastLoadedUrl)
        page("Search")
        // loadUrl on the view itself keeps the same tab, unlike typing.
        view.loadUrl("$base/text.html"); page("Text")
        host.tap(web.mBinding.ivPrevious); host.tap(web.mBinding.ivNext); host.tap(web.mBinding.ivRefresh)
        // The shadow counts each call, so one tap on each button shows exactly one call each.
        assertEquals(listOf(1, 1, 1), shadowOf(view).run { listOf(goBackInvocations, goForwardInvocations, reloadInvocations) })
        page("Text", error = true)
        web.findViewById<View>(R.id.error_retry_view)!!.performClick()
        assertEquals("$base/text.html", shadowOf(view).lastLoadedUrl) // loaded again
        // Retry reloads the same URL and removes the error view, with the loading state covering
        // the page again.
        assertTrue(stateShown() && web.findViewById<View>(R.id.error_retry_view) == null)
        // With no active network, the next failure shows the no-network state instead of the plain
        // error.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).setActiveNetworkInfo(null)
        page(null, error = true)
        assertTrue(web.findViewById<View>(R.id.no_network_retry_view) != null)

        // The list button opens the downloads screen, and back then returns to the browser.
        assertTrue(host.tap(web.mBinding.ivList, 300) is DownActivity)
        @Suppress("DEPRECATION") host.top!!.onBackPressed(); host.run(100)
        val webActivity = web
        host.tap(web.mBinding.ivMenu, 300)
        assertSame(main, host.top)
        // Held to check that this tab survives when back closes the first one.
        val second = webActivity.currentFragment!!
        host.tap(rows(browser.mBinding.recyclerview).last(), 300) // the oldest tab
        assertSame(first, tab)
        view.loadUrl("$base/text.html"); page("Text")
        // The key goes to onKeyDown, where the web activity handles going back.
        fun back() = webActivity.onKeyDown(KeyEvent.KEYCODE_BACK, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)).also { host.run(300) }
        back()
        assertSame(webActivity, host.top) // a page back
        back()
        // With no page left to go back to, back closes the tab and returns home, leaving the
        // history page and the other tab.
        assertSame(main, host.top)
        assertEquals(listOf(HistoryUrlFragment.name, second.tag), webActivity.supportFragmentManager.fragments.map { it.tag })
    }

    @Test
    fun historyRecordsTitlesAndIconsPerHostListsNewestFirstOpensAndDeletes() {
        openBrowser()
        // The DAO is read directly to check what the app stored.
        val dao = AppDatabase.getInstance(web).historyInfoDao()
        type("$base/clip.html"); page("Clip", Color.RED)
        val clipTab = view
        type("$base/text.html"); page("Text", Color.GREEN)
        // Icons are saved per host as a PNG named after it in the documents folder; both local
        // pages share one host and so one file.
        val icon = DataUtils.getLocaleSaveFile(web, "127.0.0.1.png", Environment.DIRECTORY_DOCUMENTS)!!
        // The second page's green icon did not replace it.
        assertEquals(Color.RED, BitmapFactory.decodeFile(icon.path).getPixel(0, 0)) // once per host
        page("Clip again", view = clipTab) // a tab out of sight records nothing
        // Records come back from the DAO in load order.
        assertEquals(listOf("Clip", "Text"), dao.findAll().map { it.title })
        type("$base/clip.html"); page("Clip again")
        // Loading clip.html again updates its record rather than adding a third, so records are
        // kept per URL.
        assertEquals(2, dao.findAll().size)

        host.tap(web.mBinding.ivMenu, 300); openBrowser()
        val history = web.supportFragmentManager.findFragmentByTag(HistoryUrlFragment.name) as HistoryUrlFragment
        val list = history.mBinding.recyclerview
        // Newest first: the updated clip record moved above Text.
        assertEquals(listOf("Clip again", "Text"), rows(list).map { text(it, R.id.tv_title) })
        assertEquals("$base/clip.html", text(rows(list)[0], R.id.tv_content))
        // A row bound again to a site without an icon shows the plain one, not the last site's.
        fun <H : RecyclerView.ViewHolder> assertIconNotKept(adapter: RecyclerView.Adapter<H>) {
            val holder = adapter.createViewHolder(list, 0)
            fun icon() = (holder.itemView.findViewById<ImageView>(R.id.iv_image)!!.drawable as RoundedDrawable).sourceBitmap.getPixel(0, 0)
            adapter.bindViewHolder(holder, 0)
            // The first row shows the saved red icon once it has loaded, which is why this waits.
            assertTrue(host.runUntil { icon() == Color.RED })
            adapter.bindViewHolder(holder, 1); host.run(300)
            // Rebinding to a row whose host has no saved icon must replace the red one.
            assertNotEquals(Color.RED, icon())
        }
        // The second item is made by hand for a host with no saved icon.
        assertIconNotKept(HistoryUrlFragment.HistoryListAdapter(web, mutableListOf(dao.findAll()[0], HistoryInfo().apply { url = "https://example.org/" })))
        host.tap(rows(list)[1], 300)
        // Tapping a history row opens its URL.
        assertEquals("$base/text.html", shadowOf(view).lastLoadedUrl)

        host.tap(web.mBinding.ivMenu, 300); openBrowser()
        // Each deletion moves the next row up, so tapping row 0 twice empties the history.
        repeat(2) { host.tap(rows(list)[0].findViewById(R.id.iv_delete)!!, 300) }
        assertEquals(0, dao.findAll().size)
        assertTrue(shown(history.mBinding.tvSupported))
        // With no history left, the page falls back to the supported-sites list.
        assertEquals(DataUtils.supportedList.size, list.adapter!!.itemCount)
        type("example.org") // the open tabs' list too
        // The oldest tab belongs to the host with the red icon, and the newest to a host without
        // one.
        assertIconNotKept(BrowserFragment.BrowserContinueAdapter(web, listOf(web.supportFragmentManager.fragments.filterIsInstance<MyWebViewFragment>().first(), tab)))
    }

    @Test
    fun pageReportShowsTheBadgeWhichOpensTheDownloadDialogAndDownloads() {
        openBrowser()
        type("$base/clip.html"); page("Clip")
        // Once the page finishes, the tab evaluates the app's detection script.
        assertEquals(DataUtils.webViewJs, shadowOf(view).lastEvaluatedJavascript)
        shadowOf(view).lastEvaluatedJavascriptCallback.onReceiveValue("null") // then the evaluateJs list
        // The last script of the parsed list is the last one evaluated.
        assertEquals(JsonUtil.parseArrList(DataUtils.evaluateJs, String::class.java).last(), shadowOf(view).lastEvaluatedJavascript)
        host.tap(tab.mBinding.ivDown)
        // Before any report, the download button only gives a notice dialog, which its OK button
        // closes.
        host.tap((host.dialogs().single() as AlertDialog).getView(R.id.st_ok)!!)
        assertTrue(host.dialogs().isEmpty())
        report("$base/clip.html")
        // A report swaps the plain button for the badge.
        assertTrue(shown(tab.mBinding.loDown) && !shown(tab.mBinding.ivDown))
        // Started for this block only, and closed by use even if a check fails.
        LinkService.start().use {
            host.tap(tab.mBinding.loDown)
            // The download dialog is the one with a progress view; earlier dialogs may still be in
            // the list.
            assertTrue(host.runUntil { host.dialogs().any { (it as? AlertDialog)?.getView<View>(R.id.cp_down) != null } })
            val dialog = host.dialogs().last() as AlertDialog
            assertEquals("Clip", dialog.getView<TextView>(R.id.tv_title)!!.text.toString())
            host.tap(dialog.getView(R.id.iv_down)!!)
            // Done once its open button shows; the longer limit covers the real download from the
            // local server.
            assertTrue(host.runUntil(30_000) { shown(dialog.getView(R.id.st_open)!!) })
            val saved = AppDatabase.getInstance(web).downloadInfoDao().findAll().single()
            // The record keeps the page URL and the URL from the page's video tag.
            assertEquals(listOf("$base/clip.html", "$base/v.mp4"), listOf(saved.downUrl, saved.video!!.url))
        }
    }

    @Test
    fun aNewPageDropsTheReportAndAFailedPageOrAnUnresolvedReportOffersNoDownload() {
        openBrowser()
        type("$base/text.html"); page("Text")
        report("$base/text.html")
        page("Text", error = true)
        // A failed load hides both download controls.
        assertFalse(shown(tab.mBinding.loDown) || shown(tab.mBinding.ivDown))
        page("Text") // the report went with the old page
        assertTrue(shown(tab.mBinding.ivDown) && !shown(tab.mBinding.loDown))
        host.tap(tab.mBinding.ivDown)
        // Without a report, the button offers only the notice dialog.
        assertTrue((host.dialogs().single() as AlertDialog).getView<View>(R.id.st_ok) != null)
        host.dialogs().single().dismiss()
        report("$base/text.html")
        LinkService.start().use {
            host.tap(tab.mBinding.loDown)
            // text.html has no media, so even with a report the tap ends in the notice dialog
            // rather than the download one.
            assertTrue(host.runUntil { host.dialogs().any { (it as? AlertDialog)?.getView<View>(R.id.st_ok) != null } })
        }
    }

    @Test
    fun telLinksDialAndTheFileInputGetsThePickedFileOrNothing() {
        openBrowser()
        type("$base/text.html"); page("Text")
        val client = shadowOf(view).webViewClient
        assertTrue(client.shouldOverrideUrlLoading(view, "tel:5550100"))
        // tel links are taken over by the app, while http links load in the view.
        assertFalse(client.shouldOverrideUrlLoading(view, "$base/clip.html"))
        host.run()
        // The dial intent is started outside the app, with the number as its data.
        assertEquals(Intent.ACTION_DIAL to Uri.parse("tel:5550100"), host.external.single().run { action to data })

        // Each chooser callback adds its answer here, null when none was given.
        val got = ArrayList<List<Uri>?>()
        val params = object : WebChromeClient.FileChooserParams() {
            override fun getMode() = MODE_OPEN
            override fun getAcceptTypes() = arrayOf("", "video/*")
            override fun isCaptureEnabled() = false
            override fun getTitle() = null
            override fun getFilenameHint() = null
            override fun createIntent() = Intent()
        }
        // Opens the file input and returns the picker intent that the activity started for a
        // result.
        fun choose(): Intent {
            shadowOf(view).webChromeClient.onShowFileChooser(view, { got.add(it?.toList()) }, params)
            host.run()
            return shadowOf(web).nextStartedActivityForResult.intent
        }
        choose()
        val chooser = choose() // a second file input answers the first with nothing
        @Suppress("DEPRECATION")
        assertEquals("video/*", chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.type)
        shadowOf(web).receiveResult(chooser, Activity.RESULT_OK, Intent().setData(Uri.parse("content://files/7")))
        shadowOf(web).receiveResult(choose(), Activity.RESULT_CANCELED, null)
        // The answers in order: null when the second input replaced the first, then the picked
        // file, then null on cancel.
        assertEquals(listOf(null, listOf(Uri.parse("content://files/7")), null), got)
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true) // no payment app here
        // A payment-scheme link with no app to handle it is still taken over rather than loaded.
        assertTrue(client.shouldOverrideUrlLoading(view, "weixin://wap/pay?prepayid=1"))
    }
}

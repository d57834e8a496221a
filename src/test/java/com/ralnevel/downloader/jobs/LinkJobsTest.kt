/*
 * Drives the Link tab against a local DownloadSite. It covers pasting, the clipboard offer on
 * resume, resolving links to tips or a download dialog, and downloads that write files and a Room
 * record. Each test calls home() first, which fills main and link. resolve() then types a link,
 * taps Download and waits for either the download dialog or a tip, and returns the dialog or null.
 * Network work is wrapped in LinkService.start().use so the service closes at the end of the
 * block. stop() closes the site after every test.
 */
package com.ralnevel.downloader.jobs

import android.app.Dialog
import android.content.ClipData
import android.content.ClipboardManager
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evbenor.basiclibrary.utils.bus.RxBus
import com.ralnevel.downloader.AppHost
import com.ralnevel.downloader.R
import com.ralnevel.downloader.activity.DownInfoActivity
import com.ralnevel.downloader.activity.MainActivity
import com.ralnevel.downloader.bean.BusProgressBean
import com.ralnevel.downloader.bean.VideoInfoBean
import com.ralnevel.downloader.fragment.LinkFragment
import com.ralnevel.downloader.jobs.DownloadSite.Companion.dialogWith
import com.ralnevel.downloader.jobs.DownloadSite.Companion.tapIn
import com.ralnevel.downloader.jobs.DownloadSite.Companion.tip
import com.ralnevel.downloader.room.AppDatabase
import com.ralnevel.downloader.room.DownInfo
import com.ralnevel.downloader.utils.DialogUtils
import com.ralnevel.downloader.utils.JsonUtil
import linkservice.LinkService
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File

/** Paste and the clipboard offer, resolving a link, downloading it. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LinkJobsTest {
    /**
     * JUnit creates a new instance for each test, so every test gets its own site and host.
     */
    private val site = DownloadSite()
    private val host = AppHost()
    /**
     * This is a getter that reads host.top on each use, so it needs a top activity at that moment.
     */
    private val dao get() = AppDatabase.getInstance(host.top!!).downloadInfoDao()
    /**
     * Reading main or link before home() throws UninitializedPropertyAccessException.
     */
    private lateinit var main: MainActivity
    private lateinit var link: LinkFragment

    @After
    fun stop() = site.close()

    private fun home() {
        main = host.home()
        // first() throws NoSuchElementException if no LinkFragment is attached to the home screen.
        link = main.supportFragmentManager.fragments.filterIsInstance<LinkFragment>().first()
    }

    /** Types the text in the link field and taps Download; the download dialog, if one opens. */
    private fun resolve(text: String): Dialog? {
        link.mBinding.etLink.editText.setText(text)
        host.tap(link.mBinding.stDown)
        // The wait ends on whichever appears first, the download dialog or a tip. Its result is
        // not asserted, so a timeout shows up only as a null return.
        host.runUntil { host.dialogWith(R.id.iv_down) != null || host.tip() != null }
        return host.dialogWith(R.id.iv_down)
    }

    /**
     * Returns null for a view that is not shown, including one under a hidden parent, so
     * assertNull on it means hidden rather than empty.
     */
    private fun Dialog.text(id: Int) = findViewById<TextView>(id)!!.let { if (it.isShown) it.text.toString() else null }

    /**
     * Every adapter position must already have a laid-out view holder. Otherwise
     * findViewHolderForAdapterPosition gives null and the !! fails.
     */
    private fun Dialog.rows() = findViewById<RecyclerView>(R.id.recyclerview)!!.let { rv ->
        (0 until rv.adapter!!.itemCount).map { rv.findViewHolderForAdapterPosition(it)!!.itemView }
    }

    private fun View.at(id: Int): View = findViewById(id)!!
    private fun Dialog.at(id: Int): View = findViewById(id)!!

    /**
     * Dismisses every open dialog, so the next resolve cannot find a dialog left from the previous
     * one.
     */
    private fun closeDialogs() = host.dialogs().forEach { it.dismiss() }

    @Test
    fun pasteFillsTheFieldAndALinkOnTheClipboardIsOfferedOnResume() {
        home()
        val clipboard = main.getSystemService(ClipboardManager::class.java)!!
        clipboard.setPrimaryClip(ClipData.newPlainText("", site.url("/a.png")))
        host.tap(link.mBinding.stPaste)
        assertEquals(site.url("/a.png"), link.mBinding.etLink.text)
        // Pasting moves the link into the field and also empties the clipboard.
        assertFalse(clipboard.hasPrimaryClip())

        // Opens the list and backs out, so the home screen resumes. That resume is when the
        // clipboard is examined.
        fun leaveAndReturn() {
            host.tap(main.mBinding.ivList, 300)
            host.top!!.onBackPressed()
            host.run(300)
        }
        clipboard.setPrimaryClip(ClipData.newPlainText("", "no link here"))
        leaveAndReturn()
        // Clipboard text without a link brings no tip.
        assertNull(host.tip())
        clipboard.setPrimaryClip(ClipData.newPlainText("", site.url("/clip.mp4")))
        leaveAndReturn()
        assertEquals(main.getString(R.string.tip_clip), host.tip())
        // Accepting the clipboard tip resolves the link straight into a download dialog, and the
        // clipboard is empty afterwards.
        host.tapIn(R.id.st_ok)
        assertTrue(host.runUntil { host.dialogWith(R.id.iv_down) != null })
        assertTrue(host.dialogWith(R.id.iv_down)!!.text(R.id.tv_title)!!.startsWith("VID_"))
        assertFalse(clipboard.hasPrimaryClip())
    }

    @Test
    fun resolveShowsATipForWhatItCannotDownload() {
        home()
        LinkService.start().use {
            mapOf(
                "" to R.string.tip_empty, "just words" to R.string.tip_empty, "https://m.youtube.com/watch?v=1" to R.string.tip_http,
                site.url("/none.html") to R.string.down_err_find, site.url("/gone.html") to R.string.down_err_find
            ).forEach { (text, tip) ->
                assertNull(text, resolve(text))
                // The input text is the assertion message, so a failure names which input gave the
                // wrong tip or an unexpected dialog.
                assertEquals(text, main.getString(tip), host.tip())
                closeDialogs()
            }
        }
    }

    @Test
    fun resolveFillsTheDownloadDialogFromTheLinkOrItsPage() {
        home()
        LinkService.start().use {
            resolve(site.url("/a.png"))!!.run {
                // A picture link gives the Pictures title and a count of 1. A video link hides
                // tv_content, and a page holding two pictures gives a count of 2.
                assertEquals(listOf("Pictures", "Pictures: 1"), listOf(text(R.id.tv_title), text(R.id.tv_content)))
            }
            closeDialogs()
            resolve(site.url("/clip.mp4"))!!.run { assertNull(text(R.id.tv_content)) }
            closeDialogs()
            resolve(site.url("/p.html"))!!.run { assertEquals("Pictures: 2", text(R.id.tv_content)) }
            closeDialogs()
            val page = resolve(site.url("/v.html"))!!
            assertEquals(listOf("Clip", "1:05"), listOf(page.text(R.id.tv_title), page.text(R.id.tv_content)))
            // The rows list the page's qualities in the order 720p, then 360p.
            assertEquals(listOf("720p", "360p"), page.rows().map { (it.at(R.id.tv_title) as TextView).text.toString() })
            // The cover counts as loaded once the ImageView's drawable reports the cover image's
            // width of 160.
            assertTrue(host.runUntil { (page.at(R.id.iv_image) as ImageView).drawable.intrinsicWidth == 160 }) // the cover
        }
        closeDialogs()
        // Qualities without a single video: the main Download takes the first quality.
        val got = ArrayList<DownInfo>()
        // This JSON holds one format and no single video. The callback passed to showDialogDown
        // collects the resulting DownInfo in got.
        val bean = JsonUtil.parseObject("""{"retCode":200,"succ":true,"data":{"formats":[{"video":"${site.url("/clip-360.mp4")}","quality":360}]}}""", VideoInfoBean::class.java)
        host.tap(DialogUtils.showDialogDown(main, bean, site.url("/v.html"), true, { got.add(it) })!!.at(R.id.iv_down))
        assertEquals(site.url("/clip-360.mp4"), got.single().video!!.url)
    }

    @Test
    fun downloadPassesTheAdGateThenSavesEveryPictureAndOpensTheDetails() {
        home()
        val progress = ArrayList<Int>()
        // Only bus events with a non-empty downTag are recorded, so the last entry is the latest
        // real progress.
        RxBus.getInstance().register<BusProgressBean>("DownProgress").observeForever { if (it.downTag.isNotEmpty()) progress.add(it.progress) }
        LinkService.start().use {
            val dialog = resolve(site.url("/p.html"))!!
            // This is the same 16.5-second point at which the ad test still sees the loading
            // dialog.
            host.tap(dialog.at(R.id.iv_down), 16_500)
            assertTrue(dao.findAll().isEmpty()) // still waiting for the ad
            // st_open appears once the download ends. By then there is one record with progress
            // 100, the page URL and both pictures in page order.
            assertTrue(host.runUntil { dialog.at(R.id.st_open).isShown })
            val record = dao.findAll().single()
            assertEquals(100, record.progress)
            assertEquals(site.url("/p.html"), record.downUrl)
            assertEquals(listOf("/a.png", "/b.png").map { site.url(it) }, record.images!!.map { it.url })
            record.images!!.forEach {
                assertTrue(it.fileUrl.startsWith(main.getExternalFilesDir(null)!!.path))
                // Cutting the site's base URL off a picture URL gives the served path. For
                // example, site.url("/a.png") leaves "/a.png", which keys site.files.
                assertArrayEquals(site.files[it.url.substringAfterLast(site.url(""))], File(it.fileUrl).readBytes())
            }
            assertEquals(100, progress.last())
            host.tap(dialog.at(R.id.st_open), 300)
            // st_open opens the details screen with the record's downTag passed as the "downTag"
            // extra.
            assertEquals(record.downTag, (host.top as DownInfoActivity).intent.getStringExtra("downTag"))
        }
    }

    @Test
    fun aFormatRowDownloadsItsOwnQualityAndAFailedDownloadOffersDownloadAgain() {
        home()
        LinkService.start().use {
            val page = resolve(site.url("/v.html"))!!
            // Row 1 is the 360p format. Only that row gains st_open, while row 0 and the main
            // button stay ready to download.
            host.tap(page.rows()[1].at(R.id.iv_down), 17_000)
            assertTrue(host.runUntil { page.rows()[1].at(R.id.st_open).isShown })
            assertTrue(page.rows()[0].at(R.id.iv_down).isShown)
            assertTrue(page.at(R.id.iv_down).isShown)
            val format = dao.findAll().single()
            assertEquals(360, format.quality)
            assertArrayEquals(site.files["/clip-360.mp4"], File(format.video!!.fileUrl).readBytes())

            // The main Download then fetches the single video. first() is taken as that newest
            // record, and its cover file may finish after the video does.
            host.tap(page.at(R.id.iv_down), 17_000)
            assertTrue(host.runUntil { page.at(R.id.st_open).isShown })
            val video = dao.findAll().first()
            assertArrayEquals(site.files["/clip.mp4"], File(video.video!!.fileUrl).readBytes())
            assertTrue(host.runUntil { File(video.cover!!.fileUrl).length() == site.files["/cover.png"]!!.size.toLong() })
            closeDialogs()

            val broken = resolve(site.url("/broken.html"))!!
            host.tap(broken.at(R.id.iv_down), 17_000)
            // For the broken page, iv_down becomes visible again and st_open stays hidden, and the
            // saved record keeps progress 0.
            assertTrue(host.runUntil { broken.at(R.id.iv_down).isShown })
            assertFalse(broken.at(R.id.st_open).isShown)
            assertEquals(0, dao.findAll().first().progress)
        }
    }
}

/*
 * Checks the downloads list, the details screen and both previews against records put straight
 * into the app's database, each pointing at files written where the app saves downloads. The bytes
 * come from DownloadSite, whose server also serves the one real redownload. Tests reach each
 * screen from the home screen through AppHost taps. The helpers build a record of two pictures or
 * of one video with a cover, and find rows and views, failing at once when one is missing.
 */
package com.ralnevel.downloader.jobs

import android.content.ClipboardManager
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evbenor.basiclibrary.utils.bus.RxBus
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.ralnevel.downloader.AppHost
import com.ralnevel.downloader.R
import com.ralnevel.downloader.activity.DownActivity
import com.ralnevel.downloader.activity.DownInfoActivity
import com.ralnevel.downloader.activity.PreviewImageActivity
import com.ralnevel.downloader.activity.PreviewVideoActivity
import com.ralnevel.downloader.bean.BusProgressBean
import com.ralnevel.downloader.bean.DownInfoBean
import com.ralnevel.downloader.jobs.DownloadSite.Companion.tapIn
import com.ralnevel.downloader.jobs.DownloadSite.Companion.tip
import com.ralnevel.downloader.room.AppDatabase
import com.ralnevel.downloader.room.DownInfo
import com.ralnevel.downloader.utils.DataUtils
import com.ralnevel.downloader.utils.GoActivityUtil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowVideoView
import java.io.File

/** The downloads list, the details, the picture and video previews, on records saved with their files. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DownloadsJobsTest {
    /**
     * JUnit builds a new instance for each test, so each test gets its own server, closed in stop.
     */
    private val site = DownloadSite()
    private val host = AppHost()
    private val app = RuntimeEnvironment.getApplication()
    private val dao = AppDatabase.getInstance(app).downloadInfoDao()

    @After
    fun stop() = site.close()

    /** A file saved where the app saves them (1 picture, 2 video). */
    private fun saved(url: String, kind: Int, bytes: ByteArray = site.files[url.substringAfterLast('/').let { "/$it" }]!!) =
        DownInfoBean(url, DataUtils.getUrlDownNameFileString(app, kind).also { File(it).writeBytes(bytes) }, 100)

    private fun pictures() = DownInfo().apply {
        // downTag is the key by which the details screen is opened.
        downTag = "IMG_1"; downUrl = "https://www.instagram.com/p/1"; text = "Two pictures"; progress = 100
        images = listOf(saved(site.url("/a.png"), 1), saved(site.url("/b.png"), 1))
    }.also { dao.insert(it) }

    /**
     * A progress below 100 makes the record count as unfinished; old replaces the saved video
     * bytes, so a redownload can be seen in the file.
     */
    private fun video(tag: String = "VID_1", progress: Int = 100, old: ByteArray? = null) = DownInfo().apply {
        downTag = tag; downUrl = "https://vimeo.com/1"; text = "Clip"; quality = 720; this.progress = progress
        cover = saved(site.url("/cover.png"), 1)
        video = saved(site.url("/clip.mp4"), 2, old ?: site.files["/clip.mp4"]!!)
    }.also { dao.insert(it) }

    private fun openList(): DownActivity {
        host.tap(host.home().mBinding.ivList, 300)
        return host.top as DownActivity
    }

    /**
     * Only rows laid out now have a holder; the null check fails otherwise.
     */
    private fun DownActivity.row(i: Int): View = mBinding.recyclerview.findViewHolderForAdapterPosition(i)!!.itemView

    private fun View.at(id: Int): View = findViewById(id)!!

    private fun openDetails(): DownInfoActivity {
        host.tap(openList().row(0), 300)
        return host.top as DownInfoActivity
    }

    /**
     * Compared with the source picture's pixel width to tell which picture has loaded.
     */
    private fun ImageView.width() = drawable.intrinsicWidth

    @Test
    fun listShowsTheRecordsAndDeletesTheSelectedOnes() {
        // The rows come out in reverse order of insertion, so the running VID_2 is row 0 and the
        // pictures are row 2.
        pictures(); video(); video("VID_2", 30)
        val list = openList()
        fun tip(i: Int) = (list.row(i).at(R.id.tv_tip) as TextView).text.toString()
        // Null when the progress view is hidden, as it is for finished records.
        fun progress(i: Int) = (list.row(i).at(R.id.cp_down) as CircularProgressIndicator).let { if (it.isShown) it.progress else null }
        assertEquals(listOf(30, null, null), (0..2).map { progress(it) })
        assertEquals(listOf("720p", "Pictures: 2"), listOf(tip(1), tip(2)))
        // Row 2 shows the first picture, 320 pixels wide, once it has loaded.
        assertTrue(host.runUntil { (list.row(2).at(R.id.iv_image) as ImageView).width() == 320 })
        // A progress event for VID_2 on the bus updates its row.
        RxBus.getInstance().register<BusProgressBean>("DownProgress").setData(BusProgressBean("VID_2", 55))
        host.run(100)
        assertEquals(55, progress(0))

        host.tap(list.row(0))
        // Tapping an unfinished row gives the in-progress tip instead of opening the details.
        assertEquals(app.getString(R.string.tip_progress), host.tip())
        host.tapIn(R.id.st_ok)
        host.tap(list.row(1), 300)
        assertEquals("VID_1", (host.top as DownInfoActivity).intent.getStringExtra("downTag"))
        host.top!!.finish()
        host.run(300)

        // A long press enters selection mode, which shows the delete button.
        list.row(1).performLongClick()
        host.run(100)
        assertTrue(list.mBinding.ivDelete.isShown)
        host.tap(list.mBinding.ivAll)
        assertEquals(3, list.adapter.checked.size)
        host.tap(list.mBinding.ivDelete)
        assertEquals(app.getString(R.string.tip_delete), host.tip())
        host.tapIn(R.id.st_ok, 300)
        assertEquals(0, list.adapter.dataSize)
        assertTrue(dao.findAll().isEmpty())
        // With all rows gone, the empty state shows.
        assertTrue(list.findViewById<View>(R.id.empty_retry_view)!!.isShown)
    }

    @Test
    fun aRowsEditDialogDownloadsAgainCopiesSharesAndDeletes() {
        // The clip's file starts with other bytes so that the redownload can be seen in it.
        val clip = video(old = "old".toByteArray()); video("VID_2", 30)
        val list = openList()
        fun edit(i: Int): String {
            host.tap(list.row(i).at(R.id.iv_more))
            return (host.dialogs().last().findViewById<TextView>(R.id.tv_down)!!).text.toString()
        }
        // The running record's dialog offers to continue, and the finished one's offers to
        // download again.
        assertEquals(app.getString(R.string.edit_continue), edit(0))
        host.tapIn(R.id.ll_delete)
        // Deleting a running record is refused with the same tip.
        assertEquals(app.getString(R.string.tip_progress), host.tip())
        host.tapIn(R.id.st_ok)

        assertEquals(app.getString(R.string.edit_again), edit(1))
        host.tapIn(R.id.ll_copy)
        // Copy puts the video's source URL on the clipboard, not the page URL.
        assertEquals(site.url("/clip.mp4"), app.getSystemService(ClipboardManager::class.java)!!.primaryClip!!.getItemAt(0).text)
        edit(1)
        host.tapIn(R.id.ll_share)
        // Share goes out as a chooser wrapping a text intent that carries that URL.
        assertEquals(site.url("/clip.mp4"), host.external.last().getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT))
        edit(1)
        // Downloading again fetches clip.mp4 from the site and overwrites the saved file.
        host.tapIn(R.id.ll_down, 17_000)
        assertTrue(host.runUntil { runCatching { File(clip.video!!.fileUrl).readBytes() }.getOrNull().contentEquals(site.files["/clip.mp4"]) })
        assertTrue(host.runUntil { !list.row(1).at(R.id.cp_down).isShown })

        edit(1)
        host.tapIn(R.id.ll_delete)
        host.tapIn(R.id.st_ok, 300)
        assertEquals(listOf("VID_2"), list.adapter.data.map { it.downTag })
        // Only the finished record was deleted, from both the list and the database.
        assertEquals(listOf("VID_2"), dao.findAll().map { it.downTag })
    }

    @Test
    fun detailsCopySharesTheSavedFileAndDeletes() {
        val record = pictures()
        val details = openDetails()
        assertEquals("Two pictures", details.mBinding.tvTitle.text)
        assertEquals(2, details.mBinding.viewPager.adapter!!.itemCount)
        // The copy and share buttons act on the page in view, here the second picture.
        details.mBinding.viewPager.currentItem = 1
        host.tap(details.mBinding.ivCopy)
        assertEquals(site.url("/b.png"), app.getSystemService(ClipboardManager::class.java)!!.primaryClip!!.getItemAt(0).text)
        host.tap(details.mBinding.ivShare)
        val shared = host.external.last().getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        val file = File(record.images!![1].fileUrl)
        // The file is shared as a content URI from the app's provider under external files.
        assertEquals(Uri.parse("content://com.ralnevel.downloader.provider/external_files/Pictures/${file.name}"), shared)
        // Sharing leaves the saved file in place.
        assertTrue(file.exists())

        host.tap(details.mBinding.ivDelete)
        host.tapIn(R.id.st_ok, 300)
        val list = host.top as DownActivity
        assertEquals(0, list.adapter.dataSize)
        assertTrue(dao.findAll().isEmpty())

        // the record is gone: the details show the error state, and its retry closes them
        GoActivityUtil.gotoActivity(list, DownInfoActivity::class.java, Bundle().apply { putString("downTag", "IMG_1") })
        host.run(300)
        val retry = host.top!!.findViewById<View>(R.id.error_retry_view)!!
        assertTrue(retry.isShown)
        host.tap(retry, 300)
        assertTrue(host.top is DownActivity)
    }

    @Test
    fun picturePreviewShowsTheSavedPictureAndATapClosesIt() {
        pictures()
        val details = openDetails()
        // The pager's pages live in the RecyclerView that is its first child.
        val pager = details.mBinding.viewPager.getChildAt(0) as RecyclerView
        host.tap(pager.findViewHolderForAdapterPosition(0)!!.itemView, 300)
        val preview = host.top as PreviewImageActivity
        // The preview loads the first picture, 320 pixels wide.
        assertTrue(host.runUntil { (preview.mBinding.photoView.drawable as? BitmapDrawable)?.bitmap?.width == 320 })
        host.tap(preview.mBinding.photoView, 300)
        assertTrue(host.top is DownInfoActivity)
    }

    @Test
    fun videoPreviewPlaysTheSavedFileAndSwitchesOrientation() {
        val record = video()
        val details = openDetails()
        // A video record shows its cover and play button instead of the picture pager.
        assertFalse(details.mBinding.viewPager.isShown)
        assertTrue(host.runUntil { details.mBinding.ivImage.width() == 160 }) // the saved cover
        host.tap(details.mBinding.ivPlay, 300)
        val preview = host.top as PreviewVideoActivity
        val player = shadowOf(preview.mBinding.videoView)
        assertEquals(record.video!!.fileUrl, player.videoPath)
        // The player is given the saved file's path and is started.
        assertEquals(ShadowVideoView.START, player.currentVideoState)
        host.tap(preview.mBinding.ivFull)
        // Each tap of the full-screen button flips between landscape and portrait.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, preview.requestedOrientation)
        host.tap(preview.mBinding.ivFull)
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, preview.requestedOrientation)
    }
}

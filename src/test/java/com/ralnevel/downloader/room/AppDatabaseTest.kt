/*
 * Checks AppDatabase's two DAOs against an in-memory Room database. Download rows are found by
 * downTag with their image list or video intact. History rows are found by URL and updated.
 * allowMainThreadQueries lets the test call the DAOs directly on its own thread, and the database
 * is closed at the end.
 */
package com.ralnevel.downloader.room

import androidx.room.Room
import com.ralnevel.downloader.bean.DownInfoBean
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AppDatabaseTest {

    @Test
    fun findsDownloadsByTagAndPagesByUrl() {
        val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase::class.java)
            .allowMainThreadQueries().build()
        val downs = db.downloadInfoDao()
        downs.insert(DownInfo().apply {
            downTag = "IMG_1"
            images = listOf(DownInfoBean("https://a.example/1.jpg", "/p/1.jpg"), DownInfoBean("https://a.example/2.jpg", "/p/2.jpg"))
        })
        downs.insert(DownInfo().apply { downTag = "VID_2"; video = DownInfoBean("https://a.example/v.mp4", "/m/v.mp4") })
        // Image lists come back in insertion order with their file paths, and a tag never inserted
        // gives null.
        assertEquals(listOf("/p/1.jpg", "/p/2.jpg"), downs.findByDownTag("IMG_1")!!.images!!.map { it.fileUrl })
        assertEquals("/m/v.mp4", downs.findByDownTag("VID_2")!!.video!!.fileUrl)
        assertNull(downs.findByDownTag("VID_3"))
        // A new download of a saved tag (another format) takes the place of its row.
        downs.update(DownInfo().apply { downTag = "VID_2"; quality = 720; video = DownInfoBean("https://a.example/v720.mp4", "/m/w.mp4") })
        assertEquals(720, downs.findByDownTag("VID_2")!!.quality)
        // A count of 2 shows that update changed the existing row instead of adding a third.
        assertEquals(2, downs.findAll().size)

        val pages = db.historyInfoDao()
        pages.insert(HistoryInfo().apply { title = "A"; url = "https://a.example/"; time = 1 })
        pages.insert(HistoryInfo().apply { title = "B"; url = "https://b.example/"; time = 2 })
        val page = pages.findByUrl("https://b.example/")!!
        // The fetched row is changed and passed back, so update matches the stored row and time
        // reads back as 3.
        page.time = 3
        pages.update(page)
        assertEquals(3L, pages.findByUrl("https://b.example/")!!.time)
        assertNull(pages.findByUrl("https://c.example/"))
        db.close()
    }
}

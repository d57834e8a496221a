package linkservice

import com.google.gson.Gson
import com.ralnevel.downloader.bean.VideoInfoBean
import com.sun.net.httpserver.HttpServer
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import java.net.InetAddress
import java.net.InetSocketAddress
import java.security.MessageDigest

/** The link-parsing stand-in, reached at the app's address through the run's hosts file and trust store. */
class LinkServiceTest {
    private val pages = mapOf(
        "/v/clip.html" to """<html><head><title>ignored</title><meta property="og:title" content="A &amp; B clip">
            <meta property="og:video" content="/media/clip.mp4"><meta property="og:image" content="cover.png">
            <meta property="og:video:duration" content="65"></head><body><video poster="p.png">
            <source src="clip-720.mp4" type="video/mp4" size="720"><source src="clip-360.mp4" type="video/mp4" size="360">
            </video></body></html>""",
        "/p/pics.html" to "<html><title>Pics</title><body><img src=\"a.jpg\"><img src='/b.png'></body></html>",
        "/empty.html" to "<html><title>Nothing</title><p>text only</p></html>"
    )
    private lateinit var service: AutoCloseable
    private lateinit var site: HttpServer
    private lateinit var base: String

    @Before
    fun start() {
        service = LinkService.start()
        site = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0).apply {
            createContext("/") { ex ->
                val page = pages[ex.requestURI.path]?.toByteArray()
                ex.responseHeaders.set("Content-Type", "text/html; charset=utf-8")
                ex.sendResponseHeaders(if (page == null) 404 else 200, page?.size?.toLong() ?: -1)
                page?.let { ex.responseBody.write(it) }
                ex.close()
            }
            start()
        }
        base = "http://localhost:${site.address.port}"
    }

    @After
    fun stop() {
        service.close()
        site.stop(0)
    }

    private fun post(link: String, secret: String = "YOUR_SIGN_SECRET"): VideoInfoBean {
        val ts = System.currentTimeMillis().toString()
        val sign = MessageDigest.getInstance("MD5").digest((link + ts + secret).toByteArray()).joinToString("") { "%02x".format(it) }
        val form = FormBody.Builder().add("link", link).add("timestamp", ts).add("sign", sign).add("client", "YOUR_CLIENT_ID").build()
        OkHttpClient().newCall(Request.Builder().url("https://service.iiilab.com/video/download").post(form).build()).execute()
            .use { return Gson().fromJson(it.body!!.string(), VideoInfoBean::class.java) }
    }

    @Test
    fun videoPage() {
        val bean = post("$base/v/clip.html")
        assertTrue(bean.succ)
        assertEquals(200, bean.retCode)
        with(bean.data) {
            assertEquals("A & B clip", text)
            assertEquals("$base/media/clip.mp4", video)
            assertEquals("$base/v/cover.png", cover)
            assertEquals("1:05", duration)
            assertEquals(listOf("$base/v/clip-720.mp4" to 720, "$base/v/clip-360.mp4" to 360), formats!!.map { it.video to it.quality })
            assertNull(imgs)
        }
    }

    @Test
    fun picturePage() {
        val bean = post("$base/p/pics.html")
        assertTrue(bean.succ)
        assertEquals("Pics", bean.data.text)
        assertEquals(listOf("$base/p/a.jpg", "$base/b.png"), bean.data.imgs)
        assertNull(bean.data.video)
    }

    @Test
    fun failures() {
        for (bean in listOf(post("$base/v/clip.html", "wrong"), post("$base/empty.html"), post("$base/missing.html"))) {
            assertFalse(bean.succ)
            assertTrue(bean.retCode != 200)
            assertNull(bean.data.video)
            assertNull(bean.data.imgs)
        }
    }
}

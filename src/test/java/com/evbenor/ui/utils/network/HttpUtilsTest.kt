/*
 * Runs HttpUtils against a local HttpServer with three endpoints: one echoes the method and the
 * decoded form body, one streams a fixed payload in chunks, and one answers 404. Each check starts
 * a request, pumps the main looper until callbacks arrive, and then checks the results. It also
 * checks that every callback ran on the main thread. The cases cover a form post, a file download
 * with progress, and failure on both kinds of request.
 */
package com.evbenor.ui.utils.network

import android.os.Looper
import com.evbenor.ui.utils.network.callback.DownloadCallback
import com.evbenor.ui.utils.network.callback.EngineCallBack
import com.sun.net.httpserver.HttpServer
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.nio.file.Files

@RunWith(RobolectricTestRunner::class)
class HttpUtilsTest {
    private lateinit var server: HttpServer
    private lateinit var base: String
    /**
     * The bytes follow a repeating pattern rather than being uniform, so the downloaded file is
     * checked byte for byte against what was sent.
     */
    private val payload = ByteArray(300_000) { (it % 251).toByte() }
    private val context get() = RuntimeEnvironment.getApplication()

    /** Every callback notes whether it ran on the main thread. */
    private val events = mutableListOf<String>()
    /**
     * Counts callbacks that ran on any other thread; every check expects zero.
     */
    private var offMain = 0

    private fun note(event: String) {
        if (Looper.myLooper() != Looper.getMainLooper()) offMain++
        events.add(event)
    }

    private fun idleUntil(done: () -> Boolean) {
        // The limit is ten seconds of wall time, and the failure message lists the events seen so
        // far.
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "no callback: $events" }
            // Requests run on a real background thread, so a short sleep gives them time to post
            // before the looper runs what they posted.
            Thread.sleep(5)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    @Before
    fun start() {
        // Port 0 lets the system pick a free port, which is read back into base.
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/echo") { ex ->
            val body = ex.requestBody.readBytes().toString(Charsets.UTF_8)
            val answer = "${ex.requestMethod} ${URLDecoder.decode(body, "UTF-8")}".toByteArray()
            ex.sendResponseHeaders(200, answer.size.toLong())
            ex.responseBody.use { it.write(answer) }
        }
        server.createContext("/file") { ex ->
            ex.sendResponseHeaders(200, payload.size.toLong())
            // The body is sent in 50,000-byte chunks, each flushed, so it arrives in parts and
            // several progress values are reported.
            ex.responseBody.use { out -> payload.asList().chunked(50_000).forEach { out.write(it.toByteArray()); out.flush() } }
        }
        server.createContext("/missing") { ex ->
            ex.sendResponseHeaders(404, -1)
            ex.close()
        }
        server.start()
        base = "http://127.0.0.1:${server.address.port}"
    }

    @After
    fun stop() = server.stop(0)

    private fun engine() = object : EngineCallBack {
        override fun onError(e: Exception?) = note("error")
        override fun onSuccess(result: String?) = note("success:$result")
    }

    private fun download() = object : DownloadCallback {
        override fun onFailure(e: Exception?) = note("failure")
        override fun onSucceed(file: File?) = note("succeed:${file?.name}")
        override fun onProgress(progress: Int) = note("$progress")
    }

    @Test
    fun postSendsTheParamsAsAForm() {
        HttpUtils.with(context).url("$base/echo").addParams("link", "https://a.example/v?id=1")
            .addParams("timestamp", "42").post().execture(engine())
        idleUntil { events.isNotEmpty() }
        // The body arrives as a form in the order the params were added, and the server decodes it
        // back to the raw text.
        assertEquals(listOf("success:POST link=https://a.example/v?id=1&timestamp=42"), events)
        assertEquals(0, offMain)
    }

    @Test
    fun downloadWritesTheFileWithRisingPercent() {
        val file = File(Files.createTempDirectory("dl").toFile(), "sub/video.mp4")
        HttpUtils.with(context).url("$base/file").downloadSingle().file(file).exectureDownload(download())
        idleUntil { events.lastOrNull()?.startsWith("succeed") == true || "failure" in events }
        // Every event before the last one is a progress percentage.
        val percents = events.dropLast(1).map { it.toInt() }
        assertEquals("succeed:video.mp4", events.last())
        assertEquals(100, percents.last())
        // The list equals its own sorted, distinct copy only if each percentage is higher than the
        // one before.
        assertEquals(percents.sorted().distinct(), percents)
        assertArrayEquals(payload, file.readBytes())
        assertEquals(0, offMain)
    }

    @Test
    fun failuresReachTheCallbacks() {
        val file = File(Files.createTempDirectory("dl").toFile(), "gone.jpg")
        HttpUtils.with(context).url("$base/missing").addParams("a", "b").post().execture(engine())
        HttpUtils.with(context).url("$base/missing").downloadSingle().file(file).exectureDownload(download())
        idleUntil { events.size == 2 }
        assertEquals(setOf("error", "failure"), events.toSet())
        // A failed download leaves no file at the target path.
        assertFalse(file.exists())
        assertEquals(0, offMain)
    }
}

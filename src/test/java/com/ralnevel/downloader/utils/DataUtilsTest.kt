/*
 * Checks DataUtils.checkUrlIsDown against a local HTTP server from the JDK. The server answers
 * three paths with different Content-Type headers and a four-byte body. Binding port 0 lets the
 * system choose a free port. finally stops the server even when the assertion fails. A picture
 * maps to 1, a video to 2 and a page to 0.
 */
package com.ralnevel.downloader.utils

import android.os.Looper
import com.sun.net.httpserver.HttpServer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.net.InetSocketAddress

@RunWith(RobolectricTestRunner::class)
class DataUtilsTest {

    @Test
    fun checkUrlIsDownTellsPictureVideoAndPageFromWhatTheLinkServes() {
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        mapOf("/a.png" to "image/png", "/a.mp4" to "video/mp4", "/page" to "text/html; charset=utf-8")
            .forEach { (path, type) ->
                server.createContext(path) { exchange ->
                    exchange.responseHeaders.add("Content-Type", type)
                    // The length 4 given here must match the four bytes written, or the exchange
                    // fails.
                    exchange.sendResponseHeaders(200, 4)
                    exchange.responseBody.use { it.write(ByteArray(4)) }
                }
            }
        server.start()
        try {
            val base = "http://127.0.0.1:${server.address.port}"
            assertEquals(listOf(1, 2, 0), listOf("/a.png", "/a.mp4", "/page").map { kindOf(base + it) })
        } finally {
            server.stop(0)
        }
    }

    /** The answer of checkUrlIsDown, which arrives on the (paused) main looper. */
    private fun kindOf(link: String): Int? {
        var kind: Int? = null
        DataUtils.checkUrlIsDown(link) { kind = it }
        // Polls for up to 10 seconds. Each round sleeps so the request can progress, then idles
        // the paused main looper to run the posted answer. null is returned if time runs out.
        val end = System.currentTimeMillis() + 10_000
        while (kind == null && System.currentTimeMillis() < end) {
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
        return kind
    }
}

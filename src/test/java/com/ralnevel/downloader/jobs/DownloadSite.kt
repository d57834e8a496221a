/*
 * Serves fixed files and pages from a local HTTP server on a free port, started as soon as the
 * object is built and stopped by close. The pictures are made at construction as solid-colour PNGs
 * of known sizes, so tests can tell them apart by width, and the videos are byte patterns compared
 * whole after a download. Every path goes through one handler that looks in files, then in pages,
 * and answers 404 for anything else. The companion's AppHost extensions find dialogs by a view
 * they show.
 */
package com.ralnevel.downloader.jobs

import android.app.Dialog
import android.graphics.Bitmap
import android.graphics.Color
import android.view.View
import android.widget.TextView
import com.ralnevel.downloader.AppHost
import com.ralnevel.downloader.R
import com.sun.net.httpserver.HttpServer
import java.io.ByteArrayOutputStream
import java.net.InetSocketAddress

/** The web on this machine for the download tests: two pictures, a cover, videos and pages that hold them. */
class DownloadSite : AutoCloseable {
    /**
     * Keyed by path; tests read these bytes back to compare against saved files.
     */
    val files = mapOf(
        "/a.png" to png(320, 240, Color.BLUE), "/b.png" to png(240, 320, Color.RED), "/cover.png" to png(160, 90, Color.GREEN),
        "/clip.mp4" to ByteArray(150_000) { it.toByte() }, "/clip-360.mp4" to ByteArray(90_000) { (it / 7).toByte() }
    )
    /**
     * v.html gives a title, cover, duration and two video sources of different sizes; broken.html
     * points at a video the server answers with 404.
     */
    private val pages = mapOf(
        "/v.html" to """<title>x</title><meta property="og:title" content="Clip"><meta property="og:image" content="/cover.png">
            <meta property="og:video:duration" content="65"><video><source src="/clip.mp4" size="720"><source src="/clip-360.mp4" size="360"></video>""",
        "/p.html" to "<title>Two pictures</title><img src=\"/a.png\"><img src=\"/b.png\">",
        "/none.html" to "<title>Nothing</title><p>text</p>",
        "/broken.html" to "<title>Broken</title><meta property=\"og:video\" content=\"/missing.mp4\">"
    )
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/") { ex ->
            val path = ex.requestURI.path
            val body = files[path] ?: pages[path]?.toByteArray()
            // Unknown paths are sent as HTML along with the 404.
            ex.responseHeaders.set("Content-Type", if (body == null || path in pages) "text/html" else if (path.endsWith(".png")) "image/png" else "video/mp4")
            // A length of -1 tells HttpServer there is no body, which is used for the 404.
            ex.sendResponseHeaders(if (body == null) 404 else 200, body?.size?.toLong() ?: -1)
            body?.let { ex.responseBody.write(it) }
            // Closing the exchange ends the response, including when no body was written.
            ex.close()
        }
        start()
    }

    fun url(path: String) = "http://127.0.0.1:${server.address.port}$path"

    override fun close() = server.stop(0)

    /**
     * The quality of 100 does not matter for PNG, which is lossless.
     */
    private fun png(w: Int, h: Int, color: Int) = ByteArrayOutputStream().also {
        Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }.compress(Bitmap.CompressFormat.PNG, 100, it)
    }.toByteArray()

    companion object {
        /** The showing dialog that holds a view with this id. */
        fun AppHost.dialogWith(id: Int): Dialog? = dialogs().lastOrNull { it.findViewById<View>(id)?.isShown == true }

        /** The text of the tip dialog now showing. */
        fun AppHost.tip(): String? = dialogWith(R.id.tv_content)?.findViewById<TextView>(R.id.tv_content)?.text?.toString()

        /** Taps the view of this id in the dialog that shows it. */
        fun AppHost.tapIn(id: Int, ms: Long = 100) = tap(dialogWith(id)!!.findViewById(id)!!, ms)
    }
}

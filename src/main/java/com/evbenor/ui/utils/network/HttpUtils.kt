/*
 * with() hands out a fresh builder whose setters only fill fields. execture or exectureDownload
 * then queue the work on a cached pool of daemon threads, using one lazily made OkHttpClient; both
 * are shared by every instance. Each outcome and each progress step is posted to the main looper,
 * so callbacks run later and never inside the calling method.
 */
package com.evbenor.ui.utils.network

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.evbenor.ui.utils.network.callback.DownloadCallback
import com.evbenor.ui.utils.network.callback.EngineCallBack
import okhttp3.FormBody
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.File
import java.io.IOException
import java.util.concurrent.Executors

/**
 * A request built step by step: url, params, then post() for a form POST (a GET with the params in
 * the query otherwise), run by execture(); or a download of the url into file(), run by
 * exectureDownload(). The work runs off the main thread; every callback comes on the main thread.
 */
class HttpUtils private constructor() {
    /**
     * Left empty, building the request throws, and the exception reaches onError or onFailure.
     */
    private var url = ""
    private val params = LinkedHashMap<String, String>()
    private var post = false
    private var file: File? = null

    fun url(url: String) = apply { this.url = url }

    fun addParams(key: String, value: String) = apply { params[key] = value }

    fun post() = apply { post = true }

    /** A download over one connection (the only kind there is here). */
    fun downloadSingle() = this

    fun file(file: File) = apply { this.file = file }

    fun execture(callBack: EngineCallBack) {
        // url, params and post are read when the worker runs, not when this method is called.
        executor.execute {
            try {
                // Example: params a=1 then b=2 are sent as the form body a=1&b=2 for POST, or
                // added to the url's query as a=1&b=2 for GET.
                val request = if (post) {
                    val body = FormBody.Builder().apply { params.forEach { (k, v) -> add(k, v) } }.build()
                    Request.Builder().url(url).post(body).build()
                } else {
                    val query = url.toHttpUrl().newBuilder().apply { params.forEach { (k, v) -> addQueryParameter(k, v) } }
                    Request.Builder().url(query.build()).build()
                }
                // Non-2xx statuses become an IOException so they reach onError; use closes the
                // response after the body is read whole into a string.
                val result = client.newCall(request).execute().use {
                    if (!it.isSuccessful) throw IOException("HTTP ${it.code} $url")
                    it.body?.string()
                }
                main { callBack.onSuccess(result) }
            } catch (e: Exception) {
                main { callBack.onError(e) }
            }
        }
    }

    fun exectureDownload(callBack: DownloadCallback) {
        // Captured now, so a later file() call cannot retarget this download.
        val target = file
        executor.execute {
            try {
                requireNotNull(target) { "no file to download $url into" }
                client.newCall(Request.Builder().url(url).build()).execute().use { response ->
                    if (!response.isSuccessful) throw IOException("HTTP ${response.code} $url")
                    val body = response.body!!
                    val length = body.contentLength()
                    target.parentFile?.mkdirs()
                    var written = 0L
                    var percent = -1
                    body.byteStream().use { input ->
                        target.outputStream().use { output ->
                            val buffer = ByteArray(8192)
                            while (true) {
                                val read = input.read(buffer)
                                if (read < 0) break
                                output.write(buffer, 0, read)
                                written += read
                                // The arithmetic is done in Long, so it cannot overflow. Example:
                                // with length 20000 and 8192-byte reads, the values are 40, 81,
                                // then 100. Only changes are posted, so values can be skipped.
                                // With an unknown length (-1), now stays -1 and onProgress never
                                // fires.
                                val now = if (length > 0) (written * 100 / length).toInt() else percent
                                if (now != percent) {
                                    percent = now
                                    main { callBack.onProgress(now) }
                                }
                            }
                        }
                    }
                }
                main { callBack.onSucceed(target) }
            } catch (e: Exception) {
                // Any failure, even one before writing starts, deletes target, so no truncated
                // file stays behind.
                target?.delete()
                main { callBack.onFailure(e) }
            }
        }
    }

    companion object {
        private val client by lazy { OkHttpClient() }
        private val executor = Executors.newCachedThreadPool { Thread(it, "HttpUtils").apply { isDaemon = true } }

        private fun main(block: () -> Unit) {
            Handler(Looper.getMainLooper()).post(block)
        }

        /**
         * Returns a new, empty builder each time; the context is not read.
         */
        @Suppress("UNUSED_PARAMETER")
        fun with(context: Context) = HttpUtils()
    }
}

// Stand-in for the link-parsing web service the app posts to (https://service.iiilab.com/video/download), which
// can't be reached here. A plain HTTPS server on 127.0.0.1:443 that checks the signed form (link, timestamp, sign,
// client), fetches the posted page and answers, in the shape of the app's VideoInfoBean, with what the page holds:
// title, video, cover, duration, qualities (formats) or pictures; or a failure (succ false, data {}).
// The app's address stays: a setting of the run points the host at this machine (-Djdk.net.hosts.file=stubs/linkservice/hosts,
// -Djavax.net.ssl.trustStore=stubs/linkservice/service.p12 -Djavax.net.ssl.trustStorePassword=linkservice).
// By hand: run `main` (LinkServiceKt) from the project folder.
package linkservice

import com.google.gson.Gson
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpsConfigurator
import com.sun.net.httpserver.HttpsServer
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.security.KeyStore
import java.security.MessageDigest
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.SSLContext

object LinkService {
    // The values the app signs with (DownloadUtils.getVideoDownInfo).
    private const val SECRET = "YOUR_SIGN_SECRET"
    private const val CLIENT = "YOUR_CLIENT_ID"
    const val PASSWORD = "linkservice"

    private val http = OkHttpClient.Builder().callTimeout(20, TimeUnit.SECONDS).build()

    /** Starts the service on 127.0.0.1:[port] with the key in [keyStore]; close() stops it. */
    @JvmStatic
    @JvmOverloads
    fun start(keyStore: File = File("stubs/linkservice/service.p12"), port: Int = 443): AutoCloseable {
        val ks = KeyStore.getInstance("PKCS12").apply { keyStore.inputStream().use { load(it, PASSWORD.toCharArray()) } }
        val kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm()).apply { init(ks, PASSWORD.toCharArray()) }
        val ssl = SSLContext.getInstance("TLS").apply { init(kmf.keyManagers, null, null) }
        val server = HttpsServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
        val pool = Executors.newCachedThreadPool()
        server.httpsConfigurator = HttpsConfigurator(ssl)
        server.executor = pool
        server.createContext("/video/download") { ex -> try { handle(ex) } finally { ex.close() } }
        server.start()
        return AutoCloseable { server.stop(0); pool.shutdownNow() }
    }

    private fun handle(ex: HttpExchange) {
        if (ex.requestURI.path != "/video/download" || ex.requestMethod != "POST") {
            ex.sendResponseHeaders(404, -1)
            return
        }
        val form = readForm(ex.requestBody.readBytes().toString(Charsets.UTF_8))
        val link = form["link"] ?: ""
        val answer = when {
            form["client"] != CLIENT -> failure(401, "unknown client")
            link.isEmpty() || form["sign"] != md5(link + form["timestamp"] + SECRET) -> failure(403, "sign error")
            else -> try {
                parse(link)
            } catch (e: Exception) {
                failure(500, "page not read: ${e.message}")
            }
        }
        val body = Gson().toJson(answer).toByteArray()
        ex.responseHeaders.set("Content-Type", "application/json; charset=utf-8")
        ex.sendResponseHeaders(200, body.size.toLong())
        ex.responseBody.write(body)
    }

    // The url-encoded form fields.
    private fun readForm(body: String): Map<String, String> =
        body.split('&').filter { '=' in it }.associate {
            URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('='), "UTF-8")
        }

    private fun md5(text: String) =
        MessageDigest.getInstance("MD5").digest(text.toByteArray()).joinToString("") { "%02x".format(it) }

    private fun failure(code: Int, desc: String) =
        mapOf("succ" to false, "retCode" to code, "retDesc" to desc, "data" to emptyMap<String, Any>())

    // Reads the page at the link and gathers what it holds to save.
    private fun parse(link: String): Map<String, Any> {
        http.newCall(Request.Builder().url(link).build()).execute().use { rsp ->
            if (!rsp.isSuccessful) return failure(404, "page answered ${rsp.code}")
            val pageUrl = rsp.request.url
            val type = rsp.body?.contentType()?.let { "${it.type}/${it.subtype}" } ?: ""
            // The link itself is a video or a picture.
            if (type.startsWith("video/")) return success(mapOf("video" to link, "type" to "video"))
            if (type.startsWith("image/")) return success(mapOf("imgs" to listOf(link), "type" to "image"))
            val html = rsp.body?.string() ?: ""
            fun abs(u: String?) = u?.let { pageUrl.resolve(unescape(it.trim()))?.toString() }

            val metas = tags(html, "meta")
            fun meta(vararg names: String) = names.firstNotNullOfOrNull { n ->
                metas.firstOrNull { (it["property"] ?: it["name"] ?: it["itemprop"]).equals(n, true) }?.get("content")
            }?.takeIf { it.isNotBlank() }
            val ogImages = metas.filter { (it["property"] ?: it["name"]).equals("og:image", true) }.mapNotNull { abs(it["content"]) }

            val title = meta("og:title") ?: Regex("<title[^>]*>(.*?)</title>", setOf(RegexOption.IGNORE_CASE, RegexOption.DOT_MATCHES_ALL))
                .find(html)?.groupValues?.get(1)?.trim()?.takeIf { it.isNotEmpty() }
            val videoTag = tags(html, "video").firstOrNull()
            // The <source> qualities inside the first <video>.
            val videoBlock = Regex("<video\\b.*?</video>", setOf(RegexOption.IGNORE_CASE, RegexOption.DOT_MATCHES_ALL)).find(html)?.value ?: ""
            val sources = tags(videoBlock, "source").filter { it["src"] != null }
            val video = abs(meta("og:video", "og:video:url", "og:video:secure_url") ?: videoTag?.get("src") ?: sources.firstOrNull()?.get("src"))

            val data = LinkedHashMap<String, Any>()
            title?.let { data["text"] = unescape(it) }
            if (video != null) {
                data["video"] = video
                (ogImages.firstOrNull() ?: abs(videoTag?.get("poster")))?.let { data["cover"] = it }
                duration(meta("og:video:duration", "video:duration", "duration"))?.let { data["duration"] = it }
                sources.mapNotNull { s -> abs(s["src"])?.let { format(s, it) } }.takeIf { it.size > 1 }?.let { data["formats"] = it }
                data["type"] = "video"
            } else {
                val imgs = (ogImages + tags(html, "img").mapNotNull { abs(it["src"]) }).filter { it.startsWith("http") }.distinct()
                if (imgs.isEmpty()) return failure(404, "nothing to save on the page")
                data["imgs"] = imgs
                data["cover"] = imgs.first()
                data["type"] = "image"
            }
            return success(data)
        }
    }

    private fun success(data: Map<String, Any>) = mapOf("succ" to true, "retCode" to 200, "retDesc" to "ok", "data" to data)

    // One quality of the video: <source src type size|res|label>.
    private fun format(source: Map<String, String>, url: String): Map<String, Any> {
        val label = source["label"] ?: source["title"] ?: source["data-quality"]
        val quality = (source["size"] ?: source["res"] ?: label)?.let { Regex("\\d+").find(it)?.value?.toIntOrNull() }
        val ext = source["type"]?.substringAfter('/')?.substringBefore(';') ?: url.substringBefore('?').substringAfterLast('.', "")
        return listOfNotNull(
            "video" to url, "vext" to ext,
            quality?.let { "quality" to it }, (label ?: quality?.let { "${it}p" })?.let { "qualityNote" to it }
        ).toMap()
    }

    // Seconds ("65") or ISO 8601 ("PT1M5S") as m:ss or h:mm:ss.
    private fun duration(text: String?): String? {
        val t = text?.trim() ?: return null
        val seconds = t.toDoubleOrNull()?.toLong() ?: Regex("PT(?:(\\d+)H)?(?:(\\d+)M)?(?:(\\d+)(?:\\.\\d+)?S)?", RegexOption.IGNORE_CASE)
            .matchEntire(t)?.groupValues?.let { g -> (1..3).map { g[it].toLongOrNull() ?: 0 }.let { it[0] * 3600 + it[1] * 60 + it[2] } }
        if (seconds == null || seconds <= 0) return null
        val (h, m, s) = Triple(seconds / 3600, seconds / 60 % 60, seconds % 60)
        return if (h > 0) "%d:%02d:%02d".format(h, m, s) else "%d:%02d".format(m, s)
    }

    // The attributes of every <name ...> tag, names lower-cased.
    private fun tags(html: String, name: String): List<Map<String, String>> =
        Regex("<$name\\b([^>]*)>", RegexOption.IGNORE_CASE).findAll(html).map { tag ->
            Regex("([\\w:-]+)\\s*=\\s*(?:\"([^\"]*)\"|'([^']*)'|([^\\s\"'>]+))").findAll(tag.groupValues[1])
                .associate { a -> a.groupValues[1].lowercase() to (a.groupValues.drop(2).firstOrNull { it.isNotEmpty() } ?: "") }
        }.toList()

    private fun unescape(s: String) = s.replace(Regex("&(#x?[0-9a-fA-F]+|amp|lt|gt|quot|apos|#39);")) {
        when (val e = it.groupValues[1]) {
            "amp" -> "&"; "lt" -> "<"; "gt" -> ">"; "quot" -> "\""; "apos" -> "'"
            else -> (if (e.startsWith("#x", true)) e.drop(2).toInt(16) else e.drop(1).toInt()).let { c -> String(Character.toChars(c)) }
        }
    }
}

/** Starts the stand-in by hand (from the project folder, as root for port 443) until the process is ended. */
fun main() {
    LinkService.start()
    println("link service on https://127.0.0.1:443/video/download (service.iiilab.com)")
}

/*
 * Loads run on a small pool. The view's tag records the path last asked for, and a finished bitmap
 * is set only if the tag still holds that path. Any failure, an unsuccessful response or an
 * undecodable file leaves the placeholder showing.
 */
package com.evbenor.ui.imageLoader

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.MediaMetadataRetriever
import android.os.Handler
import android.os.Looper
import android.widget.ImageView
import com.evbenor.ui.R
import com.evbenor.ui.image.config.PictureFileMimeType
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.File
import java.util.concurrent.Executors

/**
 * Shows a local picture (or a video's first frame) or an http(s) picture in an ImageView. The
 * placeholder shows until the picture is decoded off the main thread, and stays if it can't be.
 */
class ImageLoader private constructor() {
    /**
     * Three daemon threads, so at most three loads run at once and queued work never keeps the
     * process alive.
     */
    private val executor = Executors.newFixedThreadPool(3) { Thread(it, "ImageLoader").apply { isDaemon = true } }
    private val client = OkHttpClient()

    fun displayImage(context: Context, path: String?, imageView: ImageView, placeholder: Int) {
        // Shown at once, so a recycled view never keeps showing an old picture while the new one
        // loads.
        imageView.setImageResource(placeholder)
        // a recycled view may be asked for another picture before this one arrives
        imageView.setTag(R.id.image, path)
        // A null or empty path stays on the placeholder, and nothing is queued.
        if (path.isNullOrEmpty()) return
        // The screen width caps the decoded size. The coercion keeps the divisor in decode above
        // 0.
        val maxSide = context.resources.displayMetrics.widthPixels.coerceAtLeast(1)
        executor.execute {
            val bitmap = try {
                if (PictureFileMimeType.isHttp(path)) {
                    val bytes = client.newCall(Request.Builder().url(path).build()).execute()
                        .use { if (it.isSuccessful) it.body!!.bytes() else null }
                    // The response body is read fully into memory and then decoded from those
                    // bytes.
                    bytes?.let { b -> decode(maxSide) { o -> BitmapFactory.decodeByteArray(b, 0, b.size, o) } }
                } else {
                    // A file that BitmapFactory cannot read as a picture gives null, and the file
                    // is then tried as a video.
                    decode(maxSide) { o -> File(path).inputStream().use { BitmapFactory.decodeStream(it, null, o) } }
                        ?: videoFrame(path)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
            if (bitmap != null) Handler(Looper.getMainLooper()).post {
                // Compares with the path this load was started for. A newer request on the same
                // view changes the tag, and then this result is dropped.
                if (imageView.getTag(R.id.image) == path) imageView.setImageBitmap(bitmap)
            }
        }
    }

    /** Reads the size first, then decodes at most about maxSide pixels on the longer side. */
    private fun decode(maxSide: Int, read: (BitmapFactory.Options) -> Bitmap?): Bitmap? {
        // The first pass only fills outWidth and outHeight without allocating pixels.
        val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        read(options)
        // A non-positive width means the data is not a picture BitmapFactory can read.
        if (options.outWidth <= 0) return null
        // Example: 4000x3000 with maxSide 1080 gives 4000 / 1080 = 3. A picture smaller than
        // maxSide gives 0, raised to 1, which means full size.
        options.inSampleSize = (maxOf(options.outWidth, options.outHeight) / maxSide).coerceAtLeast(1)
        options.inJustDecodeBounds = false
        return read(options)
    }

    /**
     * The frame comes from the retriever's default time. setDataSource throws for a path it cannot
     * open, and displayImage catches that.
     */
    private fun videoFrame(path: String): Bitmap? {
        val retriever = MediaMetadataRetriever()
        return try {
            retriever.setDataSource(path)
            retriever.frameAtTime
        } finally {
            // Released whether or not reading the frame succeeded.
            retriever.release()
        }
    }

    companion object {
        /**
         * One loader and one pool for the process.
         */
        private val sInstance = ImageLoader()

        fun getInstance(): ImageLoader? = sInstance
    }
}

/*
 * Resolves a shared link into downloadable media, then runs the download flow with an optional
 * interstitial ad in front of it. checkVideoDownInfoInter validates the link and getVideoDownInfo
 * turns it into a VideoInfoBean, using a remote parsing service or treating the link as a direct
 * image or video. checkDownAd shows or waits for an ad and then calls checkDownType exactly once,
 * which saves the DownInfo record and starts one file download per cover, video or image. Each
 * download writes its progress back to the same record through updateDownUrlProgress and posts it
 * on the "DownProgress" bus keyed by downTag.
 */
package com.ralnevel.downloader.utils

import android.app.Activity
import android.content.Context
import android.os.Bundle
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.ads.MaxInterstitialAd
import com.google.firebase.analytics.FirebaseAnalytics
import com.ralnevel.downloader.R
import com.ralnevel.downloader.bean.BusProgressBean
import com.ralnevel.downloader.bean.DownInfoBean
import com.ralnevel.downloader.bean.VideoInfoBean
import com.ralnevel.downloader.bean.VideoInfoData
import com.ralnevel.downloader.room.AppDatabase
import com.ralnevel.downloader.room.DownInfo
import com.ralnevel.downloader.room.DownInfoDao
import com.evbenor.basiclibrary.dialog.SubmitLoading
import com.evbenor.basiclibrary.extend.wait
import com.evbenor.basiclibrary.utils.bus.RxBus
import com.evbenor.ui.image.config.PictureFileMimeType
import com.evbenor.ui.utils.FileUtils
import com.evbenor.ui.utils.LogUtils
import com.evbenor.ui.utils.network.HttpUtils
import com.evbenor.ui.utils.network.callback.DownloadCallback
import com.evbenor.ui.utils.network.callback.EngineCallBack
import java.io.File
import java.net.URL
import java.security.MessageDigest

object DownloadUtils {

    /**
     * The listener gets null only after the empty-link dialog's callback fires. It is not called
     * at all for an unsupported host. In every other case it gets the trimmed link.
     */
    fun checkVideoDownInfoInter(context: Context, link: String?, listener: (String?) -> Unit = {}) {
        if (link.isNullOrEmpty() || link.isBlank() || !PictureFileMimeType.isHttp(link.trim())) {
            DialogUtils.showDialogTip(context, R.mipmap.tip_download, R.string.tip_empty, false, {
                listener.invoke(null)
            })
        } else {
            val url = URL(link.trim())
            // The host is matched exactly against the list, so a subdomain of a listed host does
            // not match.
            if (DataUtils.notSupportedUrl.contains(url.host)) {
                DialogUtils.showDialogTip(context, R.mipmap.tip_tip, R.string.tip_http, false)
            } else {
                listener.invoke(link.trim())

            }
        }
    }

    fun getVideoDownInfo(
        context: Context,
        link: String,
        listener: (VideoInfoBean?) -> Unit = {}
    ) {
        // The context must be an Activity or this cast throws. The loading dialog stays up until
        // one of the branches below hides it or turns it into an error.
        SubmitLoading.getInstance().show(context as Activity)
        // 0: resolve through the parsing service, 1: direct image link, otherwise: direct video link
        DataUtils.checkUrlIsDown(link) {
            when (it) {
                0 -> {
                    // The signature is computed over the link, this timestamp and the secret, in
                    // that order. It is sent together with the same timestamp.
                    val timestamp = System.currentTimeMillis()
                    val sign = encode(link + timestamp + "YOUR_SIGN_SECRET")
                    HttpUtils.with(context).url("https://service.iiilab.com/video/download")
                        .addParams("link", link)
                        .addParams("timestamp", "$timestamp")
                        .addParams("sign", sign)
                        .addParams("client", "YOUR_CLIENT_ID")
                        .post()
                        .execture(object : EngineCallBack {
                            override fun onError(e: Exception?) {
                                LogUtils.e(e?.message)
                                listener.invoke(null)
                                SubmitLoading.getInstance().error(e?.message ?: "error!")
                            }

                            override fun onSuccess(result: String?) {
                                try {
                                    // The listener runs before the loader is hidden. A parse
                                    // failure or a null result falls through to the catch, which
                                    // reports null to the caller.
                                    val videoBean = JsonUtil.parseObject(
                                        result!!,
                                        VideoInfoBean::class.java
                                    )
                                    listener.invoke(videoBean)
                                    SubmitLoading.getInstance().hide()
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                    listener.invoke(null)
                                    SubmitLoading.getInstance().error(e.message ?: "error!")
                                }
                            }
                        })
                }
                1 -> {
                    // A direct image is wrapped as a one-item image list with code 200 and a
                    // success flag, so callers handle it like a parsed result.
                    listener.invoke(
                        VideoInfoBean(
                            VideoInfoData(imgs = listOf(link)), 200, true
                        )
                    )
                    SubmitLoading.getInstance().hide()
                }
                else -> {
                    listener.invoke(
                        VideoInfoBean(
                            VideoInfoData(video = link), 200, true
                        )
                    )
                    SubmitLoading.getInstance().hide()
                }
            }
        }
    }

    /**
     * Returns the MD5 digest as 32 lowercase hex characters, or an empty string if hashing throws.
     */
    private fun encode(text: String): String {
        try {
            val messageDigest = MessageDigest.getInstance("MD5")
            messageDigest.update(text.toByteArray())
            val result = messageDigest.digest()
            val sb = StringBuffer()
            for (b in result) {
                // Masking with 0xff turns a negative byte into 0..255, so byte -1 becomes "ff"
                // rather than a sign-extended value.
                var s = Integer.toHexString(b.toInt() and 0xff)
                // Pads single-digit values so that each byte takes two characters; for example,
                // byte 10 gives "a", which becomes "0a".
                if (s.length < 2) {
                    s = "0$s"
                }
                sb.append(s)
            }
            return sb.toString()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return ""
    }

    fun checkDownAd(
        context: Context,
        info: DownInfo,
        interId: String,
        interAd: MaxInterstitialAd?
    ) {
        // Shared by the ad callbacks and the timeout. Whichever of them runs first starts the
        // download, and the others do nothing.
        var isInter = false
        // The listener is registered before the ad is shown or loaded, so no callback fired by
        // showAd or loadAd is missed.
        DataUtils.setInterListener(interId, object : MaxAdListener {
            override fun onAdLoaded(ad: MaxAd) {
            }

            override fun onAdDisplayed(ad: MaxAd) {
                SubmitLoading.getInstance().hide()
            }

            // Closing the ad is what lets the download continue.
            override fun onAdHidden(ad: MaxAd) {
                if (!isInter) {
                    isInter = true
                    checkDownType(context, info, interId)
                }
            }

            override fun onAdClicked(ad: MaxAd) {
            }

            override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
            }

            override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
                if (!isInter) {
                    isInter = true
                    checkDownType(context, info, interId)
                }
            }

        })
        // A ready ad is shown at once. Otherwise a loader is shown and a load is requested, and
        // the download starts after 17000 ms unless an ad is hidden or fails to display first.
        if (interAd != null && interAd.isReady) {
            interAd.showAd()
        } else {
            SubmitLoading.getInstance().show(context as Activity)
            // A timeout acts as the fallback, so the download still starts if the ad never loads
            // or the interstitial is null.
            Unit.wait(17000L) {
                if (!isInter) {
                    isInter = true
                    SubmitLoading.getInstance().hide()
                    checkDownType(context, info, interId)
                }
            }
            interAd?.loadAd()
        }
    }


    private fun checkDownType(context: Context, info: DownInfo, interId: String) {
        // Detaches the ad listener so that later ad events for this unit cannot trigger another
        // download.
        DataUtils.setInterListener(interId, null)
        val downDao = AppDatabase.getInstance(context).downloadInfoDao()
        // Inserts or updates the record by downTag, so repeating a download overwrites the stored
        // entry instead of adding a second one.
        val downInfo = downDao.findByDownTag(info.downTag)
        if (downInfo == null) {
            downDao.insert(info)
        } else {
            downDao.update(info)
        }
        // type: 1 image, 2 video, 3 cover
        if (info.cover != null) {
            downUrl(
                context,
                downDao,
                info.cover!!.url,
                info.cover!!.fileUrl,
                info.downTag,
                3
            )
        } else {
            // The analytics event is logged only when the item has no cover.
            FirebaseAnalytics.getInstance(context).logEvent("下载按钮点击次数", Bundle())
        }
        // With no images, the video must be non-null; otherwise every image is downloaded in
        // parallel under the same downTag.
        if (info.images.isNullOrEmpty()) {
            downUrl(
                context,
                downDao,
                info.video!!.url,
                info.video!!.fileUrl,
                info.downTag,
                2
            )
        } else {
            info.images!!.forEach {
                downUrl(context, downDao, it.url, it.fileUrl, info.downTag, 1)
            }
        }
    }


    private fun downUrl(
        context: Context,
        downDao: DownInfoDao,
        url: String,
        save: String,
        downTag: String,
        type: Int
    ) {
        // Removes an earlier file at the target path so that the new download starts from an empty
        // file.
        if (FileUtils.isFileExists(save)) {
            FileUtils.deleteFile(File(save))
        }
        val rxBusDown = RxBus.getInstance().register<BusProgressBean>("DownProgress")
        HttpUtils.with(context).url(url).downloadSingle().file(File(save))
            .exectureDownload(object : DownloadCallback {
                override fun onFailure(e: Exception?) {
                    LogUtils.e(e?.message)
                    // Cover downloads (type 3) post nothing to the bus. Failures of other types
                    // post progress -1 for this downTag.
                    if (type != 3) {
                        rxBusDown.postData(BusProgressBean(downTag, -1))
                    }
                }

                override fun onSucceed(file: File?) {
                    LogUtils.e("onSucceed: ${file!!.absolutePath}, ${file.name}")
                    // On success the bus gets the record's overall progress, not 100. For a
                    // multi-image item this stays below 100 until every image has finished.
                    val progress = updateDownUrlProgress(downDao, save, downTag, type, 100)
                    if (type != 3) {
                        rxBusDown.setData(BusProgressBean(downTag, progress))
                    }
                }

                override fun onProgress(progress: Int) {
                    LogUtils.e("${progress}%")
                    // Each progress tick reads and writes the database record before the bus is
                    // notified.
                    updateDownUrlProgress(downDao, save, downTag, type, progress)
                    if (type != 3) {
                        rxBusDown.setData(BusProgressBean(downTag, progress))
                    }
                }
            })

    }

    private fun updateDownUrlProgress(
        downDao: DownInfoDao,
        save: String,
        downTag: String,
        type: Int,
        progress: Int
    ): Int {
        // Progress is always re-read from the database instead of kept in memory, so parallel
        // image downloads see each other's stored values.
        val downInfo = downDao.findByDownTag(downTag)
        if (downInfo != null) {
            if (type == 1) {
                if (downInfo.images.isNullOrEmpty()) {
                    downInfo.progress = progress
                } else {
                    // overall progress is averaged over all images
                    var count = 0f
                    downInfo.images!!.forEach {
                        if (it.fileUrl == save) {
                            it.progress = progress
                        }
                        if (it.progress == 100) {
                            count++
                        }
                    }
                    // Finished images are already counted. For example, with 4 images of which 2
                    // are done and the current one at 50, this gives (200 + 50) / 4 = 62; when the
                    // current one reaches 100, count is 3 and the result is 75.
                    if (progress == 100) {
                        downInfo.progress = (count * 100 / downInfo.images!!.size).toInt()
                    } else {
                        downInfo.progress = ((count * 100 + progress) / downInfo.images!!.size).toInt()
                    }
                }
            } else if (type == 2) {
                // The cover (type 3) is not the item's media, so it leaves the progress as it is.
                downInfo.progress = progress
            }
            downDao.update(downInfo)
        }
        // When no record exists for the tag, 100 is returned.
        return downInfo?.progress ?: 100
    }
}

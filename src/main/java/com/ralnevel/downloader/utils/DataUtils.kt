/*
 * Holds process-wide state and helpers shared by many screens. Its vars carry built-in ad unit ids
 * and remote-config defaults that other code may overwrite, plus two flags, adInterShow and
 * adClickJump, that the interstitial listener sets for other code to read. Link helpers probe a
 * URL's Content-Type in the background, name new downloads and their files, and choose a site
 * icon. Interstitials are cached one per id and forward their events to a listener that can be
 * swapped at any time; native ads go from initNativeAd to showNativeAdView, whose result is placed
 * with showAdNative.
 */
package com.ralnevel.downloader.utils

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.ads.MaxInterstitialAd
import com.applovin.mediation.nativeAds.MaxNativeAdListener
import com.applovin.mediation.nativeAds.MaxNativeAdLoader
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.applovin.mediation.nativeAds.MaxNativeAdViewBinder
import com.google.firebase.analytics.FirebaseAnalytics
import com.ralnevel.downloader.R
import com.ralnevel.downloader.bean.AdIdListBean
import com.ralnevel.downloader.bean.BrowserSupportedBean
import com.ralnevel.downloader.webview.MyProgressLoading
import com.evbenor.ui.utils.LogUtils
import com.evbenor.ui.utils.ToastUtils
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import java.io.File
import java.io.IOException
import java.util.concurrent.atomic.AtomicInteger

object DataUtils {
    /*************************            广告 id (built in; adIdList may replace them)            *************************/
    var adInterLauncher = "inter-launcher"
    /**
     * initInterAd and initNativeAd return null for an empty id, so an id set to empty creates no
     * ad.
     */
    var adInterDown = "inter-down"
    var adInterDownVideo = "inter-down-video"
    var adInterHome = "inter-home"
    var adNativeHeader = "native-header"
    var adNativeBack = "native-back"
    var adNativeLink = "native-link"
    var adNativeLinkMedium = "native-link-medium"
    var adNativeDialogDown = "native-dialog-down"
    var adNativeBrowser = "native-browser"
    var adNativeDown = "native-down"
    var adNativeDownEdit = "native-down-edit"
    var adNativeDownInfo = "native-down-info"
    var adNativeWebView = "native-web-view"

    // 点击广告离开应用：回到前台时不再弹插屏
    var adClickJump = false

    // 插屏广告展示中
    var adInterShow = false

    /*************************            Remote Config 默认值            *************************/
    // Run in every finished page: a page that holds a video (<video>/<source> with a src, or an
    // og:video meta) reports its address, which the download badge then resolves like a link.
    var webViewJs = """(function(){
var v=document.querySelector('video[src],video source[src],meta[property^="og:video"]');
if(v&&window.SendWebViewUrl)SendWebViewUrl.postMessage(location.href);
})();"""

    // JSON list of scripts run after webViewJs: a video that starts playing later reports the page.
    var evaluateJs = JsonUtil.toJsonString(
        listOf(
            """(function(){if(window.__playReport)return;window.__playReport=1;
document.addEventListener('play',function(e){if(e.target.tagName=='VIDEO'&&window.SendWebViewUrl)SendWebViewUrl.postMessage(location.href);},true);
})();"""
        )
    )

    // 浏览器页显示支持的网站
    var supportedOpen = true

    // 不支持下载的网站
    var notSupportedUrl = "youtube.com,www.youtube.com,m.youtube.com,music.youtube.com,youtu.be"

    /**
     * Serialised once, when the object is first used, from the id vars' values at that moment;
     * later changes to those vars leave this string as it is. Two slots get literal ids with no
     * var.
     */
    var adIdList = JsonUtil.toJsonString(
        AdIdListBean(
            adInterLauncher, "inter-back", adInterDown, adInterDownVideo, adInterHome, "inter-how",
            adNativeHeader, adNativeBack, adNativeLink, adNativeLinkMedium, adNativeDialogDown,
            adNativeBrowser, adNativeDown, adNativeDownEdit, adNativeDownInfo, adNativeWebView
        )
    )

    // 原生广告容器默认隐藏
    var adShowView = false

    /**
     * getSupportedIcon matches links against each entry's URL host, so every URL here needs one or
     * the !! there throws.
     */
    val supportedList = mutableListOf(
        BrowserSupportedBean(R.mipmap.browser_facebook, R.string.browser_facebook, "https://www.facebook.com/"),
        BrowserSupportedBean(R.mipmap.browser_instagram, R.string.browser_instagram, "https://www.instagram.com/"),
        BrowserSupportedBean(R.mipmap.browser_tiktok, R.string.browser_tiktok, "https://www.tiktok.com/"),
        BrowserSupportedBean(R.mipmap.browser_tumblr, R.string.browser_tumblr, "https://www.tumblr.com/"),
        BrowserSupportedBean(R.mipmap.browser_vimeo, R.string.browser_vimeo, "https://vimeo.com/")
    )

    /**
     * The icon of the supported site that the link belongs to (its host or a sub-domain of it),
     * else the plain link icon.
     */
    fun getSupportedIcon(url: String?): Int {
        // A null or empty link has no host and gets the plain link icon.
        val host = Uri.parse(url ?: "").host ?: return R.mipmap.browser_url
        return supportedList.firstOrNull {
            val site = Uri.parse(it.url).host!!.removePrefix("www.")
            host == site || host.endsWith(".$site")
        }?.image ?: R.mipmap.browser_url
    }

    private val httpClient by lazy { OkHttpClient() }

    /**
     * Tells from the Content-Type that the link serves: 1 picture, 2 video, 0 anything else or a
     * failed request (the parsing service then reads the page). Asked off the main thread; the
     * answer comes on the main thread.
     */
    fun checkUrlIsDown(link: String, result: (Int) -> Unit) {
        // Every outcome, a malformed link included, is posted here, so result always runs later on
        // the main thread and never inside this call.
        val main = Handler(Looper.getMainLooper())
        val request = try {
            // OkHttp throws IllegalArgumentException for links that are not http or https URLs;
            // they report 0.
            Request.Builder().url(link).build()
        } catch (e: IllegalArgumentException) {
            main.post { result(0) }
            return
        }
        httpClient.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                LogUtils.e("checkUrlIsDown: ${e.message}")
                main.post { result(0) }
            }

            override fun onResponse(call: Call, response: Response) {
                // Only the header is used; use closes the response without reading the body. A
                // missing header reads as empty and gives 0.
                val type = response.use { it.header("Content-Type") ?: "" }.lowercase()
                // After lowercasing, Video/MP4; codecs=avc1 gives 2; the status code plays no
                // part, so an error page served as text/html gives 0.
                val kind = when {
                    type.startsWith("image/") -> 1
                    type.startsWith("video/") -> 2
                    else -> 0
                }
                main.post { result(kind) }
            }
        })
    }

    /**
     * Tags made in the same millisecond still differ by this counter, e.g. VID_<millis>_4 then
     * VID_<millis>_5; it restarts with the process.
     */
    private val downCount = AtomicInteger()

    /**
     * A new download tag, also shown as the title of a download without one: IMG_... for
     * pictures (1), VID_... for videos (2).
     */
    fun getUrlDownNameString(kind: Int): String {
        return (if (kind == 1) "IMG_" else "VID_") + System.currentTimeMillis() + "_" + downCount.incrementAndGet()
    }

    /**
     * A new file path in the app's external files: Pictures for pictures (1), Movies for videos.
     * The FileProvider shares from there (xml/basic_ui_provider_paths).
     */
    fun getUrlDownNameFileString(context: Context, kind: Int): String {
        val dir = if (kind == 1) Environment.DIRECTORY_PICTURES else Environment.DIRECTORY_MOVIES
        // This advances the counter, so the file name differs from any tag taken by a separate
        // call; the extension follows kind, not the content.
        val name = getUrlDownNameString(kind) + if (kind == 1) ".jpg" else ".mp4"
        // Without external storage it falls back to filesDir, creating the dir, e.g. kind 1 gives
        // filesDir/Pictures/IMG_<millis>_<n>.jpg.
        val file = getLocaleSaveFile(context, name, dir) ?: File(File(context.filesDir, dir).apply { mkdirs() }, name)
        return file.absolutePath
    }

    /**
     * The file of that name in the app's external files dir of that type; null without external
     * storage.
     */
    fun getLocaleSaveFile(context: Context, name: String, dirType: String): File? {
        return context.getExternalFilesDir(dirType)?.let { File(it, name) }
    }

    fun showCopyUrl(context: Context, text: String) {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText("url", text))
        ToastUtils.showShort(R.string.copy_su)
    }

    /**
     * type: 1 loading, 2 content (also 0/null: nothing to show), 3 error, 4 no network, 5 empty;
     * the retry views of 3, 4 and 5 call retry.
     */
    fun setProgressLoading(loading: MyProgressLoading, type: Int?, retry: () -> Unit = {}) {
        // With the default retry, the retry views of 3, 4 and 5 do nothing.
        when (type) {
            1 -> loading.showLoading()
            3 -> loading.showError(retry)
            4 -> loading.showNetwork(retry)
            5 -> loading.showEmpty(retry)
            else -> loading.showContent()
        }
    }

    /*************************            applovin 相关代码              *************************/
    private val interAds = HashMap<String, MaxInterstitialAd>()
    /**
     * Looked up at each event, so a listener set after initInterAd still gets later events; null
     * or no entry forwards nothing.
     */
    private val interListeners = HashMap<String, MaxAdListener?>()

    /**
     * One interstitial per ad id, loading from its creation. Its events go on to the listener set
     * by setInterListener. A loaded ad shows at once when a listener waits for it or when name
     * gives a placement (name is read when the load completes); else it waits for showAd.
     */
    fun initInterAd(id: String, activity: Activity, name: (() -> String?)? = null): MaxInterstitialAd? {
        if (id.isEmpty()) return null
        // A repeat call with the same id returns the cached ad: its activity and name are ignored
        // and no new load starts.
        interAds[id]?.let { return it }
        val interAd = MaxInterstitialAd(id, activity)
        interAd.setListener(object : MaxAdListener {
            override fun onAdLoaded(ad: MaxAd) {
                interListeners[id]?.onAdLoaded(ad)
                val placement = name?.invoke()
                // adInterShow is shared by all ids, so an ad that loads while any interstitial is
                // on screen stays loaded and unshown.
                if ((placement != null || interListeners[id] != null) && !adInterShow && interAd.isReady) {
                    interAd.showAd(placement)
                }
            }

            override fun onAdDisplayed(ad: MaxAd) {
                // adInterShow stays true from display until hide or display failure.
                adInterShow = true
                interListeners[id]?.onAdDisplayed(ad)
            }

            override fun onAdHidden(ad: MaxAd) {
                adInterShow = false
                interListeners[id]?.onAdHidden(ad)
            }

            override fun onAdClicked(ad: MaxAd) {
                // The code here only ever sets it to true.
                adClickJump = true
                interListeners[id]?.onAdClicked(ad)
            }

            override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
                LogUtils.e("inter $adUnitId: ${error.message}")
                // The failed ad stays in interAds, so initInterAd with this id returns it rather
                // than building a new one.
                interListeners[id]?.onAdLoadFailed(adUnitId, error)
            }

            override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
                adInterShow = false
                interListeners[id]?.onAdDisplayFailed(ad, error)
            }
        })
        // Revenue events are logged with the activity given when the ad was created.
        interAd.setRevenueListener { ad -> setRevenueLogEvent(activity, ad) }
        interAds[id] = interAd
        interAd.loadAd()
        return interAd
    }

    /**
     * Setting a listener after the load does not show the ad, since that choice is made only in
     * onAdLoaded; null stops forwarding.
     */
    fun setInterListener(id: String, listener: MaxAdListener?) {
        interListeners[id] = listener
    }

    fun initNativeAd(id: String, context: Context): MaxNativeAdLoader? {
        // Unlike interstitials, loaders are not cached: each call makes a new one.
        if (id.isEmpty()) return null
        return MaxNativeAdLoader(id, context)
    }

    /**
     * Loads a native ad into the layout that type picks (2 medium, 4 small with a shape, 5 small
     * 50, else small); result gets only a loaded ad.
     */
    fun showNativeAdView(
        activity: Activity,
        loader: MaxNativeAdLoader?,
        type: Int = 1,
        result: (MaxAd, MaxNativeAdView) -> Unit
    ) {
        // A null loader, as initNativeAd gives for an empty id, does nothing and result is never
        // called.
        if (loader == null) return
        // E.g. type 4 uses native_ad_small_shape; 1, 3 and any unknown type use native_ad_small.
        val layout = when (type) {
            2 -> R.layout.native_ad_medium
            4 -> R.layout.native_ad_small_shape
            5 -> R.layout.native_ad_small_50
            else -> R.layout.native_ad_small
        }
        val binder = MaxNativeAdViewBinder.Builder(layout)
            .setTitleTextViewId(R.id.title_text_view)
            .setBodyTextViewId(R.id.body_text_view)
            .setIconImageViewId(R.id.icon_image_view)
            .setCallToActionButtonId(R.id.cta_button)
            .setMediaContentViewGroupId(R.id.media_view_container)
            .build()
        // Replaces any listener from an earlier call on this loader, so only the latest result
        // receives loads.
        loader.setNativeAdListener(object : MaxNativeAdListener() {
            override fun onNativeAdLoaded(nativeAdView: MaxNativeAdView?, ad: MaxAd) {
                if (nativeAdView != null) result(ad, nativeAdView)
            }

            override fun onNativeAdLoadFailed(adUnitId: String, error: MaxError) {
                // A failure is only logged; result is not called, so the caller's container stays
                // as it was.
                LogUtils.e("native $adUnitId: ${error.message}")
            }
        })
        loader.setRevenueListener { ad -> setRevenueLogEvent(activity, ad) }
        loader.loadAd(MaxNativeAdView(binder, activity))
    }

    /**
     * Moves the ad view into the container (out of an earlier one) and shows the container.
     */
    fun showAdNative(container: FrameLayout?, view: MaxNativeAdView?) {
        if (container == null || view == null) return
        (view.parent as? ViewGroup)?.removeView(view)
        // removeAllViews drops an earlier ad here; the removeView before it is needed because a
        // view that still has a parent cannot be added to another.
        container.removeAllViews()
        container.addView(view)
        container.visibility = View.VISIBLE
    }

    fun setRevenueLogEvent(context: Context, ad: MaxAd) {
        // One ad_impression event per paid impression, carrying the ad unit, network and revenue;
        // currency is always sent as USD.
        FirebaseAnalytics.getInstance(context).logEvent("ad_impression", Bundle().apply {
            putString("ad_platform", "appLovin")
            putString("ad_unit_name", ad.adUnitId)
            putString("ad_source", ad.networkName)
            putDouble("value", ad.revenue)
            putString("currency", "USD")
        })
    }
}

/*
 * Shows a web page in a WebView inside a fragment, tracks its load state and offers a download
 * action for video info that scripts in the page report back. Page events from the client
 * callbacks drive setCurrentLoadType, which toggles the download views and posts the state on a
 * sticky bus channel, while title and icon events post history entries on a second channel. After
 * a clean finish, scripts read from remote config are injected; they call the SendWebViewUrl
 * bridge, which stores the reported string for the download button. initView must run before the
 * load, bus and view methods, since it registers both channels and sets up the view.
 */
package com.ralnevel.downloader.webview.fragment

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.ValueCallback
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import androidx.core.net.toUri
import androidx.core.view.isVisible
import com.applovin.mediation.MaxAd
import com.applovin.mediation.nativeAds.MaxNativeAdLoader
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.ralnevel.downloader.MyApplication
import com.ralnevel.downloader.R
import com.ralnevel.downloader.bean.BusHistoryBean
import com.ralnevel.downloader.bean.BusLoadingBean
import com.ralnevel.downloader.databinding.FragmentWebBinding
import com.ralnevel.downloader.utils.DataUtils
import com.ralnevel.downloader.utils.DialogUtils
import com.ralnevel.downloader.utils.DownloadUtils
import com.ralnevel.downloader.utils.JsonUtil
import com.ralnevel.downloader.viewModel.MyWebViewModel
import com.ralnevel.downloader.webview.MyWebViewActivity
import com.evbenor.basiclibrary.base.fragment.BaseFragment
import com.evbenor.basiclibrary.extend.click
import com.evbenor.basiclibrary.extend.wait
import com.evbenor.basiclibrary.utils.BasicLibraryUtils
import com.evbenor.basiclibrary.utils.bus.RxBus
import com.evbenor.basiclibrary.webview.callback.WebViewChromeClientCallback
import com.evbenor.basiclibrary.webview.callback.WebViewClientCallback
import com.evbenor.ui.image.config.PictureFileMimeType
import com.evbenor.ui.utils.FileUtils
import com.evbenor.ui.utils.LogUtils

/**
 * The fragment is also the (String) -> String load-url listener given to the WebView, so invoke
 * records each URL the view reports as the current one.
 */
class MyWebViewFragment(private val layoutId: Int = R.layout.fragment_web) :
    BaseFragment<FragmentWebBinding, MyWebViewModel>(), (String) -> String,
    WebViewClientCallback, WebViewChromeClientCallback {
    /**
     * Raw video info last posted by the page script; null means nothing was reported for the
     * current page, which decides whether onPageFinished shows the plain icon and whether the
     * download tap does anything.
     */
    private var sendVideoString: String? = null
    /**
     * Last value given to setCurrentLoadType: 1 is set while a page loads, 2 after a clean finish,
     * 3 or 4 after an error depending on network availability.
     */
    var currentType = 0
    /**
     * Set by onReceivedError and cleared on each page start, so a failed page skips the work in
     * onPageFinished.
     */
    private var loadError = false
    /**
     * Set by loadUrl2WebView and by invoke, and read through url.
     */
    private var currentUrl: String? = null

    /**
     * Registered in initView; both are lateinit, so writing them before initView throws.
     */
    private lateinit var rxBusLoad: RxBus.StickyLiveData<BusLoadingBean>
    private lateinit var rxBusUrl: RxBus.StickyLiveData<BusHistoryBean>

    /**
     * Native ad state for the download dialog: the loader is created on the first dialog only,
     * later dialogs reuse the loaded view, and onDestroyView destroys the loader.
     */
    private var maxAdDown: MaxAd? = null
    private var maxAdViewDown: MaxNativeAdView? = null
    private var nativeAdLoaderDown: MaxNativeAdLoader? = null
    private val remoteConfig: FirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
    /**
     * requireArguments throws when the fragment has no arguments.
     */
    private val webViewUrl: String?
        get() = requireArguments().getString("LIBRARY_WEB_VIEW_URL")

    /**
     * Empty string until a URL is known.
     */
    val url: String
        get() = currentUrl ?: ""
    /**
     * Falls back to the URL while the page has no title.
     */
    val title: String
        get() = if (!mBinding.webView.title.isNullOrEmpty()) {
            mBinding.webView.title!!
        } else {
            url
        }

    override fun getLayoutId() = layoutId

    /**
     * The bus channels are registered before the first load because loading calls
     * setCurrentLoadType, which writes rxBusLoad; settings and both clients are set before
     * loadUrl2WebView(null) starts the URL from the arguments.
     */
    override fun initView(fragmentView: View) {
        rxBusUrl = RxBus.getInstance().register("WebViewLoadUrl")
        rxBusLoad = RxBus.getInstance().register("ProgressLoading")
        mBinding.webView.apply {
            isHorizontalScrollBarEnabled = false
            isVerticalScrollBarEnabled = false
            setMLoadUrlListener(this@MyWebViewFragment)
            mViewModel.initWebViewSetting(this)
            mViewModel.initWebClient(this, this@MyWebViewFragment)
            mViewModel.initWebChromeClient(this, this@MyWebViewFragment)
            loadUrl2WebView(null)
        }
        // Acts only when the page has reported non-empty video info; any exception from the lookup
        // is caught and printed.
        mBinding.loDown.click {
            try {
                sendVideoString?.takeIf { it.isNotEmpty() }?.let {
                    checkItemDown(it)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // The plain icon, shown when the page reported no video, opens a tip dialog instead.
        mBinding.ivDown.click {
            DialogUtils.showDialogDownloadErrTip(requireContext())
        }
        // Lets the injected page script report detected video info
        mBinding.webView.addJavascriptInterface(
            SendWebViewUrl(this),
            "SendWebViewUrl"
        )
    }

    /**
     * Type 1 hides all three download views and drops the previous page's video info; every type
     * is then posted tagged with this fragment's tag.
     */
    fun setCurrentLoadType(type: Int) {
        if (type == 1) {
            mBinding.loDown.isVisible = false
            mBinding.tvDown.isVisible = false
            mBinding.ivDown.isVisible = false
            sendVideoString = null
        }
        currentType = type
        rxBusLoad.data = BusLoadingBean(tag, type)
    }

    fun loadUrl2WebView(oldUrl: String?) {
        currentUrl = oldUrl
        if (TextUtils.isEmpty(currentUrl)) {
            currentUrl = webViewUrl
        }
        if (!TextUtils.isEmpty(currentUrl)) {
            setCurrentLoadType(1)
            currentUrl = if (!PictureFileMimeType.isHttp(currentUrl!!)) {
                "https://" + currentUrl
            } else {
                currentUrl
            }
            mBinding.webView.loadUrl(currentUrl!!)
        } else {
            LogUtils.e("WebView is empty page not found!")
        }
    }

    fun canGoBack(): Boolean {
        return mBinding.webView.canGoBack()
    }

    fun webViewPageGoBack() {
        if (canGoBack()) {
            mBinding.webView.goBack()
        }
    }

    fun canGoForward(): Boolean {
        return mBinding.webView.canGoForward()
    }

    fun webViewPageGoForward() {
        if (canGoForward()) {
            mBinding.webView.goForward()
        }
    }

    fun onReload() {
        mBinding.webView.reload()
    }

    /**
     * Resumes the WebView only when the host activity says a web view is current and its current
     * fragment carries this tag, so other tabs stay paused; the cast throws under any other
     * activity.
     */
    override fun onResume() {
        super.onResume()
        if ((requireActivity() as MyWebViewActivity).currentWebView) {
            val currentFragment = (requireActivity() as MyWebViewActivity).currentFragment
            if (currentFragment?.tag == tag) {
                mBinding.webView.onResume()
            }
        }
    }

    override fun onPause() {
        super.onPause()
        mBinding.webView.onPause()
    }

    /**
     * Tears the WebView down before the base class releases the view: the ad is destroyed, loading
     * stopped, pending handler messages dropped, the view detached and both clients replaced so no
     * callback reaches this fragment while it is destroyed.
     */
    override fun onDestroyView() {
        nativeAdLoaderDown?.destroy(maxAdDown)
        mBinding.webView.apply {
            stopLoading()
            handler?.removeCallbacksAndMessages(null)
            removeAllViews()
            (parent as? ViewGroup)?.removeView(this)
            webChromeClient = null
            webViewClient = WebViewClient()
            tag = null
            clearHistory()
            destroy()
        }
        super.onDestroyView()
    }

    /**
     * Each callback checks context so events arriving after the fragment is detached are ignored.
     */
    override fun onPageStarted(view: WebView, url: String) {
        if (context != null) {
            loadError = false
            setCurrentLoadType(1)
        }
    }

    /**
     * Runs only if no error was recorded since the page started. Then the script under remote
     * config key webViewJs runs, and once it completes each string of the JSON array under
     * evaluateJs runs in turn; failures are caught and printed.
     */
    override fun onPageFinished(view: WebView, url: String) {
        if (context != null) {
            if (!loadError) {
                setCurrentLoadType(2)
                if (sendVideoString == null) {
                    mBinding.ivDown.isVisible = true
                    mBinding.loDown.isVisible = false
                    mBinding.tvDown.isVisible = false
                }
                try {
                    mBinding.webView.evaluateJavascript(
                        remoteConfig.getString("webViewJs")
                    ) { _ ->
                        val nodeJs = remoteConfig.getString("evaluateJs")
                        val nodeJsList = JsonUtil.parseArrList(
                            nodeJs,
                            String::class.java
                        )
                        nodeJsList.forEach {
                            mBinding.webView.evaluateJavascript(
                                it
                            ) { }
                        }
                    }
                    // One analytics event per host, e.g. "webViewLoadexample_com": event names
                    // take only letters, digits and underscores, up to 40 characters.
                    val host = url.toUri().host?.replace(Regex("[^A-Za-z0-9_]"), "_")
                    FirebaseAnalytics.getInstance(requireContext()).logEvent(
                        "webViewLoad$host".take(40), Bundle()
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * tel links open the dialer and are consumed, and fall through if no dialer exists. The two
     * payment schemes are handed to the system and consumed even when no app handles them; http
     * and https links take onWebPageUrlLoading's answer, and anything else returns false so the
     * WebView loads it.
     */
    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
        if (url.startsWith("tel")) {
            try {
                val intent = Intent(Intent.ACTION_DIAL, url.toUri())
                requireActivity().startActivity(intent)
                return true
            } catch (e: ActivityNotFoundException) {
                e.printStackTrace()
            }
        }
        if (url.contains("alipays://platformapi") || url.contains("weixin://wap/pay?")) {
            try {
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        url.toUri()
                    )
                )
            } catch (e: ActivityNotFoundException) {
                e.printStackTrace()
            }
            return true
        } else {
            if (url.startsWith("http://") || url.startsWith("https://")) {
                return onWebPageUrlLoading(view, url)
            }
        }
        return false
    }

    /**
     * Hides the download views and records the error so the following onPageFinished does nothing;
     * type 4 when no network is available, otherwise 3.
     */
    override fun onReceivedError(view: WebView, errorCode: Int, description: String, url: String) {
        if (context != null) {
            loadError = true
            mBinding.loDown.isVisible = false
            mBinding.tvDown.isVisible = false
            mBinding.ivDown.isVisible = false
            if (!BasicLibraryUtils.isNetworkAvailable(activity)) {
                setCurrentLoadType(4)
            } else {
                setCurrentLoadType(3)
            }
        }
    }

    /**
     * Posts a history entry of tag, title and url; when progress is already 100 the finish work
     * runs from here too, so the page scripts also run when the title arrives after loading.
     */
    override fun onReceivedTitle(title: String) {
        if (context != null) {
            LogUtils.e("onReceivedTitle:$title")
            rxBusUrl.data = BusHistoryBean(
                tag, title, url
            )
            if (mBinding.webView.progress == 100) {
                onPageFinished(mBinding.webView, url)
            }
        }
    }

    /**
     * Saves the icon once per host as the host name plus .png in the documents folder, skipping if
     * that file exists, then posts the history entry again.
     */
    override fun onReceivedIcon(icon: Bitmap) {
        if (context != null) {
            LogUtils.e("onReceivedIcon:$icon")
            val uri = url.toUri()
            FileUtils.apply {
                val file = DataUtils.getLocaleSaveFile(
                    requireContext(),
                    uri.host + ".png", Environment.DIRECTORY_DOCUMENTS
                )
                if (!isFileExists(file)) {
                    saveBitmap(icon, file)
                }
            }
            rxBusUrl.data = BusHistoryBean(
                tag, title, url
            )
        }
    }

    /**
     * Pending file-chooser callbacks; one of each kind is kept, and a replaced one is answered
     * with null first so the page is not left waiting.
     */
    private var mFileUploadCallbackFirst: ValueCallback<Uri>? = null
    private var mFileUploadCallbackSecond: ValueCallback<Array<Uri>>? = null

    override fun openFileInput(
        fileUploadCallbackFirst: ValueCallback<Uri>?,
        fileUploadCallbackSecond: ValueCallback<Array<Uri>>?,
        acceptType: String?
    ) {
        if (mFileUploadCallbackFirst != null) {
            mFileUploadCallbackFirst!!.onReceiveValue(null)
        }
        mFileUploadCallbackFirst = fileUploadCallbackFirst
        if (mFileUploadCallbackSecond != null) {
            mFileUploadCallbackSecond!!.onReceiveValue(null)
        }
        mFileUploadCallbackSecond = fileUploadCallbackSecond
        val fileIntent = Intent(Intent.ACTION_GET_CONTENT)
        fileIntent.addCategory(Intent.CATEGORY_OPENABLE)
        fileIntent.type = if (TextUtils.isEmpty(acceptType)) "image/*" else acceptType
        if (activity != null) {
            requireActivity().startActivityForResult(
                Intent.createChooser(fileIntent, "File Chooser!"),
                REQUEST_CODE_FILE_PICKER
            )
        }
    }

    /**
     * Records the URL the WebView reports through its load-url listener and returns it unchanged.
     */
    override fun invoke(url: String): String {
        currentUrl = url
        return url
    }

    override fun onProgressChanged(view: WebView, newProgress: Int) {
        if (context != null) {
            LogUtils.e("progress:$newProgress")
        }
    }

    /**
     * On success the single-Uri callback gets data.data, else the array callback gets a
     * one-element array parsed from the data string, or null if parsing throws; on cancel the
     * pending callback gets null. Each answered callback is cleared so it fires once, and an OK
     * result with null data answers neither.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == REQUEST_CODE_FILE_PICKER) {
            if (resultCode == Activity.RESULT_OK) {
                if (data != null) {
                    if (mFileUploadCallbackFirst != null) {
                        mFileUploadCallbackFirst!!.onReceiveValue(data.data)
                        mFileUploadCallbackFirst = null
                    } else if (mFileUploadCallbackSecond != null) {
                        val dataUris: Array<Uri>? = try {
                            arrayOf(Uri.parse(data.dataString))
                        } catch (ignored: Exception) {
                            null
                        }
                        mFileUploadCallbackSecond!!.onReceiveValue(dataUris)
                        mFileUploadCallbackSecond = null
                    }
                }
            } else {
                if (mFileUploadCallbackFirst != null) {
                    mFileUploadCallbackFirst!!.onReceiveValue(null)
                    mFileUploadCallbackFirst = null
                } else if (mFileUploadCallbackSecond != null) {
                    mFileUploadCallbackSecond!!.onReceiveValue(null)
                    mFileUploadCallbackSecond = null
                }
            }
        }
    }

    /**
     * Exposed to page scripts as SendWebViewUrl; JavascriptInterface methods run on a WebView
     * background thread, so view changes are posted to the main thread.
     */
    class SendWebViewUrl(private val fragment: MyWebViewFragment) {
        @JavascriptInterface
        fun postMessage(content: String?) {
            LogUtils.d("SendVideoInfo: $content")
            try {
                // Repeated identical content is ignored, so the icon swap runs only when the page
                // reports different video info. The field is compared and set on the main thread,
                // in order with the new page that clears it.
                if (!content.isNullOrEmpty()) {
                    MyApplication.runOnUiThread {
                        if (fragment.sendVideoString == content) return@runOnUiThread
                        fragment.sendVideoString = content
                        fragment.mBinding.ivDown.isVisible = true
                        fragment.mBinding.loDown.isVisible = false
                        fragment.mBinding.tvDown.isVisible = false
                        // After one second the icon gives way to the download button and its
                        // label, set to "1".
                        fragment.mBinding.ivDown.wait(1000) {
                            fragment.mBinding.ivDown.isVisible = false
                            fragment.mBinding.loDown.isVisible = true
                            fragment.mBinding.tvDown.isVisible = true
                            fragment.mBinding.tvDown.text = "1"
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    companion object {
        private const val REQUEST_CODE_FILE_PICKER = 51426

        /**
         * Uses the default layout and no arguments; webViewUrl reads arguments during initView, so
         * they must be set before the view is created.
         */
        fun newInstance(): MyWebViewFragment {
            return MyWebViewFragment()
        }
    }

    /**
     * Resolves the original URL for the reported video info, fetches its details and shows the
     * download dialog, whose confirm action runs the interstitial ad check before downloading. The
     * native ad loader is created only while nativeAdLoaderDown is null; afterwards the dialog
     * reuses the loaded ad view if one has arrived.
     */
    private fun checkItemDown(url: String) {
        DownloadUtils.checkVideoDownInfoInter(requireContext(), url) { originalUrl ->
            originalUrl?.let {
                var adNative: FrameLayout? = null
                DownloadUtils.getVideoDownInfo(
                    requireContext(), it
                ) { videoInfoBean ->
                    DialogUtils.showDialogDown(
                        requireActivity(), videoInfoBean, it, false, {
                            DownloadUtils.checkDownAd(
                                requireContext(),
                                it,
                                DataUtils.adInterDownVideo,
                                DataUtils.initInterAd(
                                    DataUtils.adInterDownVideo,
                                    requireActivity()
                                )
                            )
                        }
                    ) {
                        adNative = null
                    }?.let { dialog ->
                        adNative = dialog.getView<FrameLayout>(R.id.ad_native)
                        if (nativeAdLoaderDown == null) {
                            nativeAdLoaderDown =
                                DataUtils.initNativeAd(
                                    DataUtils.adNativeDialogDown,
                                    requireContext()
                                )
                            if (DataUtils.adShowView) {
                                adNative?.isVisible = true
                            }
                            DataUtils.showNativeAdView(
                                requireActivity(),
                                nativeAdLoaderDown
                            ) { nativeAd, nativeView ->
                                maxAdDown = nativeAd
                                maxAdViewDown = nativeView
                                DataUtils.showAdNative(adNative, maxAdViewDown)
                            }
                        } else if (maxAdViewDown != null) {
                            DataUtils.showAdNative(adNative, maxAdViewDown)
                        }
                    }
                }
            }
        }
    }

    /**
     * Always false, so http and https links load inside the WebView.
     */
    private fun onWebPageUrlLoading(view: WebView, url: String): Boolean {
        return false
    }

}

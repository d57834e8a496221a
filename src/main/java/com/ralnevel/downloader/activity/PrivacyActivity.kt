/*
 * Shows a fixed web page in a WebView with a progress overlay whose state follows the page
 * lifecycle. initView first builds the loading helper and registers this activity as the view's
 * URL listener. It then has MyWebViewModel set up the settings and a client that calls back into
 * this activity, and finally loads the page. The callbacks pass codes to
 * DataUtils.setProgressLoading: 1 at load start, 2 on finish, and 3 or 4 on error. onDestroy
 * releases the helper and listener before the superclass teardown.
 */
package com.ralnevel.downloader.activity

import android.webkit.WebView
import com.ralnevel.downloader.R
import com.ralnevel.downloader.databinding.ActivityPrivacyBinding
import com.ralnevel.downloader.utils.DataUtils
import com.ralnevel.downloader.viewModel.MyWebViewModel
import com.ralnevel.downloader.webview.MyProgressLoading
import com.evbenor.basiclibrary.base.activity.BaseActivity
import com.evbenor.basiclibrary.extend.click
import com.evbenor.basiclibrary.utils.BasicLibraryUtils
import com.evbenor.basiclibrary.webview.WebViewLifecycle
import com.evbenor.basiclibrary.webview.callback.WebViewClientCallback
import com.evbenor.ui.utils.LogUtils

/**
 * description ：privacy
 */
class PrivacyActivity(private val layoutId: Int = R.layout.activity_privacy) :
    BaseActivity<ActivityPrivacyBinding,MyWebViewModel>(),
    (String) -> String,
    WebViewClientCallback {
    /**
     * This is assigned in initView, and onDestroy calls clear on it, so initView must run first.
     */
    private lateinit var loading: MyProgressLoading

    override fun getLayoutId(): Int {
       return layoutId
    }

    override fun initView() {
        // The helper is created before any load so the first setProgressLoading call has a target.
        loading= MyProgressLoading.instance(this,mBinding.webView)
        mBinding.ivReturn.click { finish() }
        val webView=mBinding.webView
        webView.isHorizontalScrollBarEnabled=false
        webView.isVerticalScrollBarEnabled=false
        // The activity can be the listener because it implements (String) -> String.
        webView.setMLoadUrlListener(this)

        // 3.设置WebViewSetting
        mViewModel.initWebViewSetting(webView)
        // 4.设置WebClient
        mViewModel.initWebClient(webView,this)
        // Code 1 is set just before loading, and onPageFinished later replaces it with 2.
        DataUtils.setProgressLoading(loading, 1)
        loadUrl2WebView("https://blog.example/")
        lifecycle.addObserver(WebViewLifecycle(mBinding.webView))
    }
    private fun loadUrl2WebView(oldUrl: String) {
        mBinding.webView.loadUrl(oldUrl)
    }

    override fun onDestroy() {
        loading.clear()
        mBinding.webView.setMLoadUrlListener(null)
        // 销毁
        super.onDestroy()
    }
    /**
     * Identity mapping: any URL handed to the listener comes back unchanged.
     */
    override fun invoke(oldUrl: String): String {
        return oldUrl
    }

    override fun onPageStarted(webView: WebView, url: String) {
        LogUtils.e("onPageStarted:$url")
    }

    override fun shouldOverrideUrlLoading(webView: WebView, url: String): Boolean {
        // False is returned for every URL, whatever its target.
        return false
    }

    override fun onPageFinished(webView: WebView, url: String) {
        DataUtils.setProgressLoading(loading, 2)
    }

    override fun onReceivedError(
        webView: WebView,
        errorCode: Int,
        description: String,
        url: String
    ) {
        // With no network the code is 4, otherwise 3. Both cases pass a retry lambda that reloads
        // the failed url, not the start page.
        val available = BasicLibraryUtils.isNetworkAvailable(this)
        if (!available) {
            DataUtils.setProgressLoading(loading, 4) { loadUrl2WebView(url) }
        } else {
            DataUtils.setProgressLoading(loading, 3) { loadUrl2WebView(url) }
        }
    }
}

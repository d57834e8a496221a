package com.evbenor.basiclibrary.webview.callback

import android.webkit.WebView

/** What a WebViewClient reports to its page's owner. */
interface WebViewClientCallback {
    fun onPageStarted(webView: WebView, url: String)

    fun shouldOverrideUrlLoading(webView: WebView, load: String): Boolean

    fun onPageFinished(webView: WebView, load: String)

    fun onReceivedError(webView: WebView, err: Int, des: String, url: String)
}

/*
 * Page-load events a WebViewClient passes on to the screen that owns the page.
 */
package com.evbenor.basiclibrary.webview.callback

import android.webkit.WebView

/** What a WebViewClient reports to its page's owner. */
interface WebViewClientCallback {
    fun onPageStarted(webView: WebView, url: String)

    /**
     * Returning true tells the web view the owner has handled the URL, so it does not load it
     * itself.
     */
    fun shouldOverrideUrlLoading(webView: WebView, url: String): Boolean

    fun onPageFinished(webView: WebView, url: String)

    fun onReceivedError(webView: WebView, errorCode: Int, description: String, url: String)
}

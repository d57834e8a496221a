/*
 * Configures a WebView for general browsing and attaches a web client and a chrome client that
 * pass page events to callbacks supplied by the caller. Call initWebViewSetting before loading
 * content. The two client setters can run in either order, and each replaces any client the
 * WebView already had. The clients keep no state: each event goes straight to its callback, null
 * strings become empty strings, and a null icon is dropped.
 */
package com.ralnevel.downloader.viewModel

import android.graphics.Bitmap
import android.net.Uri
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import com.evbenor.basiclibrary.base.viewmodel.BaseViewModel
import com.evbenor.basiclibrary.webview.callback.WebViewChromeClientCallback
import com.evbenor.basiclibrary.webview.callback.WebViewClientCallback

class MyWebViewModel : BaseViewModel() {

    /**
     * A browser for any site: page scripts and their storage run, pages fit the screen and zoom.
     */
    fun initWebViewSetting(webView: WebView) {
        webView.settings.apply {
            javaScriptEnabled = true
            javaScriptCanOpenWindowsAutomatically = true
            domStorageEnabled = true
            useWideViewPort = true
            loadWithOverviewMode = true
            setSupportZoom(true)
            builtInZoomControls = true
            displayZoomControls = false
            // Page media may start playing without a tap.
            mediaPlaybackRequiresUserGesture = false
            // Compatibility mode lets an HTTPS page load some HTTP subresources, such as images,
            // instead of blocking them all.
            mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        }
    }

    fun initWebClient(webView: WebView, callback: WebViewClientCallback) {
        webView.webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                callback.onPageStarted(view, url)
            }

            // The request form (API 24+) hands over to this one by default.
            @Suppress("OVERRIDE_DEPRECATION")
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                // Returning true stops the WebView from loading the URL itself, so the callback
                // decides what happens.
                return callback.shouldOverrideUrlLoading(view, url)
            }

            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
                callback.onPageFinished(view, url)
            }

            // The request form (API 23+) hands over to this one for the main frame only, so a
            // failed image or script of the page is no page error.
            @Suppress("OVERRIDE_DEPRECATION")
            override fun onReceivedError(view: WebView, errorCode: Int, description: String?, failingUrl: String?) {
                callback.onReceivedError(view, errorCode, description ?: "", failingUrl ?: "")
            }
        }
    }

    fun initWebChromeClient(webView: WebView, callback: WebViewChromeClientCallback) {
        webView.webChromeClient = object : WebChromeClient() {
            override fun onReceivedTitle(view: WebView, title: String?) {
                callback.onReceivedTitle(title ?: "")
            }

            override fun onReceivedIcon(view: WebView, icon: Bitmap?) {
                // A null icon is not forwarded, so the callback only ever receives a real bitmap.
                icon?.let { callback.onReceivedIcon(it) }
            }

            override fun onShowFileChooser(
                webView: WebView,
                filePathCallback: ValueCallback<Array<Uri>>?,
                fileChooserParams: WebChromeClient.FileChooserParams?
            ): Boolean {
                val acceptType = fileChooserParams?.acceptTypes?.firstOrNull { it.isNotEmpty() }
                callback.openFileInput(null, filePathCallback, acceptType)
                // Returning true claims the request, so the callback now owns filePathCallback and
                // is expected to answer it, with null if the user cancels.
                return true
            }

            override fun onProgressChanged(view: WebView, newProgress: Int) {
                callback.onProgressChanged(view, newProgress)
            }
        }
    }
}

/*
 * Ties a WebView's timers and media to an owner's lifecycle once registered as its observer.
 */
package com.evbenor.basiclibrary.webview

import android.webkit.WebView
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/** Resumes, pauses and destroys the web view with its owner. */
class WebViewLifecycle(private val webView: WebView) : DefaultLifecycleObserver {
    override fun onResume(owner: LifecycleOwner) {
        webView.onResume()
    }

    override fun onPause(owner: LifecycleOwner) {
        webView.onPause()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        // Loading stops before destroy. After onDestroy the web view must not be used again.
        webView.stopLoading()
        webView.destroy()
    }
}

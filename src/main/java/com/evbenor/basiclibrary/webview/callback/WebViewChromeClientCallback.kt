/*
 * Events a WebChromeClient passes on to the screen that owns the page: title, icon, load progress
 * and file choosing.
 */
package com.evbenor.basiclibrary.webview.callback

import android.graphics.Bitmap
import android.net.Uri
import android.webkit.ValueCallback
import android.webkit.WebView

/** What a WebChromeClient reports to its page's owner. */
interface WebViewChromeClientCallback {
    fun onReceivedTitle(title: String)

    fun onReceivedIcon(icon: Bitmap)

    /** A page's file input: answer through whichever callback is given (the other is null). */
    fun openFileInput(
        fileUploadCallbackFirst: ValueCallback<Uri>?,
        fileUploadCallbackSecond: ValueCallback<Array<Uri>>?,
        acceptType: String?
    )

    /**
     * newProgress runs from 0 to 100 for the page being loaded in view.
     */
    fun onProgressChanged(view: WebView, newProgress: Int)
}

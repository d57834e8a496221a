/*
 * Only loadUrl(String) is overridden, so other load calls such as loadUrl with headers or loadData
 * go to WebView unchanged.
 */
package com.evbenor.basiclibrary.base.view

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView

/**
 * A WebView whose loadUrl passes the URL through the listener first and loads what it returns.
 */
class BaseWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.webViewStyle
) : WebView(context, attrs, defStyleAttr) {
    private var mLoadUrlListener: ((String) -> String)? = null

    fun setMLoadUrlListener(listener: ((String) -> String)?) {
        mLoadUrlListener = listener
    }

    override fun loadUrl(url: String) {
        super.loadUrl(mLoadUrlListener?.invoke(url) ?: url)
    }
}

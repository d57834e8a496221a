// Stand-in for AppLovin MAX's native ad view: a frame holding the binder's layout.
package com.applovin.mediation.nativeAds

import android.content.Context
import android.view.View
import android.widget.FrameLayout

class MaxNativeAdView(binder: MaxNativeAdViewBinder, context: Context) : FrameLayout(context) {
    init {
        View.inflate(context, binder.layoutResourceId, this)
    }
}

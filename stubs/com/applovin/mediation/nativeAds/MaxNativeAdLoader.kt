// Stand-in for AppLovin MAX's native ad loader: no ad service here, so every load answers as a
// no-fill (onNativeAdLoadFailed, posted on the main thread).
package com.applovin.mediation.nativeAds

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdRevenueListener
import com.applovin.mediation.NoFill

class MaxNativeAdLoader(val adUnitId: String, context: Context) {
    private var listener: MaxNativeAdListener? = null
    private var destroyed = false

    fun setNativeAdListener(listener: MaxNativeAdListener?) {
        this.listener = listener
    }

    /**
     * Dropped here; the real loader keeps this listener and reports each paid ad to it.
     */
    fun setRevenueListener(listener: MaxAdRevenueListener?) {
    }

    fun loadAd(view: MaxNativeAdView?) {
        Handler(Looper.getMainLooper()).post {
            if (!destroyed) listener?.onNativeAdLoadFailed(adUnitId, NoFill)
        }
    }

    fun destroy(ad: MaxAd?) {
        destroyed = true
        listener = null
    }
}

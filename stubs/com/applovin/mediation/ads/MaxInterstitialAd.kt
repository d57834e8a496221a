// Stand-in for AppLovin MAX's interstitial: no ad service here, so every load answers as a no-fill
// (onAdLoadFailed, posted on the main thread), the ad is never ready and showAd does nothing.
package com.applovin.mediation.ads

import android.app.Activity
import android.os.Handler
import android.os.Looper
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxAdRevenueListener
import com.applovin.mediation.NoFill

class MaxInterstitialAd(val adUnitId: String, activity: Activity) {
    private var listener: MaxAdListener? = null
    private var destroyed = false

    val isReady = false

    fun setListener(listener: MaxAdListener?) {
        this.listener = listener
    }

    /**
     * The listener is dropped here; the real SDK keeps it and reports each paid ad to it.
     */
    fun setRevenueListener(listener: MaxAdRevenueListener?) {
    }

    fun loadAd() {
        Handler(Looper.getMainLooper()).post {
            if (!destroyed) listener?.onAdLoadFailed(adUnitId, NoFill)
        }
    }

    fun showAd(placement: String? = null) {
    }

    fun destroy() {
        destroyed = true
        listener = null
    }
}

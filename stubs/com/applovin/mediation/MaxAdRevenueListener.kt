// Stand-in for AppLovin MAX's revenue listener (never called: no ad is shown here).
package com.applovin.mediation

fun interface MaxAdRevenueListener {
    fun onAdRevenuePaid(ad: MaxAd)
}

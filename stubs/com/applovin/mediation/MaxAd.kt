// Stand-in for AppLovin MAX's loaded ad. The stand-in fills no ad, so none is ever made.
package com.applovin.mediation

interface MaxAd {
    val adUnitId: String
    val networkName: String
    val revenue: Double
}

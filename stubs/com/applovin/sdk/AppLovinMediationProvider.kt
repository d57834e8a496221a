// Stand-in for AppLovin's mediation provider names.
package com.applovin.sdk

object AppLovinMediationProvider {
    const val MAX = "max"
}

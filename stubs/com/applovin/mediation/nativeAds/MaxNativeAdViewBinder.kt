// Stand-in for AppLovin MAX's native ad view binder: the layout of the ad view. The ids of its
// views are taken and not kept: no ad is ever filled into them here.
package com.applovin.mediation.nativeAds

class MaxNativeAdViewBinder private constructor(val layoutResourceId: Int) {

    class Builder(private val layoutResourceId: Int) {
        fun setTitleTextViewId(id: Int) = this
        fun setBodyTextViewId(id: Int) = this
        fun setIconImageViewId(id: Int) = this
        fun setCallToActionButtonId(id: Int) = this
        fun setMediaContentViewGroupId(id: Int) = this
        fun build() = MaxNativeAdViewBinder(layoutResourceId)
    }
}

/*
 * Splash screen that loads remote configuration into the shared DataUtils fields, initializes
 * AppLovin, and tries to show a launcher interstitial before opening MainActivity. A
 * self-rescheduling progress loop in setProgress runs up to one third of the bar and holds there
 * until the remote-config callback sets remoteGetConfig. It then runs to max and opens the main
 * screen. Once an interstitial loads, adDisplayShow pins the bar at max and stops the loop;
 * navigation then happens in onResume after the ad, or at once if display fails.
 */
package com.ralnevel.downloader.activity

import android.content.Intent
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.ads.MaxInterstitialAd
import com.applovin.sdk.AppLovinMediationProvider
import com.applovin.sdk.AppLovinSdk
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.ralnevel.downloader.R
import com.ralnevel.downloader.bean.AdIdListBean
import com.ralnevel.downloader.databinding.ActivityLauncherBinding
import com.ralnevel.downloader.utils.DataUtils
import com.ralnevel.downloader.utils.GoActivityUtil
import com.ralnevel.downloader.utils.JsonUtil
import com.ralnevel.downloader.viewModel.MainViewModel
import com.evbenor.basiclibrary.extend.wait
import com.evbenor.ui.utils.LogUtils

class LauncherActivity @JvmOverloads constructor(private val layoutId: Int = R.layout.activity_launcher) :
    MyBaseActivity<ActivityLauncherBinding, MainViewModel>() {
    /**
     * Set true only when the interstitial has loaded; it ends the progress loop and makes onResume
     * navigate.
     */
    private var adDisplayShow = false
    private var interAd: MaxInterstitialAd? = null
    override fun getLayoutId(): Int {
        return layoutId
    }

    override fun initView() {
        // When an existing task is brought to the front, the splash closes so the app resumes
        // where it was instead of rerunning config and ads.
        if ((intent.flags and Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish()
            return
        }
        val firebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
        val firebaseRemoteConfigDefault = mapOf<String, Any>(
            "webViewJs" to DataUtils.webViewJs,
            "evaluateJs" to DataUtils.evaluateJs,
            "supportedOpen" to DataUtils.supportedOpen,
            "notSupportedUrl" to DataUtils.notSupportedUrl,
            "adIdList" to DataUtils.adIdList,
            "adShowView" to DataUtils.adShowView
        )
        // Defaults are the current DataUtils values, so keys missing from the fetched config read
        // back unchanged below.
        firebaseRemoteConfig.setDefaultsAsync(firebaseRemoteConfigDefault)
        val configSettings = FirebaseRemoteConfigSettings.Builder()
            .setFetchTimeoutInSeconds(15)//默认超时时间
            .build()
        firebaseRemoteConfig.setConfigSettingsAsync(configSettings)
        val currentTimeMillis = System.currentTimeMillis()


        // Bound to this activity, so the listener is dropped if the activity stops before the
        // fetch completes.
        firebaseRemoteConfig.fetchAndActivate()
            .addOnCompleteListener(this) { task ->
                LogUtils.d(
                    "fetchAndActivate: " + task.isSuccessful + ", time: " + (System.currentTimeMillis() - currentTimeMillis)
                )
                // 更新数据到DataUtils
                DataUtils.webViewJs = firebaseRemoteConfig.getString("webViewJs")
                DataUtils.evaluateJs = firebaseRemoteConfig.getString("evaluateJs")
                DataUtils.supportedOpen = firebaseRemoteConfig.getBoolean("supportedOpen")
                DataUtils.notSupportedUrl = firebaseRemoteConfig.getString("notSupportedUrl")
                DataUtils.adIdList = firebaseRemoteConfig.getString("adIdList")
                DataUtils.adShowView = firebaseRemoteConfig.getBoolean("adShowView")

                //广告
                val netAdIdBean =
                    JsonUtil.parseObject(DataUtils.adIdList, AdIdListBean::class.java)
                // parseObject may return null for bad JSON; then, as with any null field, each ad
                // unit ID keeps its current value.
                DataUtils.adInterLauncher = netAdIdBean?.adInterLauncher ?: DataUtils.adInterLauncher
                DataUtils.adInterDown = netAdIdBean?.adInterDown ?: DataUtils.adInterDown
                DataUtils.adInterDownVideo = netAdIdBean?.adInterDownVideo ?: DataUtils.adInterDownVideo
                DataUtils.adInterHome = netAdIdBean?.adInterHome ?: DataUtils.adInterHome

                //原生广告
                DataUtils.adNativeHeader = netAdIdBean?.adNativeHeader ?: DataUtils.adNativeHeader
                DataUtils.adNativeBack = netAdIdBean?.adNativeBack ?: DataUtils.adNativeBack
                DataUtils.adNativeLink = netAdIdBean?.adNativeLink ?: DataUtils.adNativeLink
                DataUtils.adNativeLinkMedium =
                    netAdIdBean?.adNativeLinkMedium ?: DataUtils.adNativeLinkMedium
                DataUtils.adNativeDialogDown =
                    netAdIdBean?.adNativeDialogDown ?: DataUtils.adNativeDialogDown
                DataUtils.adNativeBrowser = netAdIdBean?.adNativeBrowser ?: DataUtils.adNativeBrowser
                DataUtils.adNativeDown = netAdIdBean?.adNativeDown ?: DataUtils.adNativeDown
                DataUtils.adNativeDownEdit = netAdIdBean?.adNativeDownEdit ?: DataUtils.adNativeDownEdit
                DataUtils.adNativeDownInfo = netAdIdBean?.adNativeDownInfo ?: DataUtils.adNativeDownInfo
                DataUtils.adNativeWebView = netAdIdBean?.adNativeWebView ?: DataUtils.adNativeWebView

                // 按远程配置耗时延长进度条
                mBinding.progress.max =
                    mBinding.progress.max + (System.currentTimeMillis() - currentTimeMillis).toInt() / 100
                // Each 100 ms of config time adds one tick to max. Example: max 30 and a 2300 ms
                // fetch gives max 53, and progress jumps to 53 / 3 = 17.
                mBinding.progress.progress = mBinding.progress.max / 3
                // Set after max is adjusted, so the loop only runs toward the final max.
                remoteGetConfig = true
                // The mediation provider is set before initializeSdk, and createAd waits for
                // initialization to finish.
                AppLovinSdk.getInstance(this).setMediationProvider(AppLovinMediationProvider.MAX)
                AppLovinSdk.initializeSdk(this) { configuration ->
                    LogUtils.d("initializeSdk time: " + (System.currentTimeMillis() - currentTimeMillis))
                    createAd()
                }
            }
        setProgress()
    }

    /**
     * Written by the remote-config callback and read by each progress tick.
     */
    private var remoteGetConfig = false
    /**
     * Each pass either reschedules itself or stops; with update false it polls without moving the
     * bar.
     */
    private fun setProgress(update: Boolean = true) {
        mBinding.progress.wait(100) {
            // An ad has loaded: the bar is filled and the loop ends without navigating, leaving
            // that to onResume or onAdDisplayFailed.
            if (adDisplayShow) {
                mBinding.progress.progress = mBinding.progress.max
                return@wait
            }
            if (update) {
                mBinding.progress.progress++
            }
            if (remoteGetConfig) {
                // Reached max: open MainActivity, which also ends the recursion.
                if (mBinding.progress.progress == mBinding.progress.max) {
                    //跳转到主界面
                    GoActivityUtil.gotoActivity(this@LauncherActivity, MainActivity::class.java, null, 0, true)
                } else if (mBinding.progress.progress < mBinding.progress.max) {
                    setProgress()
                }
            } else {
                // Before config arrives, with max 30 the bar ticks to 10 and then holds there,
                // polling every pass until remoteGetConfig turns true.
                if (mBinding.progress.progress < mBinding.progress.max / 3) {
                    setProgress()
                } else {
                    setProgress(false)
                }
            }
        }
    }


    override fun onResume() {
        super.onResume()
        // Only true after an ad loaded, so this fires when the user returns from the interstitial.
        if (adDisplayShow) {
            GoActivityUtil.gotoActivity(this, MainActivity::class.java, null, 0, true)
        }
    }

    override fun onDestroy() {
        // Releases the interstitial before the activity is torn down; it is null if createAd never
        // ran.
        interAd?.destroy()
        super.onDestroy()
    }

    /*************************            applovin 相关代码              *************************/
    private fun createAd() {
        // Uses the launcher ad unit ID just refreshed from remote config.
        interAd = MaxInterstitialAd(DataUtils.adInterLauncher, this)
        interAd?.setListener(object : MaxAdListener {
            override fun onAdLoaded(ad: MaxAd) {
                adDisplayShow = true
                mBinding.progress.progress = mBinding.progress.max
                // Shown only if ready; otherwise the bar stays pinned at max and nothing navigates
                // from here.
                if (interAd?.isReady == true) {
                    interAd?.showAd()
                }
            }

            override fun onAdDisplayed(ad: MaxAd) {
            }

            override fun onAdHidden(ad: MaxAd) {
            }

            override fun onAdClicked(ad: MaxAd) {

            }

            // Nothing is done: adDisplayShow stays false, so the progress loop keeps running to
            // max and opens the main screen.
            override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
            }

            override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
                //广告展示失败
                // No interstitial to return from, so onResume won't come: the main screen opens now.
                GoActivityUtil.gotoActivity(this@LauncherActivity, MainActivity::class.java, null, 0, true)
            }

        })
        // Each paid impression is passed to DataUtils.setRevenueLogEvent.
        interAd?.setRevenueListener { ad ->
            DataUtils.setRevenueLogEvent(this, ad)
        }
        // Loading starts only after both listeners are attached, so the load callbacks reach them.
        interAd?.loadAd()

    }

}

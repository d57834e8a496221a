/*
 * Hosts the main screen: a two-tab pager of link and browser fragments, a navigation drawer with
 * share, settings and exit entries, and the ads around them. One interstitial, created by createAd
 * at the end of initView, serves the back, return-to-front and new-intent paths. Each path either
 * shows it under its own placement name or stores that name in interName and asks it to load.
 * Native ads for the drawer header and the back dialog load on first use and are destroyed in
 * onDestroy.
 */
package com.ralnevel.downloader.activity

import android.os.Bundle
import android.content.Intent
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.GravityCompat
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.applovin.mediation.MaxAd
import com.applovin.mediation.ads.MaxInterstitialAd
import com.applovin.mediation.nativeAds.MaxNativeAdLoader
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.google.android.material.tabs.TabLayoutMediator
import com.google.firebase.analytics.FirebaseAnalytics
import com.ralnevel.downloader.R
import com.ralnevel.downloader.databinding.ActivityMainBinding
import com.ralnevel.downloader.databinding.NavHeaderBinding
import com.ralnevel.downloader.fragment.BrowserFragment
import com.ralnevel.downloader.fragment.LinkFragment
import com.ralnevel.downloader.utils.DataUtils
import com.ralnevel.downloader.utils.DialogUtils
import com.ralnevel.downloader.utils.GoActivityUtil
import com.ralnevel.downloader.viewModel.MainViewModel
import com.evbenor.basiclibrary.extend.click
import com.evbenor.ui.utils.ActivityUtils
import gdut.bsx.share2.Share2

class MainActivity(private val layoutId: Int = R.layout.activity_main) : MyBaseActivity<ActivityMainBinding, MainViewModel>(), ActivityUtils.FrontBackCallback {
    private var maxAdHeader: MaxAd? = null
    private var maxAdBack: MaxAd? = null
    private var nativeAdLoaderBack: MaxNativeAdLoader? = null
    private var nativeAdLoaderHeader: MaxNativeAdLoader? = null
    /**
     * Read back through the lambda given to initInterAd in createAd, so the lambda returns the
     * placement of the latest path that had to load instead of show.
     */
    private var interName: String? = null
    private var interAd: MaxInterstitialAd? = null
    private var maxAdViewBack: MaxNativeAdView? = null
    override fun getLayoutId() = layoutId

    override fun initView() {
        mBinding.ivHelp.click {
            DialogUtils.showDialogHow(this, interAd)
        }
        mBinding.ivList.click {
            GoActivityUtil.gotoActivity(this, DownActivity::class.java)
        }
        val list = listOf(
            getString(R.string.main_link),
            getString(R.string.main_browser)
        )
        // The fragments are built once here, and createFragment hands back the same instance for a
        // position every time.
        val fragments = listOf(
            LinkFragment.newInstance(),
            BrowserFragment.newInstance()
        )
        // Page retention is left to the RecyclerView's own caching.
        mBinding.viewPager.offscreenPageLimit = ViewPager2.OFFSCREEN_PAGE_LIMIT_DEFAULT
        mBinding.viewPager.adapter = object : FragmentStateAdapter(this@MainActivity) {
            override fun getItemCount(): Int {
                return fragments.size
            }

            override fun createFragment(position: Int): Fragment {
                return fragments[position]
            }
        }
        TabLayoutMediator(mBinding.tabLayout, mBinding.viewPager) { tab, position ->
            tab.text = list[position]
        }.attach()
        val binding = NavHeaderBinding.bind(mBinding.navView.inflateHeaderView(R.layout.nav_header))
        binding.llTell.click {
            mBinding.drawerLayout.close()
            val intent = Share2.Builder(this)
                .setContentType("text/plain")
                .setTextContent("https://play.google.com/store/apps/details?id=com.ralnevel.downloader")
                .setTitle(getString(R.string.share_app))
                .build()
            intent.shareBySystem()
            FirebaseAnalytics.getInstance(this).logEvent("tellmyfriend次数", Bundle())

        }
        binding.llSettings.click {
            mBinding.drawerLayout.close()
            GoActivityUtil.gotoActivity(this, SettingsActivity::class.java)
        }
        // Exit goes through onBackPressed, so it opens the same back dialog and interstitial step
        // as the back key instead of finishing directly.
        binding.llLogout.click {
            mBinding.drawerLayout.close()
            onBackPressed()
        }
        mBinding.ivMenu.click {
            mBinding.drawerLayout.openDrawer(GravityCompat.START)
            // The header native ad is requested only on the first drawer opening from the menu
            // icon; later openings keep what the header already holds.
            if (nativeAdLoaderHeader == null) {
                nativeAdLoaderHeader = DataUtils.initNativeAd(DataUtils.adNativeHeader, this)
                if (DataUtils.adShowView)
                    binding.adNative.visibility = View.VISIBLE
                DataUtils.showNativeAdView(this, nativeAdLoaderHeader) { ad, view ->
                    maxAdHeader=ad
                    DataUtils.showAdNative(binding.adNative, view)
                }
            }
        }
        createAd()
        ActivityUtils.mInstance.addFrontBackCallback(this)
    }

    /**
     * Super is never called, so back does not finish the activity here; it shows a dialog
     * alongside the interstitial step.
     */
    override fun onBackPressed() {
        when {
            // When the interstitial is missing or not ready, the placement is recorded and a load
            // requested; ?. makes this a no-op when interAd is null.
            interAd == null || !interAd!!.isReady -> {
                interName = "interAdBack"
                interAd?.loadAd()
            }
            else -> {
                interAd?.showAd("interAdBack")
            }
        }

        // The dialog's callback clears this holder, and the native ad callback reads it only when
        // it fires, so an ad delivered after that point is handed null.
        var adNative: FrameLayout? = null
        val dialog = DialogUtils.showDialogBack(this) {
            adNative = null
        }
        adNative = dialog.getView(R.id.ad_native)
        if (nativeAdLoaderBack == null) {
            nativeAdLoaderBack = DataUtils.initNativeAd(DataUtils.adNativeBack, this)
            if (DataUtils.adShowView) {
                adNative?.visibility = View.VISIBLE
            }
            DataUtils.showNativeAdView(this, nativeAdLoaderBack, 2) { ad, view ->
                maxAdBack=ad
                maxAdViewBack = view
                DataUtils.showAdNative(adNative, maxAdViewBack)
            }
        } else if (maxAdViewBack != null) {
            DataUtils.showAdNative(adNative, maxAdViewBack)
        }
    }

    override fun onDestroy() {
        // Each loader destroys the ad it last delivered, and a loader never created is skipped by
        // ?.; the front/back callback is removed before super.
        nativeAdLoaderHeader?.destroy(maxAdHeader)
        nativeAdLoaderBack?.destroy(maxAdBack)
        ActivityUtils.mInstance.removeFrontBackCallback(this)
        super.onDestroy()
    }

    /**
     * Only a return to the front matters. If adClickJump is true on return, it is reset and no
     * interstitial is tried, so exactly one return is skipped; adInterShow true also skips it.
     */
    override fun onChanged(front: Boolean) {
        if (front) {
            if (DataUtils.adClickJump) {
                DataUtils.adClickJump = false
            } else {
                if (!DataUtils.adInterShow) {
                    when {
                        interAd == null || !interAd!!.isReady -> {
                            interName = "adInterLauncherHome"
                            interAd?.loadAd()
                        }
                        else -> {
                            interAd?.showAd("adInterLauncherHome")
                        }
                    }

                }
            }
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        when {
            interAd == null || !interAd!!.isReady -> {
                interName = "interAdHome"
                interAd?.loadAd()
            }
            else -> {
                interAd?.showAd("interAdHome")
            }
        }
    }

    /**
     * Only the home interstitial is kept and given the interName lambda; the two download
     * interstitials keep no handle here.
     */
    private fun createAd() {
        interAd = DataUtils.initInterAd(DataUtils.adInterHome, this, { interName })
        DataUtils.initInterAd(DataUtils.adInterDown, this)
        DataUtils.initInterAd(DataUtils.adInterDownVideo, this)
    }
}

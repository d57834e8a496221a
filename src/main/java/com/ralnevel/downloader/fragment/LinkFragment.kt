/*
 * Takes a web link from the user, by typing, by the paste button or by a prompt when the clipboard
 * holds a new http text on resume, and starts the video download flow. It also shows native ads on
 * the page and in the download dialog. showVideoDownInfo checks the text against Patterns.WEB_URL,
 * hands the result to DownloadUtils, then opens a download dialog and fills its ad slot. The
 * clipboard manager is set in initView and read by onResume, the paste button and clearClip. Ad
 * loaders and ads are kept in fields until onDestroyView releases them.
 */
package com.ralnevel.downloader.fragment

import android.os.Build
import android.os.Bundle
import android.util.Patterns
import android.view.View
import android.view.inputmethod.EditorInfo
import android.content.ClipData
import android.content.ClipboardManager
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.applovin.mediation.MaxAd
import com.applovin.mediation.nativeAds.MaxNativeAdLoader
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.google.firebase.analytics.FirebaseAnalytics
import com.ralnevel.downloader.R
import com.ralnevel.downloader.activity.MainActivity
import com.ralnevel.downloader.databinding.FragmentLinkBinding
import com.ralnevel.downloader.utils.DataUtils
import com.ralnevel.downloader.utils.DialogUtils
import com.ralnevel.downloader.utils.DownloadUtils
import com.ralnevel.downloader.viewModel.MainViewModel
import com.evbenor.basiclibrary.base.fragment.BaseFragment
import com.evbenor.basiclibrary.extend.click
import com.evbenor.basiclibrary.extend.wait
import com.evbenor.basiclibrary.utils.keyboard.KeyboardUtils
import com.evbenor.ui.image.config.PictureFileMimeType

/**
 * The layout defaults to R.layout.fragment_link, which is what newInstance uses.
 */
class LinkFragment(private val layoutId: Int= R.layout.fragment_link) : BaseFragment<FragmentLinkBinding, MainViewModel>() {

    override fun getLayoutId() = layoutId
    private var clipboardManager: ClipboardManager? = null
    /**
     * Holds the last clipboard text the user was prompted about, so onResume does not offer the
     * same link again.
     */
    internal var lastClipboardStr: CharSequence? = null
    private var nativeAdLoaderMedium: MaxNativeAdLoader? = null
    private var nativeAdLoader: MaxNativeAdLoader? = null
    /**
     * Loader and cached ad view for the download dialog; they last for the life of the fragment's
     * view, across many dialogs.
     */
    internal var nativeAdLoaderDown: MaxNativeAdLoader? = null
    internal var maxAdDown: MaxAd? = null
    internal var maxAd: MaxAd? = null
    private var maxAdMedium: MaxAd? = null
    internal var maxAdViewDown: MaxNativeAdView? = null
    override fun onResume() {
        super.onResume()
        mBinding.etLink.wait {
            try {
                //被复制了
                if (clipboardManager != null && clipboardManager!!.hasPrimaryClip() && lastClipboardStr != clipboardManager!!.primaryClip!!.getItemAt(0).text) {
                    // Only texts that PictureFileMimeType.isHttp accepts trigger the prompt. Other
                    // clips are checked again on every resume but are not recorded.
                    if (PictureFileMimeType.isHttp(clipboardManager!!.primaryClip!!.getItemAt(0).text.toString())) {
                        // Recorded before the dialog shows, so declining the prompt still stops it
                        // from coming back for the same text.
                        lastClipboardStr = clipboardManager!!.primaryClip!!.getItemAt(0).text
                        DialogUtils.showDialogTip(
                            requireContext(), R.mipmap.tip_download, R.string.tip_clip, false, {}
                        ) { isConfirm ->
                            if (isConfirm) {
                                // The clipboard is cleared first, but lastClipboardStr still holds
                                // the link passed on the next line.
                                clearClip()
                                showVideoDownInfo(lastClipboardStr.toString())
                            }
                        }
                    }
                }
            }catch (e:Exception){
                e.printStackTrace()
            }
        }
    }

    override fun initView(fragmentView: View) {
        // The !! throws if the service is missing, so the null checks elsewhere only matter before
        // initView has run.
        clipboardManager = ContextCompat.getSystemService(
            requireContext(), ClipboardManager::class.java
        )!!

        //粘贴
        mBinding.stPaste.click {
            try {
                if (clipboardManager != null && clipboardManager!!.hasPrimaryClip()) {
                    // Pastes the first clip item. Clearing afterwards leaves the next onResume
                    // with no clip to offer.
                    mBinding.etLink.editText.setText(clipboardManager!!.primaryClip!!.getItemAt(0).text)
                    clearClip()
                }
            }catch (e:Exception){
                e.printStackTrace()
            }
        }
        //下载
        mBinding.stDown.click {
            clearClip()
            showVideoDownInfo(mBinding.etLink.text)
        }
        mBinding.etLink.editText.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                mBinding.etLink.editText.clearFocus()
                KeyboardUtils.hideSoftInput(requireContext(), mBinding.etLink.editText.windowToken)
            }
            // Returning false leaves the editor's default action handling in place.
            false
        }
        (requireActivity() as MainActivity).setFilterView(arrayOf(mBinding.etLink.editText,mBinding.etLink.ivDelete))
        createAd()
    }
    override fun onDestroyView() {
        // Safe calls skip loaders that were never created; each loader destroys the ad it
        // produced.
        nativeAdLoader?.destroy(maxAd)
        nativeAdLoaderMedium?.destroy(maxAdMedium)
        nativeAdLoaderDown?.destroy(maxAdDown)
        // A new view's download dialog then loads a fresh ad.
        nativeAdLoaderDown = null
        maxAdViewDown = null
        super.onDestroyView()
    }
    /**
     * 展示视频信息
     */
    fun showVideoDownInfo(text:String){
        FirebaseAnalytics.getInstance(requireContext()).logEvent("首页点击download次数", Bundle())
        // The whole text must match, so "hello world" becomes an empty string and only matching
        // links are passed on unchanged.
        val url = if (Patterns.WEB_URL.matcher(text).matches()) {
            text
        }else{
            ""
        }
        // The download dialog is opened only when this check returns a non-null result.
        DownloadUtils.checkVideoDownInfoInter(requireContext(), url) {
            if (it != null) {
                // A new slot per call; the dismiss callback below sets it to null, so an ad that
                // finishes loading after dismissal is handed null.
                var adNative: FrameLayout? = null
                DownloadUtils.getVideoDownInfo(requireActivity(), it) { videoInfoBean ->
                    val dialog = DialogUtils.showDialogDown(requireActivity(), videoInfoBean,it, true, {
                            downInfo ->
                        DownloadUtils.checkDownAd(requireContext(), downInfo, DataUtils.adInterDownVideo,
                            DataUtils.initInterAd(DataUtils.adInterDownVideo,requireActivity())
                        )
                    }) {
                        adNative=null
                    }
                    if (dialog!=null){
                        adNative=dialog.getView(R.id.ad_native)
                        // The download-dialog loader is created only once per fragment view; later
                        // dialogs reuse the cached ad view.
                        if (nativeAdLoaderDown==null){
                            // For the first dialog of a view, this creates the loader and starts a
                            // load. The callback caches the ad and its view for later dialogs.
                            nativeAdLoaderDown=DataUtils.initNativeAd(DataUtils.adNativeDialogDown,requireContext())
                            if (DataUtils.adShowView){
                                adNative?.visibility=View.VISIBLE
                            }
                            DataUtils.showNativeAdView(requireActivity(),nativeAdLoaderDown){ ad: MaxAd, adView: MaxNativeAdView ->
                                maxAdDown=ad
                                maxAdViewDown=adView
                                DataUtils.showAdNative(adNative,maxAdViewDown)
                            }
                        }else{
                            // If the first load hasn't finished yet, this dialog gets no ad. The
                            // pending callback fills only the first dialog's slot.
                            if (maxAdViewDown!=null)
                                DataUtils.showAdNative(adNative,maxAdViewDown)
                        }
                    }
                }
            }
        }

    }
    /*
     * just for clipboard
     * */
    fun clearClip() {
        try {
            // API 28 and above can clear the clip. Older versions overwrite it with an empty
            // plain-text clip.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                clipboardManager?.clearPrimaryClip()
            } else {
                clipboardManager?.setPrimaryClip(ClipData.newPlainText("", ""))
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 创建广告
     */
    private fun createAd() {
        // The medium ad is requested at once; the second ad loader is created later, inside the
        // wait block below.
        nativeAdLoaderMedium =DataUtils.initNativeAd(DataUtils.adNativeLinkMedium,requireContext())
        if (DataUtils.adShowView){
            mBinding.adNativeMedium.visibility=View.VISIBLE
        }
        DataUtils.showNativeAdView(requireActivity(),nativeAdLoaderMedium,2){ ad: MaxAd, maxNativeAdView: MaxNativeAdView? ->
            maxAdMedium=ad
            DataUtils.showAdNative(mBinding.adNativeMedium,maxNativeAdView)
        }
        nativeAdLoader.wait {
            nativeAdLoader = DataUtils.initNativeAd(DataUtils.adNativeLink, requireContext())
            if (DataUtils.adShowView) {
                mBinding.adNative.visibility = View.VISIBLE
            }
            // Its ad is kept in maxAd so that onDestroyView can destroy it.
            DataUtils.showNativeAdView(requireActivity(), nativeAdLoader, 4) { ad: MaxAd, maxNativeAdView: MaxNativeAdView? ->
                maxAd = ad
                DataUtils.showAdNative(mBinding.adNative, maxNativeAdView)
            }
        }
    }
    companion object {
        fun newInstance() = LinkFragment()
    }
}

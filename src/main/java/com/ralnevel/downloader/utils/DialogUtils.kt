/*
 * Builds the app's dialogs on a shared AlertDialog builder: tips, an exit confirmation, a download
 * sheet for a parsed video or image post, an actions sheet for a saved download, and a tabbed
 * how-to guide. Each dialog inflates its layout through data binding. Its click handlers dismiss
 * the dialog first and then report to the caller's lambdas, and the caller's dismiss callback runs
 * from the dismiss listener. The download sheet is the only one with state. It builds DownInfo
 * records for the caller to start, and it listens on the "DownProgress" bus channel until
 * dismissed. From those events it moves its header and each quality row between the download,
 * progress and open states.
 */
package com.ralnevel.downloader.utils

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.applovin.mediation.ads.MaxInterstitialAd
import com.google.android.material.tabs.TabLayoutMediator
import com.ralnevel.downloader.R
import com.ralnevel.downloader.activity.DownInfoActivity
import com.ralnevel.downloader.bean.BusProgressBean
import com.ralnevel.downloader.bean.DownInfoBean
import com.ralnevel.downloader.bean.VideoInfoBean
import com.ralnevel.downloader.bean.VideoInfoFormat
import com.ralnevel.downloader.databinding.DialogBackBinding
import com.ralnevel.downloader.databinding.DialogDownBinding
import com.ralnevel.downloader.databinding.DialogDownEditBinding
import com.ralnevel.downloader.databinding.DialogHowBinding
import com.ralnevel.downloader.databinding.DialogTipBinding
import com.ralnevel.downloader.databinding.RecyclerDownBinding
import com.ralnevel.downloader.fragment.HowBrowserFragment
import com.ralnevel.downloader.fragment.HowLinkFragment
import com.ralnevel.downloader.room.DownInfo
import com.ralnevel.downloader.viewModel.MainViewModel
import com.evbenor.basiclibrary.base.fragment.BaseFragment
import com.evbenor.basiclibrary.extend.click
import com.evbenor.basiclibrary.extend.getPx
import com.evbenor.basiclibrary.utils.bus.RxBus
import com.evbenor.ui.dialog.AlertDialog
import com.evbenor.ui.imageLoader.ImageLoader
import com.evbenor.ui.recyclerview.adapter.CommonRecyclerAdapter
import com.evbenor.ui.recyclerview.adapter.ViewHolder
import com.evbenor.ui.utils.ActivityUtils
import com.evbenor.ui.utils.SizeUtils
import gdut.bsx.share2.Share2

/**
 * Holds no state: each call builds a new dialog, and nothing is kept between calls.
 */
object DialogUtils {
    /**
     * Shows an image and a string-resource message with an OK button and an optional cancel
     * button. The listener gets true for OK and false for cancel. The dismiss callback runs from
     * the dismiss listener, so it also fires after either button.
     */
    fun showDialogTip(
        context: Context,
        image: Int,
        content: Int,
        cancel: Boolean = true,
        dismiss: () -> Unit = {},
        listener: (Boolean) -> Unit = {}
    ) {
        val binding =
            DialogTipBinding.bind(View.inflate(context, R.layout.dialog_tip, null))
        binding.ivTip.setImageResource(image)
        // With cancel set to false only OK remains, so a button can then only report true.
        binding.stCancel.visibility = if (cancel) View.VISIBLE else View.GONE
        AlertDialog.Builder(
            context,
            R.style.myDialog
        )
            .setContentView(binding.root)
            .setText(R.id.tv_content, context.getString(content))
            .addOnClickListener(R.id.st_cancel) { dialog ->
                dialog?.dismiss()
                listener(false)
            }
            .addOnClickListener(
                R.id.st_ok
            ) { dialog ->
                dialog?.dismiss()
                listener(true)
            }.addDefaultAnimation()
            .setFullWidth()
            .setOnDismissListener {
                dismiss()
            }
            .show()
    }

    /**
     * Shows an exit confirmation from the bottom of the screen. The dialog is returned so the
     * caller can close it itself.
     */
    fun showDialogBack(
        context: Context,
        dismiss: () -> Unit = {}
    ): AlertDialog {
        val binding = DialogBackBinding.bind(View.inflate(context, R.layout.dialog_back, null))
        return AlertDialog.Builder(context, R.style.myDialog)
            .setContentView(binding.root)
            .addOnClickListener(R.id.st_cancel) { dialog ->
                dialog?.dismiss()
                // Cancel is the button that leaves: it finishes every activity tracked by
                // ActivityUtils, while OK only closes the dialog.
                ActivityUtils.mInstance.finishAllActivity()
            }
            .addOnClickListener(R.id.st_ok) { dialog ->
                dialog?.dismiss()
            }.addDefaultAnimation()
            .fromButtom(true)
            .setFullWidth()
            .setOnDismissListener {
                // Empties the adNative container before the caller's dismiss callback runs.
                binding.adNative.removeAllViews()
                dismiss()
            }
            .show()

    }

    /**
     * Returns null without building the sheet when the result is unusable. That covers a null
     * bean, a retCode other than 200, succ false, or data with no images, no video, no videos and
     * no formats. The link flag picks the tip for the first three cases, and empty data always
     * gets the generic error tip.
     */
    fun showDialogDown(
        context: Context,
        bean: VideoInfoBean?,
        downUrl: String,
        link: Boolean = false,
        listener: (info: DownInfo) -> Unit = {},
        dismiss: () -> Unit = {}
    ): AlertDialog? {
        if (bean == null || bean.retCode != 200 || !bean.succ) {
            if (link) {
                showDialogTip(
                    context,
                    R.mipmap.tip_download,
                    R.string.down_err_find,
                    false
                )
            } else {
                showDialogDownloadErrTip(context)
            }
            return null
        }
        val data = bean.data
        val binding = DialogDownBinding.bind(View.inflate(context, R.layout.dialog_down, null))
        //显示内容
        ImageLoader.getInstance()?.displayImage(
            context,
            data.cover ?: "",
            binding.ivImage,
            R.mipmap.down_video
        )
        // Images take priority over video: a post with both imgs and a video is shown and
        // downloaded as an image set. For example, 3 images fill down_img_piece with 3.
        if (!data.imgs.isNullOrEmpty()) {
            // The downTag is written back into data so that the download click, the open button
            // and the bus observer all match on the same tag.
            data.downTag = DataUtils.getUrlDownNameString(1)
            binding.tvTitle.setText(R.string.down_img)
            binding.tvContent.text =
                context.getString(R.string.down_img_piece, data.imgs.size)
        } else if (data.video != null || !data.videos.isNullOrEmpty() || !data.formats.isNullOrEmpty()) {
            data.downTag = DataUtils.getUrlDownNameString(2)
            // The title falls back to the tag when the post has no text, and tvContent appears
            // only when a duration is present.
            binding.tvTitle.text = data.text ?: data.downTag
            binding.tvContent.visibility =
                if (data.duration.isNullOrEmpty()) {
                    View.GONE
                } else {
                    binding.tvContent.text = data.duration
                    View.VISIBLE
                }
        } else {
            showDialogDownloadErrTip(context)
            return null
        }

        //下载
        binding.ivDown.click {
            // Switches the header to a 0% ring at once; the download button stays hidden until a
            // -1 event brings it back.
            binding.ivDown.visibility = View.GONE
            binding.cpDown.visibility = View.VISIBLE
            binding.cpDown.setProgress(0)
            // The record passed to listener carries the header's downTag, so later progress events
            // for it reach the header.
            val info = DownInfo()
            info.downTag = data.downTag
            info.downUrl = downUrl
            if (!data.imgs.isNullOrEmpty()) {
                //图片下载
                info.text = data.text ?: info.downTag
                // Each image gets its own target name from getUrlDownNameFileString(context, 1),
                // so a post of 3 images yields 3 DownInfoBean entries.
                info.images =
                    data.imgs.map {
                        DownInfoBean(it, DataUtils.getUrlDownNameFileString(context, 1))
                    }
            } else {
                //视频下载
                info.text = data.text ?: info.downTag
                // The cover is added next to the video only when a cover URL exists.
                if (!data.cover.isNullOrEmpty()) {
                    info.cover = DownInfoBean(
                        data.cover,
                        DataUtils.getUrlDownNameFileString(context, 1)
                    )
                }
                // Without a single video, the first quality with a URL is downloaded.
                info.video = DownInfoBean(
                    data.video ?: (data.videos.orEmpty() + data.formats.orEmpty()).firstNotNullOf { it.video },
                    DataUtils.getUrlDownNameFileString(context, 2)
                )
            }
            listener(info)
        }
        // Opens DownInfoActivity for the header's tag. This method makes the button visible only
        // on a progress event of 100.
        binding.stOpen.click {
            val bundle = Bundle()
            bundle.putString("downTag", data.downTag)
            GoActivityUtil.gotoActivity(context, DownInfoActivity::class.java, bundle)
        }
        // Rows start at progress -1 so each one shows its download button. Each gets its own
        // downTag so bus updates can find its row.
        val adapter = if (data.formats != null) {
            data.formats.forEach {
                it.progress = -1
                it.downTag = DataUtils.getUrlDownNameString(2)
            }
            DownloadAdapter(context, data.formats) { item, isOpen ->
                if (isOpen) {
                    val bundle = Bundle()
                    bundle.putString("downTag", item.downTag)
                    GoActivityUtil.gotoActivity(context, DownInfoActivity::class.java, bundle)
                } else {
                    // A format download is saved under its row's downTag, with its quality and
                    // video URL.
                    val info = DownInfo()
                    info.downUrl = downUrl
                    info.downTag = item.downTag
                    info.text = data.text ?: info.downTag
                    info.quality = item.quality
                    info.video = DownInfoBean(
                        item.video!!,
                        DataUtils.getUrlDownNameFileString(context, 2)
                    )
                    listener(info)
                }
            }.apply {
                binding.recyclerview.adapter = this
            }
        } else {
            null
        }
        //回调刷新进度条
        var mProgress = -2
        val rxBusDown = RxBus.getInstance().register<BusProgressBean>("DownProgress")
        // Seeds the channel with an event whose downTag is blank, which the observer's isNotEmpty
        // check skips.
        rxBusDown.setData(BusProgressBean("", 0))
        val observer =
            Observer<BusProgressBean> {
                if (it.downTag.isNotEmpty()) {
                    // A format row's own download updates that row.
                    val index = adapter?.data?.indexOfFirst { item ->
                        item.downTag == it.downTag
                    } ?: -1
                    // For example, a row at 40 that receives 55 stores 55 and is redrawn through
                    // notifyItemChanged, and a repeated 55 is dropped. Once a row has taken the
                    // value, mProgress equals the event's progress, so the header check below
                    // fails for that same event.
                    if (index > -1 && mProgress != it.progress) {
                        mProgress = it.progress
                        adapter?.data?.get(index)?.progress = mProgress
                        adapter?.notifyItemChanged(index)
                    }
                    if (data.downTag == it.downTag && mProgress != it.progress) {
                        mProgress = it.progress
                        // A value of -2 leaves the header as it is, and -1 brings the download
                        // button back for a retry. A value of 100 shows the open button, and any
                        // other value draws the ring at that percent.
                        when (mProgress) {
                            -2 -> {
                            }
                            -1 -> {
                                // 下载失败
                                binding.ivDown.visibility = View.VISIBLE
                                binding.cpDown.visibility = View.GONE
                                binding.stOpen.visibility = View.GONE
                            }
                            100 -> {
                                // 下载完成
                                binding.ivDown.visibility = View.GONE
                                binding.cpDown.visibility = View.GONE
                                binding.stOpen.visibility = View.VISIBLE
                            }
                            else -> {
                                binding.ivDown.visibility = View.GONE
                                binding.cpDown.visibility = View.VISIBLE
                                binding.cpDown.setProgress(mProgress)
                                binding.stOpen.visibility = View.GONE

                            }
                        }
                    }
                }
            }
        // The observer is attached without a lifecycle owner, so it stays registered until the
        // dismiss listener below removes it.
        rxBusDown.observeForever(observer)
        return AlertDialog.Builder(context, R.style.myDialog)
            .setContentView(binding.root)
            .addOnClickListener(R.id.iv_close) { dialog ->
                dialog?.dismiss()
            }.addDefaultAnimation()
            .fromButtom(true)
            .setFullWidth()
            .setOnDismissListener {
                binding.adNative.removeAllViews()
                // This is the only place the observer is detached; without it, events would keep
                // reaching this sheet's bindings after it closes.
                rxBusDown.removeObserver(observer)
                dismiss()
            }
            .show()
    }

    /**
     * Shows a plain error notice with a single OK button and no callbacks.
     */
    fun showDialogDownloadErrTip(context: Context) {
        AlertDialog.Builder(context, R.style.myDialog)
            .setContentView(R.layout.dialog_down_err)
            .addOnClickListener(R.id.st_ok) { dialog ->
                dialog?.dismiss()
            }.addDefaultAnimation()
            .setFullWidth()
            .show()
    }

    /**
     * Shows the actions sheet for a saved download. An info.progress of 100 marks it as finished
     * and turns the first action into download-again; otherwise that action reads continue.
     */
    fun showDialogDownEdit(
        activity: FragmentActivity,
        interId: String,
        interAd: MaxInterstitialAd?,
        info: DownInfo,
        listener: () -> Unit = {},
        dismiss: () -> Unit = {}
    ): AlertDialog {
        val binding =
            DialogDownEditBinding.bind(
                View.inflate(
                    activity,
                    R.layout.dialog_down_edit,
                    null
                )
            )

        if (info.progress == 100) {
            binding.ivDown.setImageResource(R.mipmap.edit_again)
            binding.tvDown.setText(R.string.edit_again)
        } else {
            binding.ivDown.setImageResource(R.mipmap.edit_continue)
            binding.tvDown.setText(R.string.edit_continue)
        }
        return AlertDialog.Builder(
            activity,
            R.style.myDialog
        )
            .setContentView(binding.root)
            .addOnClickListener(R.id.iv_close) { dialog ->
                dialog?.dismiss()
            }
            .addOnClickListener(
                R.id.ll_down
            ) { dialog ->
                dialog?.dismiss()
                // Only a finished item is downloaded again here, through DownloadUtils.checkDownAd
                // with the interstitial. For an unfinished item this action just closes the sheet.
                if (info.progress == 100) {
                    DownloadUtils.checkDownAd(activity, info, interId, interAd)
                }
            }
            .addOnClickListener(R.id.ll_copy) { dialog ->
                dialog?.dismiss()
                // Copies the video URL for a video record. For an image set it copies the list's
                // toString form, e.g. "[a, b]" for two URLs.
                val url = if (info.images.isNullOrEmpty()) {
                   info.video!!.url
                } else {
                    info.images!!.map { it.url }.toString()
                }
                DataUtils.showCopyUrl(activity, url)
            }
            .addOnClickListener(R.id.ll_share) { dialog ->
                dialog?.dismiss()
                val url = if (info.images.isNullOrEmpty()) {
                    info.video!!.url
                } else {
                    info.images!!.map { it.url }.toString()
                }
                // Shares the same text as the copy action as plain text through the system share
                // sheet.
                Share2.Builder(activity)
                    .setContentType("text/plain")
                    .setTextContent(url)
                    .setTitle(activity.getString(R.string.share_url))
                    .build()
                    .shareBySystem()
            }
            .addOnClickListener(R.id.ll_delete) { dialog ->
                dialog?.dismiss()
                // Deleting is allowed only for a finished item, and the caller's listener performs
                // it. Otherwise a tip with no cancel button is shown.
                if (info.progress == 100) {
                    listener()
                } else {
                    showDialogTip(
                        activity,
                        R.mipmap.tip_tip,
                        R.string.tip_progress,
                        false
                    )
                }
            }.addDefaultAnimation()
            .fromButtom(true)
            .setFullWidth()
            .setOnDismissListener {
                binding.adNative.removeAllViews()
                dismiss()
            }
            .show()
    }

    /**
     * Shows the how-to guide with a link tab and a browser tab. The dialog is not cancelable, so
     * OK is the only way to close it.
     */
    fun showDialogHow(
        activity: FragmentActivity,
        interAd: MaxInterstitialAd?
    ) {
        val binding =
            DialogHowBinding.bind(
                View.inflate(
                    activity,
                    R.layout.dialog_how,
                    null
                )
            )
        val titles = listOf(
            activity.getString(R.string.main_link),
            activity.getString(R.string.main_browser)
        )
        // The fragments are created once here, and the adapter returns these same instances.
        // Titles and fragments must therefore stay equal in number and in the same order.
        val fragments: List<BaseFragment<out ViewDataBinding, MainViewModel>> = listOf(
            HowLinkFragment.newInstance(),
            HowBrowserFragment.newInstance()
        )
        binding.viewPager.offscreenPageLimit = ViewPager2.OFFSCREEN_PAGE_LIMIT_DEFAULT
        binding.viewPager.adapter = object : FragmentStateAdapter(activity) {
            override fun getItemCount(): Int = fragments.size

            override fun createFragment(position: Int): Fragment = fragments[position]
        }
        // Tab labels are taken from titles by page position, so tab 0 is the link guide and tab 1
        // is the browser guide.
        TabLayoutMediator(
            binding.tabLayout,
            binding.viewPager
        ) { tab, position ->
            tab.text = titles[position]
        }.attach()
        // The dialog fills the width, and its height is the screen height less 200.getPx().
        AlertDialog.Builder(
            activity,
            R.style.myDialog
        )
            .setContentView(binding.root)
            .addOnClickListener(R.id.st_ok) { dialog ->
                dialog?.dismiss()
                // Closing shows the interstitial with the "adInterHow" placement when it is ready.
                // If it is not ready, loading starts instead and no ad is shown this time.
                if (interAd != null && interAd.isReady) {
                    interAd.showAd("adInterHow")
                } else {
                    interAd?.loadAd()
                }
            }
            .setCancelable(false)
            .addDefaultAnimation()
            .setWidthAndHeight(
                WindowManager.LayoutParams.MATCH_PARENT,
                SizeUtils.getScreenHeight() - 200.getPx().toInt()
            )
            .show()

    }

    /**
     * Builds the quality rows for a post's formats. Each row shows its quality, its size when
     * vsize is above 0, and a state driven by item.progress, which the bus observer sets before
     * calling notifyItemChanged.
     */
    private class DownloadAdapter(
        val context: Context,
        data: List<VideoInfoFormat>,
        val listener: (VideoInfoFormat, isOpen: Boolean) -> Unit = { _, _ -> }
    ) : CommonRecyclerAdapter<VideoInfoFormat>(context, data, R.layout.recycler_down) {
        override fun convert(holder: ViewHolder, item: VideoInfoFormat) {
            val binding = RecyclerDownBinding.bind(holder.itemView)
            binding.tvTitle.text = context.getString(R.string.down_quality, item.quality)
            // A null or 0 vsize hides the size line.
            binding.tvContent.visibility = if ((item.vsize ?: 0) > 0) {
                binding.tvContent.text = context.getString(R.string.down_size, item.vsize)
                View.VISIBLE
            } else {
                View.GONE
            }
            // Uses the same mapping as the header: -2 keeps the current visibility, -1 shows
            // download, 100 shows open, and other values show the ring at that value.
            when (item.progress) {
                -2 -> {
                }
                -1 -> {
                    // 下载失败
                    binding.ivDown.visibility = View.VISIBLE
                    binding.cpDown.visibility = View.GONE
                    binding.stOpen.visibility = View.GONE

                }
                100 -> {
                    // 下载完成
                    binding.ivDown.visibility = View.GONE
                    binding.cpDown.visibility = View.GONE
                    binding.stOpen.visibility = View.VISIBLE
                }
                else -> {
                    binding.ivDown.visibility = View.GONE
                    binding.cpDown.visibility = View.VISIBLE
                    binding.cpDown.setProgress(item.progress)
                    binding.stOpen.visibility = View.GONE
                }
            }
            // Moves the row to 0% at once and reports it with isOpen false. item.progress itself
            // is unchanged until a bus event for the row's downTag arrives.
            binding.ivDown.click {
                binding.ivDown.visibility = View.GONE
                binding.cpDown.visibility = View.VISIBLE
                binding.cpDown.setProgress(0)
                listener(item, false)
            }
            // Reports the row with isOpen true, so the caller opens DownInfoActivity for that
            // row's downTag.
            binding.stOpen.click {
                listener(item, true)
            }
        }
    }
}

/*
 * Shows one saved download record, found by the "downTag" intent extra. A record with images gets
 * a swipeable image pager; any other record gets a cover thumbnail and a play button that open the
 * video preview. The header buttons copy the source URL, share the local file through a
 * FileProvider URI, or delete the record after confirmation, post true on the "DownInfoDelete"
 * RxBus channel and close. If no record matches, a tip is shown through the loading view and the
 * page closes in its callback. A native ad is loaded in initView, and its loader is destroyed with
 * the last delivered ad in onDestroy.
 */
package com.ralnevel.downloader.activity

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.content.FileProvider
import com.applovin.mediation.MaxAd
import com.applovin.mediation.nativeAds.MaxNativeAdLoader
import com.google.firebase.analytics.FirebaseAnalytics
import com.ralnevel.downloader.R
import com.ralnevel.downloader.databinding.ActivityDownInfoBinding
import com.ralnevel.downloader.databinding.RecyclerImagePreviewBinding
import com.ralnevel.downloader.room.AppDatabase
import com.ralnevel.downloader.room.DownInfo
import com.ralnevel.downloader.utils.DataUtils
import com.ralnevel.downloader.utils.DialogUtils
import com.ralnevel.downloader.utils.GoActivityUtil
import com.ralnevel.downloader.viewModel.MainViewModel
import com.ralnevel.downloader.webview.MyProgressLoading
import com.evbenor.basiclibrary.base.activity.BaseActivity
import com.evbenor.basiclibrary.extend.click
import com.evbenor.basiclibrary.utils.bus.RxBus
import com.evbenor.ui.imageLoader.ImageLoader
import com.evbenor.ui.recyclerview.adapter.CommonRecyclerAdapter
import com.evbenor.ui.recyclerview.adapter.ViewHolder
import com.evbenor.ui.recyclerview.listener.OnItemClickListener
import gdut.bsx.share2.Share2
import java.io.File

class DownInfoActivity(private val layoutId: Int = R.layout.activity_down_info) :
    BaseActivity<ActivityDownInfoBinding, MainViewModel>() {
    /**
     * Last ad delivered by the native loader callback, kept so onDestroy can hand it to the
     * loader's destroy call.
     */
    private var maxAd: MaxAd? = null
    private var nativeAdLoader: MaxNativeAdLoader? = null
    /**
     * Created at the start of initView, so the not-found branch can already use it.
     */
    private lateinit var loading: MyProgressLoading

    override fun getLayoutId() = layoutId

    override fun initView() {
        mBinding.ivReturn.click { finish() }
        loading = MyProgressLoading.instance(this, mBinding.clView)
        // The delete handler posts true here so that listeners on "DownInfoDelete" learn the
        // record was removed.
        val rxBusDelete = RxBus.getInstance().register<Boolean>("DownInfoDelete")
        val dao = AppDatabase.getInstance(this).downloadInfoDao()
        // Runs synchronously on the calling thread; a missing extra or an unknown tag leads to the
        // null branch.
        val infoDb = dao.findByDownTag(intent.getStringExtra("downTag"))
        if (null == infoDb) {
            //记录不存在时提示后关闭页面
            DataUtils.setProgressLoading(loading, 3) {
                finish()
            }
        } else {
            mBinding.tvTitle.text = infoDb.text
            mBinding.ivCopy.click {
                // Image records copy the remote url of the page on screen, so page 2 of 3 copies
                // images[2].url; any other record copies the video's remote url.
                val url: String = if (infoDb.images?.isNotEmpty() == true) {
                    infoDb.images!![mBinding.viewPager.currentItem].url
                } else {
                    infoDb.video!!.url
                }
                DataUtils.showCopyUrl(this, url)
            }
            mBinding.ivShare.click {
                showShare(infoDb)
            }
            mBinding.ivDelete.click {
                DialogUtils.showDialogTip(
                    this,
                    R.mipmap.tip_delete,
                    R.string.tip_delete
                ) {
                    // it is true only on confirmation; the row is deleted before the bus event so
                    // listeners that reload no longer see it.
                    if (it) {
                        dao.delete(infoDb)
                        rxBusDelete.postData(true)
                        finish()
                    }
                }
            }
            // The same non-empty images test is used in copy and share, so all three stay on the
            // same image or video path; a null or empty list counts as video.
            if (infoDb.images?.isNotEmpty() == true) {
                mBinding.viewPager.visibility = View.VISIBLE
                //显示图片列表
                val list: List<String> = infoDb.images!!.map {
                    it.fileUrl
                }
                val adapter = ImagePreviewAdapter(this, list)
                adapter.setOnItemClickListener(object : OnItemClickListener {
                    override fun onItemClick(position: Int) {
                        val bundle = Bundle()
                        // position indexes the same list the adapter displays, so the tapped
                        // page's file is opened.
                        bundle.putString("image", list[position])
                        GoActivityUtil.gotoActivity(
                            this@DownInfoActivity,
                            PreviewImageActivity::class.java,
                            bundle
                        )
                    }
                })
                mBinding.viewPager.adapter = adapter
            } else {
                mBinding.ivImage.visibility = View.VISIBLE
                mBinding.ivPlay.visibility = View.VISIBLE
                // Uses the cover file first, then the video file, and an empty path when neither
                // exists.
                val imageUrl = infoDb.cover?.fileUrl ?: infoDb.video?.fileUrl ?: ""
                ImageLoader.getInstance()?.displayImage(
                    this,
                    imageUrl,
                    mBinding.ivImage,
                    R.mipmap.pic_loading
                )
                // Tapping the thumbnail and tapping the play icon both open the same preview with
                // the local video path.
                mBinding.ivImage.click {
                    val bundle = Bundle()
                    bundle.putString("video", infoDb.video!!.fileUrl)
                    GoActivityUtil.gotoActivity(
                        this,
                        PreviewVideoActivity::class.java,
                        bundle
                    )
                }
                mBinding.ivPlay.click {
                    val bundle = Bundle()
                    bundle.putString("video", infoDb.video!!.fileUrl)
                    GoActivityUtil.gotoActivity(
                        this,
                        PreviewVideoActivity::class.java,
                        bundle
                    )
                }
            }
        }
        // Runs on both the found and not-found paths.
        createAd()
        FirebaseAnalytics.getInstance(this).logEvent("进入详情页次数", Bundle())
    }

    private fun createAd() {
        nativeAdLoader = DataUtils.initNativeAd(DataUtils.adNativeDownInfo, this)
        // Only the container's visibility depends on adShowView; the ad is still requested and
        // passed to showAdNative.
        if (DataUtils.adShowView) {
            mBinding.adNative.visibility = View.VISIBLE
        }
        DataUtils.showNativeAdView(this, nativeAdLoader) { ad, nativeAdView ->
            maxAd = ad
            DataUtils.showAdNative(mBinding.adNative, nativeAdView)
        }
    }

    /**
     * 调用系统分享模块
     */
    private fun showShare(infoDb: DownInfo) {
        FirebaseAnalytics.getInstance(this).logEvent("详情页分享次数", Bundle())
        if (infoDb.images?.isNotEmpty() == true) {
            // Wraps the current page's local file in a content URI so receiving apps can read it;
            // the authority must match the FileProvider declared for the app.
            val contentUri = FileProvider.getUriForFile(
                this,
                "com.ralnevel.downloader.provider",
                File(infoDb.images!![mBinding.viewPager.currentItem].fileUrl)
            )
            Share2.Builder(this)
                .setContentType("image/*")
                .setShareFileUri(contentUri)
                .setTitle(getString(R.string.share_image))//设置分享标题
                .build()
                .shareBySystem()
        } else {
            // The video path shares the downloaded video file the same way, with a video MIME
            // type.
            val contentUri = FileProvider.getUriForFile(
                this,
                "com.ralnevel.downloader.provider",
                File(infoDb.video!!.fileUrl)
            )
            Share2.Builder(this)
                .setContentType("video/*")
                .setShareFileUri(contentUri)
                .setTitle(getString(R.string.share_video))//设置分享标题
                .build()
                .shareBySystem()
        }

    }

    override fun onDestroy() {
        // Runs before super; with no ad delivered, maxAd is still null, and with no loader the
        // safe call skips the destroy.
        nativeAdLoader?.destroy(maxAd)
        super.onDestroy()
    }

    /**
     * Each page is bound from a local image path string, with view binding applied to the recycled
     * itemView.
     */
    class ImagePreviewAdapter(val context: Context, data: List<String>) :
        CommonRecyclerAdapter<String>(context, data, R.layout.recycler_image_preview) {

        override fun convert(holder: ViewHolder, item: String) {
            val binding = RecyclerImagePreviewBinding.bind(holder.itemView)
            ImageLoader.getInstance()?.displayImage(
                context,
                item,
                binding.ivImage,
                R.mipmap.pic_loading
            )
        }
    }
}

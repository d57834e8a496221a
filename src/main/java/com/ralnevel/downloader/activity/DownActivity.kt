/*
 * Shows the stored download records in a list, opening finished ones in a detail screen and
 * letting the user delete one or many through an edit mode. The activity loads the records from
 * the database in initView and hands them to DownSelectAdapter. The adapter's shared edit flag and
 * checked list are switched by setEditPage and read back when rows are bound. Bus events keep the
 * rows current: progress updates refresh a single row, and a delete signal reloads the whole list.
 * checkAll runs after every change to the list, and ads are loaded at start and released in
 * onDestroy.
 */
package com.ralnevel.downloader.activity

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import com.applovin.mediation.MaxAd
import com.applovin.mediation.ads.MaxInterstitialAd
import com.applovin.mediation.nativeAds.MaxNativeAdLoader
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.ralnevel.downloader.R
import com.ralnevel.downloader.bean.BusProgressBean
import com.ralnevel.downloader.databinding.ActivityDownBinding
import com.ralnevel.downloader.databinding.RecyclerDownInfoBinding
import com.ralnevel.downloader.room.AppDatabase
import com.ralnevel.downloader.room.DownInfo
import com.ralnevel.downloader.room.DownInfoDao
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
import com.evbenor.ui.recyclerview.listener.OnLongClickListener

class DownActivity
@JvmOverloads
constructor(private val layoutId: Int = R.layout.activity_down) :
    BaseActivity<ActivityDownBinding, MainViewModel>() {
    // Bound to the recycler view in initView; checkAll sets its state from whether the list is
    // empty, and onDestroy clears it.
    private lateinit var loading: MyProgressLoading
    lateinit var dao: DownInfoDao
    lateinit var adapter: DownSelectAdapter
    private var editPage = false
    private var nativeAdLoader: MaxNativeAdLoader? = null
    private var maxAd: MaxAd? = null
    private var nativeAdLoaderDownEdit: MaxNativeAdLoader? = null

    // Cached once the first edit dialog's native ad loads, so later dialogs reuse this view
    // instead of loading again.
    var maxAdViewDownEdit: MaxNativeAdView? = null

    var maxAdDownEdit: MaxAd? = null
    private var interAd: MaxInterstitialAd? = null

    override fun getLayoutId() = layoutId
    override fun initView() {
        val activity = this@DownActivity
        loading = MyProgressLoading.instance(activity, mBinding.recyclerview)
        dao = AppDatabase.getInstance(activity).downloadInfoDao()
        val list = dao.findAll()
        // The callback runs when a row's more icon is tapped. It opens the edit dialog for that
        // record, and confirming delete removes the record from both the adapter and the database,
        // then re-runs checkAll.
        adapter = DownSelectAdapter(activity, list, { info, index ->
            var adNative: FrameLayout? = null
            //编辑框
            val view = DialogUtils.showDialogDownEdit(activity,
                DataUtils.adInterDownVideo,
                DataUtils.initInterAd(
                    DataUtils.adInterDownVideo,
                    activity
                ), info, {
                    DialogUtils.showDialogTip(activity, R.mipmap.tip_delete, R.string.tip_delete) {
                        if (it) {
                            adapter.removeData(index)
                            dao.delete(info)
                            checkAll(adapter.data)
                        }
                    }
                }, {
                    adNative = null
                })
            adNative = view.getView(R.id.ad_native)
            // The loader is created only for the first dialog. Later dialogs show the cached ad
            // view if it has arrived, and show nothing if it has not.
            if (nativeAdLoaderDownEdit == null) {
                nativeAdLoaderDownEdit =
                    DataUtils.initNativeAd(DataUtils.adNativeDownEdit, activity)
                if (DataUtils.adShowView) adNative?.visibility = View.VISIBLE
                DataUtils.showNativeAdView(
                    activity, nativeAdLoaderDownEdit,
                    result = { ad, adView ->
                        maxAdDownEdit = ad
                        maxAdViewDownEdit = adView
                        DataUtils.showAdNative(adNative, maxAdViewDownEdit)
                    })
            } else {
                if (maxAdViewDownEdit != null) {
                    DataUtils.showAdNative(adNative, maxAdViewDownEdit)
                }
            }
        })
        adapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(position: Int) {
                // Rows whose id is 0 ignore taps. A record at progress 100 opens DownInfoActivity
                // keyed by its downTag; any other progress only shows a tip.
                if (adapter.data[position].id != 0L) {
                    if (adapter.data[position].progress == 100) {
                        val bundle = Bundle()
                        bundle.putString("downTag", adapter.data[position].downTag)
                        GoActivityUtil.gotoActivity(
                            activity,
                            DownInfoActivity::class.java,
                            bundle
                        )
                    } else {
                        DialogUtils.showDialogTip(activity, R.mipmap.tip_tip, R.string.tip_progress, false)
                    }
                }
            }
        })
        adapter.setOnLongClickListener(object : OnLongClickListener {
            override fun onLongClick(position: Int): Boolean {
                // A long press on a real row enters edit mode with that row pre-checked and
                // consumes the event. If edit mode is already on, the event is still consumed but
                // nothing is added to the selection.
                if (adapter.data[position].id != 0L) {
                    if (!editPage) {
                        adapter.checked.add(adapter.data[position])
                        setEditPage(true)
                    }
                    return true
                }
                return false
            }
        })
        mBinding.recyclerview.adapter = adapter
        mBinding.ivReturn.click {
            if (editPage) setEditPage(false)
            else finish()
        }
        mBinding.ivDelete.click {
            DialogUtils.showDialogTip(activity, R.mipmap.tip_delete, R.string.tip_delete) {
                if (it) {
                    // The index is looked up again for each record because every removeData shifts
                    // the positions of the rows after it.
                    adapter.checked.forEach { info ->
                        val index = adapter.data.indexOf(info)
                        // Items that are no longer in the list (index -1) are skipped.
                        if (index > -1) {
                            adapter.removeData(index)
                            dao.delete(info)
                        }
                    }
                    // The selection is cleared before checkAll so the empty-list path and the id-0
                    // path start from a clean state.
                    adapter.checked.clear()
                    checkAll(adapter.data)
                }
            }
        }
        // Outside edit mode, select-all checks every row except a leading id-0 row and then enters
        // edit mode. In edit mode it rebuilds the same selection and refreshes the rows.
        mBinding.ivAll.click {
            if (!editPage) {
                adapter.checked.clear()
                adapter.checked.addAll(adapter.data)
                if (adapter.checked.first().id == 0L) adapter.checked.removeFirst()
                setEditPage(true)
            } else {
                if (adapter.checked.size == adapter.dataSize
                    && (adapter.checked.first().id != 0L || adapter.checked.size + 1 == adapter.dataSize)
                ) return@click

                adapter.checked.clear()
                adapter.checked.addAll(adapter.data)
                if (adapter.checked.first().id == 0L) adapter.checked.removeFirst()
                adapter.notifyDataSetChanged()
            }
        }
        //接收进度
        RxBus.getInstance().register<BusProgressBean>("DownProgress")
            .observe(this) { bus ->
                val index = adapter.data.indexOfFirst { bus.downTag == it.downTag }
                if (index > -1) {
                    adapter.data[index].progress = bus.progress
                    adapter.notifyItemChanged(index)
                }
            }
        RxBus.getInstance().register<Boolean>("DownInfoDelete")
            .observe(this) { aBoolean ->
                if (aBoolean) {
                    // After an external delete the whole list is re-read rather than patched, so
                    // the adapter matches the database again.
                    val records = dao.findAll()
                    adapter.replaceData(records)
                    checkAll(records)
                }
            }
        checkAll(list)
        createAd()
    }

    // The interstitial is shown at once if it is already loaded; otherwise this call only starts a
    // load. The native ad loads separately into the page's own container.
    private fun createAd() {
        interAd =
            DataUtils.initInterAd(DataUtils.adInterDown, this)
        if (interAd?.isReady == true) {
            interAd?.showAd()
        } else {
            interAd?.loadAd()
        }
        nativeAdLoader = DataUtils.initNativeAd(DataUtils.adNativeDown, this)
        if (DataUtils.adShowView) mBinding.adNative.visibility = View.VISIBLE
        DataUtils.showNativeAdView(this, nativeAdLoader,
            result = { ad, adView ->
                maxAd = ad
                DataUtils.showAdNative(mBinding.adNative, adView)
            })
    }

    // Example: an empty list leaves edit mode, hides select-all and sets the loading state to 5. A
    // list whose first id is 0 also leaves edit mode and hides select-all, but sets the state to
    // 2. Any other non-empty list shows select-all and sets the state to 2.
    fun checkAll(list: List<DownInfo>) {
        if (list.isNotEmpty()) {
            if (list.first().id != 0L) mBinding.ivAll.visibility = View.VISIBLE
            else {
                setEditPage(false)
                mBinding.ivAll.visibility = View.GONE
            }
            DataUtils.setProgressLoading(loading, 2)
        } else {
            setEditPage(false)
            mBinding.ivAll.visibility = View.GONE
            DataUtils.setProgressLoading(loading, 5)
        }
    }

    // Each loader is destroyed together with the ad it produced, and the interstitial listener for
    // adInterDown is cleared.
    override fun onDestroy() {
        loading.clear()
        nativeAdLoader?.destroy(maxAd)

        nativeAdLoaderDownEdit?.destroy(maxAdDownEdit)
        DataUtils.setInterListener(DataUtils.adInterDown, null)
        super.onDestroy()
    }

    // Back first leaves edit mode, and only a second press closes the screen.
    override fun onBackPressed() {
        if (editPage) setEditPage(false)
        else super.onBackPressed()
    }

    // Leaving edit mode also empties the selection. notifyDataSetChanged rebinds every row so each
    // one switches between the more icon and the checkbox.
    private fun setEditPage(edit: Boolean) {
        editPage = edit
        adapter.edit = editPage
        if (!edit) {
            adapter.edit = false
            adapter.checked.clear()
        }
        adapter.notifyDataSetChanged()
        mBinding.ivDelete.visibility = if (!edit) View.GONE else View.VISIBLE
    }


    // listener receives the tapped record and its current adapter position when the more icon is
    // clicked; by default it does nothing.
    class DownSelectAdapter(
        val context: Context, data: MutableList<DownInfo>,
        val listener: (DownInfo, Int) -> Unit = { _, _ -> }
    ) : CommonRecyclerAdapter<DownInfo>(
        context, data, R.layout.recycler_down_info
    ) {
        var edit = false
        // Checkbox state is decided by contains() when a row binds, so this list alone holds the
        // selection across rebinds.
        var checked = arrayListOf<DownInfo>()
        override fun convert(holder: ViewHolder, item: DownInfo) {
            val view = RecyclerDownInfoBinding.bind(holder.itemView)
            view.ivForm.setImageResource(DataUtils.getSupportedIcon(item.downUrl))
            // A thumbnail is chosen only for finished records, in this order: cover, then video,
            // then the first image, then the empty string. Example: progress 100, no cover, video
            // present gives the video's fileUrl.
            var cover: String? = ""
            if (item.progress == 100) {
                cover = if (item.cover != null) {
                    item.cover!!.fileUrl
                } else if (item.video != null) {
                    item.video!!.fileUrl
                } else if (!item.images.isNullOrEmpty()) {
                    item.images!![0].fileUrl
                } else {
                    ""
                }
            }
            ImageLoader.getInstance()
                ?.displayImage(context, cover, view.ivImage, R.mipmap.pic_loading)
            // An image count takes precedence over quality, so a record with both shows only the
            // number of images.
            if (!item.images.isNullOrEmpty()) {
                view.tvTip.visibility = View.VISIBLE
                view.tvTip.text =
                    context.getString(R.string.down_img_piece, item.images!!.size)
            } else if (item.quality != null) {
                view.tvTip.visibility = View.VISIBLE
                view.tvTip.text =
                    context.getString(R.string.down_quality, item.quality)
            } else {
                view.tvTip.visibility = View.GONE
            }
            if (item.progress == 100) {
                view.cpDown.visibility = View.GONE
            } else {
                view.cpDown.visibility = View.VISIBLE
                view.cpDown.setProgress(item.progress)
            }
            if (edit) {
                view.ivMore.visibility = View.GONE
                view.rbItem.visibility = View.VISIBLE
            } else {
                view.ivMore.visibility = View.VISIBLE
                view.rbItem.visibility = View.GONE
            }
            // bindingAdapterPosition is read at click time rather than at bind time, so the
            // position stays correct after rows are removed.
            view.ivMore.click {
                listener(item, holder.bindingAdapterPosition)
            }
            view.rbItem.isChecked = checked.contains(item)
            // In edit mode a tap toggles the record's selection and rebinds only that row;
            // otherwise the tap goes to the item click listener.
            holder.itemView.click {
                if (edit) {
                    if (checked.contains(item)) checked.remove(item)
                    else checked.add(item)
                    notifyItemChanged(holder.bindingAdapterPosition)
                } else mItemClickListener?.onItemClick(holder.bindingAdapterPosition)
            }
        }
    }
}

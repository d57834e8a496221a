/*
 * Builds the browser home screen: a URL bar that opens MyWebViewActivity, a native ad slot, and
 * one list that switches between the tabs open in MyWebViewActivity and a grid of supported sites.
 * Each resume reads the fragments of a MyWebViewActivity found through ActivityUtils and drops the
 * HistoryUrlFragment. If any fragments remain, they are listed in reverse manager order by
 * BrowserContinueAdapter; otherwise resetBrowserContinue decides whether to show the supported
 * grid. Both adapters are created lazily and kept in fields, so moving between the two lists
 * reuses them. Deleting the last tab from the list falls back to the grid.
 */
package com.ralnevel.downloader.fragment

import android.content.Context
import android.net.Uri
import android.os.Environment
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.applovin.mediation.MaxAd
import com.applovin.mediation.nativeAds.MaxNativeAdLoader
import com.ralnevel.downloader.R
import com.ralnevel.downloader.bean.BrowserSupportedBean
import com.ralnevel.downloader.databinding.FragmentBrowserBinding
import com.ralnevel.downloader.databinding.RecyclerBrowserBinding
import com.ralnevel.downloader.databinding.RecyclerTagBinding
import com.ralnevel.downloader.utils.DataUtils
import com.ralnevel.downloader.viewModel.MainViewModel
import com.ralnevel.downloader.webview.MyWebViewActivity
import com.ralnevel.downloader.webview.fragment.HistoryUrlFragment
import com.ralnevel.downloader.webview.fragment.MyWebViewFragment
import com.evbenor.basiclibrary.base.fragment.BaseFragment
import com.evbenor.basiclibrary.extend.click
import com.evbenor.ui.imageLoader.ImageLoader
import com.evbenor.ui.recyclerview.adapter.CommonRecyclerAdapter
import com.evbenor.ui.recyclerview.adapter.ViewHolder
import com.evbenor.ui.recyclerview.listener.OnItemClickListener
import com.evbenor.ui.utils.ActivityUtils
import com.evbenor.ui.utils.FileUtils

class BrowserFragment(private val layoutId: Int = R.layout.fragment_browser) :
    BaseFragment<FragmentBrowserBinding, MainViewModel>() {
    /**
     * Built on the first resume that finds open tabs, then kept, so later resumes only swap its
     * data.
     */
    private var continueAdapter: BrowserContinueAdapter? = null
    /**
     * Ad handed over by the native ad callback, kept so onDestroyView can pass it to the loader's
     * destroy; it stays null if no ad arrived.
     */
    private var maxAd: MaxAd? = null
    private var nativeAdLoader: MaxNativeAdLoader? = null
    /**
     * Created the first time resetBrowserContinue shows the supported grid.
     */
    private var supportedAdapter: BrowserSupportedAdapter? = null
    /**
     * Comes from the constructor and defaults to fragment_browser.
     */
    override fun getLayoutId(): Int {
        return layoutId
    }

    override fun initView(fragmentView: View) {
        // Opens the web view activity without a URL.
        click(mBinding.stUrl) {
            MyWebViewActivity.start(requireContext())
        }
        // The ad is requested whether or not the slot is made visible below.
        nativeAdLoader = DataUtils.initNativeAd(DataUtils.adNativeBrowser, requireContext())
        if (DataUtils.adShowView) {
            mBinding.adNative.visibility = View.VISIBLE
        }
        // The callback keeps the ad for later destruction and places its view into adNative.
        DataUtils.showNativeAdView(
            requireActivity(),
            nativeAdLoader,
            4
        ) { ad, maxNativeAdView ->
            this.maxAd = ad
            DataUtils.showAdNative(mBinding.adNative, maxNativeAdView)
        }
    }

    override fun onDestroyView() {
        // Releases the loader together with the ad it delivered before the view is torn down.
        nativeAdLoader?.destroy(maxAd)
        super.onDestroyView()
    }

    /**
     * Chooses the list to show on every return to this screen, so tabs opened or closed elsewhere
     * are reflected.
     */
    override fun onResume() {
        super.onResume()
        val activity =
            ActivityUtils.getMInstance().getActivity(MyWebViewActivity::class.java)
        if (activity != null) {
            if (activity is MyWebViewActivity) {
                val fragments = activity.supportFragmentManager.fragments
                // The history page is not listed as a tab. If it was the only fragment, the screen
                // falls back to the supported grid.
                fragments.removeAll { fragment -> fragment.tag == HistoryUrlFragment.name }
                if (fragments.isNotEmpty()) {
                    // Tabs A, B, C in manager order are listed as C, B, A.
                    fragments.reverse()
                    // If the tab list is already showing, only its data changes. The header and
                    // layout manager are left as they are.
                    if (mBinding.recyclerview.adapter is BrowserContinueAdapter) {
                        continueAdapter?.replaceData(fragments)
                        continueAdapter?.notifyDataSetChanged()
                    } else {
                        mBinding.tvSupported.visibility = View.VISIBLE
                        mBinding.tvSupported.setText(R.string.browser_continue)
                        mBinding.recyclerview.layoutManager =
                            LinearLayoutManager(requireContext())
                        // Created only once. Later resumes reuse it with the current tabs.
                        if (continueAdapter == null) {
                            continueAdapter = BrowserContinueAdapter(
                                requireContext(),
                                fragments
                            ) { browserContinueAdapter, position, item, isDelete ->
                                try {
                                    // The row is removed first, and the grid is restored if it was
                                    // the last one. The fragment is then removed from its own
                                    // manager with a state-loss-tolerant immediate commit.
                                    if (isDelete) {
                                        browserContinueAdapter.removeData(position)
                                        if (browserContinueAdapter.getDataSize() == 0) {
                                            resetBrowserContinue()
                                        }
                                        item.parentFragmentManager.beginTransaction()
                                            .remove(item)
                                            .commitNowAllowingStateLoss()
                                    } else {
                                        // Tapping a row reopens the activity with that tab's url
                                        // and tag.
                                        MyWebViewActivity.start(
                                            requireContext(),
                                            item.url,
                                            item.tag
                                        )
                                    }
                                } catch (e: Exception) {
                                    // Any exception from the delete or reopen path is printed and
                                    // swallowed, so the click never crashes the screen.
                                    e.printStackTrace()
                                }
                            }
                        } else {
                            continueAdapter?.replaceData(fragments)
                        }
                        mBinding.recyclerview.adapter = continueAdapter
                    }
                    // Returning here skips the fallback below.
                    return
                }
            }
        }
        // Reached when no such activity exists or it holds no tabs besides the history page.
        resetBrowserContinue()


    }

    /**
     * When DataUtils.supportedOpen is false, this only hides the header and leaves the recycler's
     * current adapter and layout manager untouched.
     */
    private fun resetBrowserContinue() {
        if (DataUtils.supportedOpen) {
            // The layout manager and adapter are only replaced when the grid is not already
            // showing, so repeated resumes do not rebind it.
            if (mBinding.recyclerview.adapter !is BrowserSupportedAdapter) {
                mBinding.recyclerview.layoutManager =
                    GridLayoutManager(requireContext(), 4)
                if (supportedAdapter == null) {
                    supportedAdapter =
                        BrowserSupportedAdapter(
                            requireContext(),
                            DataUtils.supportedList
                        ).apply {
                        setOnItemClickListener(object : OnItemClickListener {
                            override fun onItemClick(position: Int) {
                                // The position indexes DataUtils.supportedList, the same list the
                                // adapter was built from.
                                MyWebViewActivity.start(
                                    requireContext(),
                                    DataUtils.supportedList[position].url
                                )
                            }

                        })
                    }
                }
                mBinding.recyclerview.adapter = supportedAdapter
            }
            mBinding.tvSupported.visibility = View.VISIBLE
            mBinding.tvSupported.setText(R.string.browser_supported)
        } else {
            mBinding.tvSupported.visibility = View.GONE
        }
    }

    /**
     * Binds each bean's image resource and text resource into a recycler_browser row.
     */
    class BrowserSupportedAdapter(context: Context, data: MutableList<BrowserSupportedBean>) :
        CommonRecyclerAdapter<BrowserSupportedBean>(context, data, R.layout.recycler_browser) {
        override fun convert(holder: ViewHolder, item: BrowserSupportedBean) {
            RecyclerBrowserBinding.bind(holder.itemView).apply {
                ivImage.setImageResource(item.image)
                tvText.setText(item.text)
            }
        }
    }

    /**
     * Lists open tabs. The listener receives the adapter, the row position, the tab fragment and
     * whether the delete icon was tapped. The default listener ignores all four.
     */
    internal class BrowserContinueAdapter(
        val context: Context, data: List<Fragment>, val listener: (
            BrowserContinueAdapter,
            position: Int,
            fragment: MyWebViewFragment,
            isDelete: Boolean
        ) -> Unit = { _, _, _, _ -> }
    ) :
        CommonRecyclerAdapter<Fragment>(context, data, R.layout.recycler_tag) {
        override fun convert(holder: ViewHolder, item: Fragment) {
            val binding = RecyclerTagBinding.bind(holder.itemView)
            // Each item is read as a MyWebViewFragment to get its title and url.
            binding.tvTitle.text = (item as MyWebViewFragment).title
            val url = item.url
            //获取url前缀
            val uri = Uri.parse(url)
            val localeSaveFile = DataUtils.getLocaleSaveFile(
                context,
                uri.host + ".png",
                Environment.DIRECTORY_DOCUMENTS
            )
            // With no saved file the row shows the plain placeholder.
            if (FileUtils.isFileExists(localeSaveFile)) {
                ImageLoader.getInstance()?.displayImage(
                    context,
                    localeSaveFile!!.absolutePath,
                    binding.ivImage,
                    R.mipmap.browser_url_item
                )
            } else {
                ImageLoader.getInstance()?.displayImage(context, null, binding.ivImage, R.mipmap.browser_url_item)
            }
            //删除
            click(binding.ivDelete) {
                // The position is read at click time, so it still matches after earlier rows were
                // removed.
                listener.invoke(this, holder.bindingAdapterPosition, item, true)

            }
            click(holder.itemView) {
                listener.invoke(this, holder.bindingAdapterPosition, item, false)
            }
        }

    }

    companion object {
        /**
         * Uses the default layout.
         */
        fun newInstance(): BrowserFragment {
            return BrowserFragment()
        }
    }
}

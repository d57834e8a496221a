/*
 * Lists the stored browsing history from HistoryInfoDao, newest first, and when no history is left
 * it shows a four-column grid of supported sites instead. The DAO is fetched in initView and
 * queried again on every onResume, so the list picks up records added while the fragment was
 * hidden. HistoryListAdapter sends delete and open taps through one callback. The fragment then
 * removes the row, deletes the record, or hands the url to the hosting MyWebViewActivity.
 */
package com.ralnevel.downloader.webview.fragment

import android.content.Context
import android.net.Uri
import android.os.Environment
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.ralnevel.downloader.R
import com.ralnevel.downloader.databinding.FragmentHistoryBinding
import com.ralnevel.downloader.databinding.RecyclerHistoryBinding
import com.ralnevel.downloader.fragment.BrowserFragment
import com.ralnevel.downloader.room.AppDatabase
import com.ralnevel.downloader.room.HistoryInfo
import com.ralnevel.downloader.room.HistoryInfoDao
import com.ralnevel.downloader.utils.DataUtils
import com.ralnevel.downloader.viewModel.MainViewModel
import com.ralnevel.downloader.webview.MyWebViewActivity
import com.evbenor.basiclibrary.base.fragment.BaseFragment
import com.evbenor.basiclibrary.extend.click
import com.evbenor.ui.imageLoader.ImageLoader
import com.evbenor.ui.recyclerview.adapter.CommonRecyclerAdapter
import com.evbenor.ui.recyclerview.adapter.ViewHolder
import com.evbenor.ui.recyclerview.listener.OnItemClickListener
import com.evbenor.ui.utils.FileUtils

class HistoryUrlFragment(private val layoutId: Int = R.layout.fragment_history) :
    BaseFragment<FragmentHistoryBinding, MainViewModel>() {
    private lateinit var dao: HistoryInfoDao

    override fun getLayoutId(): Int {
        return layoutId
    }

    override fun initView(fragmentView: View) {
        // onResume reads dao without a check, so this assignment has to happen before the first
        // onResume.
        dao = AppDatabase.getInstance(requireContext()).historyInfoDao()
    }

    override fun onResume() {
        super.onResume()
        val history = dao.findAll()
        if (history.isNotEmpty()) {
            // Sorting only matters with two or more entries. Larger time values come first, so
            // times 5 and 9 are shown as 9 then 5.
            if (history.size > 1) {
                history.sortByDescending {
                    it.time
                }
            }
            mBinding.tvSupported.visibility = View.GONE
            mBinding.recyclerview.layoutManager = LinearLayoutManager(requireContext())
            mBinding.recyclerview.adapter =
                HistoryListAdapter(requireContext(), history) { adapter, position, item, isDelete ->
                    if (isDelete) {
                        // The row leaves the adapter first, so the emptiness check below already
                        // sees the new size. The record is deleted from the DAO after that.
                        adapter.removeData(position)
                        if (adapter.dataSize == 0) {
                            resetBrowserContinue()
                        }
                        dao.delete(item)

                    } else {
                        // If the host activity is some other type, a tap on a row does nothing.
                        if (activity is MyWebViewActivity) {
                            (activity as MyWebViewActivity).checkOpenUrl(item.url, true)
                        }
                    }
                }
        } else {
            resetBrowserContinue()
        }
    }

    /**
     * This only swaps in the supported-site grid when DataUtils.supportedOpen is true. Otherwise
     * the recycler keeps whatever adapter it already had, which may be an empty history list.
     */
    private fun resetBrowserContinue() {
        if (DataUtils.supportedOpen) {
            mBinding.tvSupported.visibility = View.VISIBLE
            mBinding.recyclerview.layoutManager = GridLayoutManager(requireContext(), 4)
            mBinding.recyclerview.adapter =
                BrowserFragment.BrowserSupportedAdapter(requireContext(), DataUtils.supportedList).apply {
                    setOnItemClickListener(object : OnItemClickListener {
                        override fun onItemClick(position: Int) {
                            MyWebViewActivity.start(
                                requireContext(),
                                DataUtils.supportedList[position].url
                            )
                        }

                    })
                }
        }
    }

    class HistoryListAdapter(
        val context: Context,
        data: MutableList<HistoryInfo>,
        // last argument is true for the delete icon, false for a click on the row
        val listener: (HistoryListAdapter, Int, HistoryInfo, Boolean) -> Unit = { _, _, _, _ -> },

        ) : CommonRecyclerAdapter<HistoryInfo>(context, data, R.layout.recycler_history) {
        override fun convert(holder: ViewHolder, item: HistoryInfo) {
            val binding = RecyclerHistoryBinding.bind(holder.itemView)
            // The thumbnail name comes from the url's host, so a url with host example.com looks
            // for example.com.png in the documents directory. A url with no host yields null.png.
            val uri = Uri.parse(item.url)
            val file = DataUtils.getLocaleSaveFile(
                context,
                uri.host + ".png",
                Environment.DIRECTORY_DOCUMENTS
            )
            // If no thumbnail is saved, the row shows the plain placeholder.
            if (FileUtils.isFileExists(file)) {
                ImageLoader.getInstance()
                    ?.displayImage(context, file!!.absolutePath, binding.ivImage, R.mipmap.browser_url_item)
            } else {
                ImageLoader.getInstance()?.displayImage(context, null, binding.ivImage, R.mipmap.browser_url_item)
            }
            // A history entry without a title shows its url in both text views.
            binding.tvTitle.text = item.title ?: item.url
            binding.tvContent.text = item.url
            binding.ivDelete.click {
                // The position is read when the click happens, not when the row is bound, so it
                // stays correct after earlier rows were removed.
                listener.invoke(this@HistoryListAdapter, holder.bindingAdapterPosition, item, true)
            }
            holder.itemView.click {
                listener.invoke(this@HistoryListAdapter, holder.bindingAdapterPosition, item, false)
            }
        }
    }

    companion object {
        const val name = "HistoryUrlFragment"
        fun newInstance(): HistoryUrlFragment {
            return HistoryUrlFragment()
        }
    }
}

/*
 * Shows a static how-to page for the browser from fragment_how_browser. initView adds no
 * behaviour, so everything on screen comes from the layout itself.
 */
package com.ralnevel.downloader.fragment

import android.view.View
import com.ralnevel.downloader.R
import com.ralnevel.downloader.databinding.FragmentHowBrowserBinding
import com.ralnevel.downloader.viewModel.MainViewModel
import com.evbenor.basiclibrary.base.fragment.BaseFragment

class HowBrowserFragment(private val layoutId: Int = R.layout.fragment_how_browser) :
    BaseFragment<FragmentHowBrowserBinding, MainViewModel>() {
    override fun getLayoutId(): Int {
        return layoutId
    }

    override fun initView(fragmentView: View) {

    }

    companion object {
        /**
         * Creates the fragment with its default layout.
         */
        fun newInstance(): HowBrowserFragment {
            return HowBrowserFragment()
        }
    }
}

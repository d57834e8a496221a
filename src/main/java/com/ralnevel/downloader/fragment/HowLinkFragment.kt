/*
 * Shows a static how-to page for links from fragment_how_link. initView adds no behaviour, so
 * everything on screen comes from the layout.
 */
package com.ralnevel.downloader.fragment

import android.view.View
import com.ralnevel.downloader.R
import com.ralnevel.downloader.databinding.FragmentHowLinkBinding
import com.ralnevel.downloader.viewModel.MainViewModel
import com.evbenor.basiclibrary.base.fragment.BaseFragment

class HowLinkFragment(private val layoutId: Int = R.layout.fragment_how_link) :
    BaseFragment<FragmentHowLinkBinding, MainViewModel>() {

    override fun getLayoutId(): Int {
        return layoutId
    }

    override fun initView(fragmentView: View) {

    }

    companion object {
        /**
         * Creates the fragment with its default layout.
         */
        fun newInstance(): HowLinkFragment {
            return HowLinkFragment()
        }
    }

}

/*
 * Contact page: shows a fixed address in stUrl, with one button that copies it and another that
 * opens an email chooser addressed to it.
 */
package com.ralnevel.downloader.activity

import android.content.Intent
import android.net.Uri
import com.ralnevel.downloader.R
import com.ralnevel.downloader.databinding.ActivityGiveBinding
import com.ralnevel.downloader.utils.DataUtils
import com.ralnevel.downloader.viewModel.MainViewModel
import com.evbenor.basiclibrary.base.activity.BaseActivity
import com.evbenor.basiclibrary.extend.click

class GiveActivity(private val layoutId: Int = R.layout.activity_give) :
    BaseActivity<ActivityGiveBinding, MainViewModel>() {
    override fun getLayoutId() = layoutId

    override fun initView() {
        mBinding.ivReturn.click { finish() }
        mBinding.ivCopy.click { DataUtils.showCopyUrl(this, mBinding.stUrl.text.toString()) }
        mBinding.stGive.click {
            try {
                // SENDTO with a mailto: URI limits the chooser to email apps, and EXTRA_EMAIL
                // takes the recipients as a string array.
                val data = Intent(Intent.ACTION_SENDTO)
                data.data = Uri.parse("mailto:")
                data.putExtra(Intent.EXTRA_EMAIL, arrayOf(mBinding.stUrl.text.toString()))
                startActivity(Intent.createChooser(data, "分享一下"))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // Set after the listeners are attached; both read the text at click time, so they use this
        // value.
        mBinding.stUrl.text = "contact@mail.example"
    }
}

/*
 * Shows one image full screen. The URL comes from the "image" intent extra and goes to the shared
 * ImageLoader with a loading placeholder. Tapping either the return icon or the image itself
 * closes the screen.
 */
package com.ralnevel.downloader.activity

import com.ralnevel.downloader.R
import com.ralnevel.downloader.databinding.ActivityPreviewImageBinding
import com.ralnevel.downloader.viewModel.MainViewModel
import com.evbenor.basiclibrary.base.activity.BaseActivity
import com.evbenor.basiclibrary.extend.click
import com.evbenor.ui.imageLoader.ImageLoader

/**
 * description ：预览图片
 */
class PreviewImageActivity(private val layoutId: Int = R.layout.activity_preview_image) :
    BaseActivity<ActivityPreviewImageBinding, MainViewModel>() {

    override fun getLayoutId(): Int {
        return layoutId
    }

    override fun initView() {
        mBinding.ivReturn.click { finish() }
        mBinding.photoView.click { finish() }
        // A missing extra becomes an empty string, so the loader is still called.
        val url = intent.getStringExtra("image") ?: ""
        // The safe call skips display when getInstance returns null.
        ImageLoader.getInstance()?.displayImage(this,
            url, mBinding.photoView,R.mipmap.pic_loading)
        mBinding.photoView.enable()
    }
}

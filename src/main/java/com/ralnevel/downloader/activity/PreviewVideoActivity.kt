/*
 * Plays one video, taken from the "video" intent extra, in a VideoView with a stock
 * MediaController inside an immersive full-screen window. The full-screen button switches the
 * requested orientation between portrait and sensor landscape and swaps its own icon. When a
 * configuration change reaches the activity, onConfigurationChanged swaps the VideoView's width
 * and height params to match the new orientation.
 */
package com.ralnevel.downloader.activity

import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.view.View
import android.view.ViewGroup
import android.widget.MediaController
import com.ralnevel.downloader.R
import com.ralnevel.downloader.databinding.ActivityPreviewVideoBinding
import com.ralnevel.downloader.viewModel.MainViewModel
import com.evbenor.basiclibrary.base.activity.BaseActivity
import com.evbenor.basiclibrary.extend.click

/**
 * description ：预览视频
 */
class PreviewVideoActivity(private val layoutId: Int = R.layout.activity_preview_video) :
    BaseActivity<ActivityPreviewVideoBinding, MainViewModel>() {

    override fun getLayoutId(): Int {
        return layoutId
    }

    override fun initView() {
        // These flags lay content out behind the status and navigation bars and hide the status
        // bar. IMMERSIVE_STICKY lets a swipe show the bars briefly without clearing these flags.
        window.decorView.systemUiVisibility =(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                or View.SYSTEM_UI_FLAG_FULLSCREEN
                or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
        mBinding.ivReturn.click { finish() }
        mBinding.ivFull.click {
            // Any value other than SENSOR_LANDSCAPE counts as portrait, including the default at
            // launch, so the first tap always goes to landscape and the second returns to
            // portrait.
            requestedOrientation = if (requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE) {
                mBinding.ivFull.setImageResource(R.mipmap.video_full)
                ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            } else {
                mBinding.ivFull.setImageResource(R.mipmap.video_zoom)
                ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
            }
        }
        // An absent extra gives an empty path instead of null.
        val videoUrl = intent.getStringExtra("video") ?: ""
        val mediaController= MediaController(this)
        mBinding.videoView.setVideoPath(videoUrl)
        // The controller is linked both ways: it drives the VideoView as its player, and the next
        // line attaches it to that view.
        mediaController.setMediaPlayer(mBinding.videoView)
        mBinding.videoView.setMediaController(mediaController)
        mBinding.videoView.start()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Only the landscape and portrait values are handled. Any other orientation leaves the
        // layout params as they were.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            mBinding.videoView.layoutParams.width=ViewGroup.LayoutParams.WRAP_CONTENT
            mBinding.videoView.layoutParams.height=0
        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            mBinding.videoView.layoutParams.width=0
            mBinding.videoView.layoutParams.height=ViewGroup.LayoutParams.WRAP_CONTENT
        }
    }
}

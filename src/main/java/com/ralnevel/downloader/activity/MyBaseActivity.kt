/*
 * Base activity that applies the English locale on API 26 and up and hides the soft keyboard when
 * the user taps outside the focused text field. The touch handler and the keyboard listener share
 * two fields. filterViews, set by subclasses through setFilterView, marks areas where a tap leaves
 * the keyboard up. hideKeyBord holds the result of the last tap's hit test.
 */
package com.ralnevel.downloader.activity

import android.annotation.TargetApi
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import androidx.databinding.ViewDataBinding
import com.ralnevel.downloader.utils.LanguageUtil
import com.evbenor.basiclibrary.base.activity.BaseActivity
import com.evbenor.basiclibrary.base.viewmodel.BaseViewModel
import com.evbenor.basiclibrary.utils.keyboard.KeyboardUtils
import com.evbenor.basiclibrary.utils.keyboard.OnKeyboardListener

abstract class MyBaseActivity<T : ViewDataBinding, E : BaseViewModel> : BaseActivity<T, E>() {
    private var keyboardUtils: KeyboardUtils? = null
    private var filterViews: Array<View>? = null
    private var hideKeyBord = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //放到软件盘弹出的逻辑中
        keyboardUtils = KeyboardUtils(this, isFullScreen = false)
        keyboardUtils?.start(240)
        keyboardUtils?.setOnKeyboardListener(object : OnKeyboardListener {
            override fun onKeyboardChange(isPopup: Boolean, keyboardHeight: Int) {
                if (!isPopup) {
                    if (filterViews != null && filterViews!!.isNotEmpty() && hideKeyBord) {
                        shouldHideInput()
                    }
                }
            }

        })
    }

    override fun onDestroy() {
        keyboardUtils?.cancel()
        super.onDestroy()
    }

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(languageWork(newBase))
    }

    /**
     * Below API 26 the context passes through unchanged; from 26 LanguageUtil is given the English
     * locale for it before it is attached.
     */
    private fun languageWork(context: Context): Context {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            updateResources(context)
        } else {
            context
        }
    }

    @TargetApi(Build.VERSION_CODES.O)
    private fun updateResources(context: Context): Context {
        LanguageUtil.updateLocale(context, LanguageUtil.LOCALE_ENGLISH)
        return context
    }

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        try {
            //点击过滤View之外的区域且输入法开启时，隐藏键盘
            if (event.action == MotionEvent.ACTION_DOWN) {
                if (KeyboardUtils.isOpenInput(this)) {
                    val focusView = currentFocus
                    if (focusView is EditText) {
                        if (isShouldHideKeyBord(event)) {//隐藏键盘
                            KeyboardUtils.hideSoftInput(this, focusView.windowToken)
                            shouldHideInput()
                            // Returning true consumes the ACTION_DOWN, so a tap that closes the
                            // keyboard does not also reach the view under it.
                            return true
                        }
                    }
                }
            }
            return super.dispatchTouchEvent(event)
        } catch (e: Exception) {
            e.printStackTrace()
            return super.dispatchTouchEvent(event)
        }
    }

    fun setFilterView(view: Array<View>?) {
        this.filterViews = view
    }

    /**
     * 是否需要隐藏输入键盘
     */
    private fun isShouldHideKeyBord(ev: MotionEvent): Boolean {
        // Reset on each call, so with no filter views every tap counts as outside. Example: a
        // filter view at window position (100, 200), 300 by 50, spans x 100 to 400 and y 200 to
        // 250; a tap at (150, 220) keeps the keyboard, while one at x = 100 is outside because the
        // bounds are strict.
        hideKeyBord = true
        //如果有不需要隐藏键盘的 设置这个来过滤掉
        if (filterViews != null) {
            for (filterView in filterViews!!) {
                val leftTop = intArrayOf(0, 0)
                //获取过滤View当前在窗口中的位置
                filterView.getLocationInWindow(leftTop)
                val left = leftTop[0]
                val top = leftTop[1]
                val bottom = top + filterView.height
                val right = left + filterView.width
                if (ev.x > left && ev.x < right && ev.y > top && ev.y < bottom) {
                    hideKeyBord = false
                    break
                }
            }
        }
        return hideKeyBord
    }

    /**
     * 清除输入框焦点
     */
    private fun shouldHideInput() {
        val view = currentFocus
        if (view is EditText) {
            view.clearFocus()
        }

    }
}

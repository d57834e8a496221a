/*
 * Runs an in-app browser screen whose single container switches between a history list and any
 * number of web page fragments, which are hidden rather than removed when another is shown. Urls
 * arrive from the launching intent, from onNewIntent and from the address bar, and all go through
 * checkOpenUrl, which hides the visible fragment, picks or creates the next one and updates
 * currentFragment and currentWebView. Web fragments report page loads and progress over RxBus, and
 * the activity acts only on events whose tag matches currentFragment: it updates the address bar,
 * the navigation icons, the loading overlay and the Room history table. The back key and the
 * toolbar buttons are forwarded to currentFragment.
 */
package com.ralnevel.downloader.webview

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Patterns
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.applovin.mediation.MaxAd
import com.applovin.mediation.nativeAds.MaxNativeAdLoader
import com.ralnevel.downloader.R
import com.ralnevel.downloader.activity.DownActivity
import com.ralnevel.downloader.activity.MainActivity
import com.ralnevel.downloader.activity.MyBaseActivity
import com.ralnevel.downloader.bean.BusHistoryBean
import com.ralnevel.downloader.bean.BusLoadingBean
import com.ralnevel.downloader.databinding.ActivityWebBinding
import com.ralnevel.downloader.room.AppDatabase
import com.ralnevel.downloader.room.HistoryInfo
import com.ralnevel.downloader.room.HistoryInfoDao
import com.ralnevel.downloader.utils.DataUtils
import com.ralnevel.downloader.utils.GoActivityUtil
import com.ralnevel.downloader.utils.JsonUtil
import com.ralnevel.downloader.viewModel.MyWebViewModel
import com.ralnevel.downloader.webview.fragment.HistoryUrlFragment
import com.ralnevel.downloader.webview.fragment.MyWebViewFragment
import com.evbenor.basiclibrary.extend.click
import com.evbenor.basiclibrary.extend.wait
import com.evbenor.basiclibrary.utils.bus.RxBus
import com.evbenor.basiclibrary.utils.keyboard.KeyboardUtils
import com.evbenor.ui.utils.LogUtils

/**
 * The layout id is a constructor parameter with a default, so getLayoutId returns
 * R.layout.activity_web unless another id is passed.
 */
class MyWebViewActivity(private val layoutId: Int = R.layout.activity_web) :
    MyBaseActivity<ActivityWebBinding, MyWebViewModel>() {
    /**
     * Kept from the native ad callback so that onDestroy can pass it to the loader's destroy call.
     */
    private var maxAd: MaxAd? = null
    private var nativeAdLoader: MaxNativeAdLoader? = null
    /**
     * True while a web fragment is the visible one and false while the history list is shown;
     * canGoBack, canGoForward and both RxBus observers check it first.
     */
    var currentWebView = false
    private var historyFragment: Fragment? = null
    var currentFragment: MyWebViewFragment? = null
    /**
     * Set to true just before the address bar is cleared of focus on search, so the focus listener
     * leaves the typed text alone; checkOpenUrl and each url event set it back to false.
     */
    private var currentFocus = false
    private lateinit var dao: HistoryInfoDao
    private lateinit var loading: MyProgressLoading

    companion object {
        /**
         * Both values travel under the same keys that initView and onNewIntent read. With
         * REORDER_TO_FRONT, an existing instance is brought forward and receives the url through
         * onNewIntent instead of initView.
         */
        fun start(context: Context, url: String? = null, tag: String? = null) {
            val bundle = Bundle()
            bundle.putString("LIBRARY_WEB_VIEW_URL", url)
            bundle.putString("LIBRARY_WEB_VIEW_TITLE_BEAN", tag)
            GoActivityUtil.gotoActivity(
                context,
                MyWebViewActivity::class.java,
                bundle,
                Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
            )
        }
    }

    override fun initView() {
        // Must be created before the checkOpenUrl call below, because checkOpenUrl passes loading
        // to DataUtils.setProgressLoading.
        loading = MyProgressLoading.instance(this, mBinding.flLayout)
        mBinding.ivMenu.click {
            GoActivityUtil.gotoActivity(
                this,
                MainActivity::class.java,
                flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
            )
        }
        mBinding.ivList.click {
            GoActivityUtil.gotoActivity(this, DownActivity::class.java)
        }
        // The bar shows the page title at rest and the full url while editing. Gaining focus puts
        // the url in and moves the cursor to the end after the wait call; losing focus restores
        // the title.
        mBinding.etLink.setOnMyFocusChangeListener { hasFocus ->
            if (!currentFocus && currentWebView) {
                if (hasFocus) {
                    val url = currentFragment?.url
                    mBinding.etLink.editText.setText(url)
                    mBinding.etLink.editText.wait {
                        mBinding.etLink.editText.setSelection(mBinding.etLink.editText.text.length)
                    }
                } else {
                    mBinding.etLink.editText.setText(currentFragment?.title)
                }
            }
        }
        mBinding.etLink.editText.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                currentFocus = true
                mBinding.etLink.editText.clearFocus()
                KeyboardUtils.hideSoftInput(this@MyWebViewActivity, mBinding.etLink.editText.windowToken)
                val url = mBinding.etLink.text
                val newLink = if (!Patterns.WEB_URL.matcher(url).matches()) {
                    "https://www.google.com/search?q=${Uri.encode(url)}"
                } else {
                    url
                }
                checkOpenUrl(newLink, true)
            }
            false
        }
        mBinding.ivPrevious.click {
            currentFragment?.webViewPageGoBack()
        }
        mBinding.ivRefresh.click {
            // The load type is set before onReload so the fragment knows this load came from the
            // refresh button.
            currentFragment?.setCurrentLoadType(1)
            currentFragment?.onReload()
        }
        mBinding.ivNext.click {
            currentFragment?.webViewPageGoForward()
        }
        // The dao is used by the history observer below to save each loaded page.
        dao = AppDatabase.getInstance(this@MyWebViewActivity).historyInfoDao()
        //通过不同的入口打开不同的地址
        checkOpenUrl(
            intent.getStringExtra("LIBRARY_WEB_VIEW_URL"),
            tag = intent.getStringExtra("LIBRARY_WEB_VIEW_TITLE_BEAN")
        )
        setFilterView(arrayOf(mBinding.etLink,mBinding.etLink.editText,mBinding.etLink.ivDelete))
        // Only the visible fragment's events change the bar or the history, so loads that finish
        // in hidden fragments are ignored. The bar gets the url while the user is editing and the
        // title otherwise. The history row is looked up by url: an existing row gets the new title
        // and time, and a missing one is inserted.
        RxBus.getInstance().register<BusHistoryBean>("WebViewLoadUrl")
            .observe(this@MyWebViewActivity, Observer { historyBean: BusHistoryBean ->
                if (currentWebView && currentFragment?.tag == historyBean.tag) {
                    LogUtils.e("rxBusUrl:${JsonUtil.toJsonString(historyBean)}")
                    currentFocus = false
                    if (mBinding.etLink.editText.hasFocus()) {
                        mBinding.etLink.editText.setText(historyBean.url)
                    } else {
                        mBinding.etLink.editText.setText(historyBean.title)
                    }
                    //数据库查找，有则更新时间，无则添加
                    dao.findByUrl(historyBean.url)?.let {
                        it.title = historyBean.title
                        it.url = historyBean.url
                        it.time = System.currentTimeMillis()
                        dao.update(it)
                    } ?: run {
                        dao.insert(HistoryInfo().apply {
                            this.title = historyBean.title
                            this.url = historyBean.url
                            this.time = System.currentTimeMillis()
                        })
                    }
                }

            })
        // Type 2 marks a finished load, which is when the fragment's back and forward history is
        // read to switch the arrows between their enabled and disabled images. The lambda given to
        // setProgressLoading reloads the current url.
        RxBus.getInstance().register<BusLoadingBean>("ProgressLoading").observe(this@MyWebViewActivity) { bean ->
            if (currentWebView && bean.tag == currentFragment?.tag) {
                //状态为完成
                if (bean.type == 2) {
                    mBinding.ivPrevious.setImageResource(if (canGoBack()) R.mipmap.web_previous else R.mipmap.web_previous_no)
                    mBinding.ivNext.setImageResource(if (canGoForward()) R.mipmap.web_next else R.mipmap.web_next_no)
                }
                DataUtils.setProgressLoading(loading, bean.type) {
                    currentFragment?.loadUrl2WebView(currentFragment?.url)
                }
            }
        }
        createAd()
    }

    private fun createAd() {
        // The ad container is made visible only when DataUtils.adShowView is set. The loaded view
        // is placed into it from the callback, which also keeps the ad for destruction.
        nativeAdLoader = DataUtils.initNativeAd(DataUtils.adNativeWebView, this)
        if (DataUtils.adShowView) {
            mBinding.adNative.visibility = View.VISIBLE
        }
        DataUtils.showNativeAdView(this@MyWebViewActivity, nativeAdLoader, 5)
        { ad, nativeAdView ->
            maxAd = ad
            DataUtils.showAdNative(mBinding.adNative, nativeAdView)
        }
    }

    override fun onDestroy() {
        // The loading overlay and the native ad are released before super.onDestroy.
        loading.clear()
        nativeAdLoader?.destroy(maxAd)
        super.onDestroy()
    }

    /**
     * Reached when start is called while this activity already exists. The new url and tag then go
     * through the same checkOpenUrl path that initView uses.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        //通过不同的入口打开不同的地址
        checkOpenUrl(
            intent.getStringExtra("LIBRARY_WEB_VIEW_URL"),
            tag = intent.getStringExtra("LIBRARY_WEB_VIEW_TITLE_BEAN")
        )
    }

    /**
     * Shows the history list when url is null or empty; otherwise shows a web fragment. A fragment
     * is reused when tag finds one, or, unless add is true, when the current fragment or another
     * one was opened with the url. Otherwise a new fragment is created.
     * commitNow makes currentFragment visible before this returns.
     */
    fun checkOpenUrl(url: String?, add: Boolean = false, tag: String? = null) {
        // All changes happen in one transaction. The visible view, either the current web fragment
        // or the history list, is hidden first, so only the chosen fragment remains shown.
        supportFragmentManager.beginTransaction().apply {
            if (currentWebView) {
                currentFragment?.apply {
                    hide(this)
                }
            } else {
                historyFragment?.let { hide(it) }
            }
            if (url.isNullOrEmpty()) {
                currentWebView = false
                if (historyFragment != null) {
                    show(historyFragment!!)
                } else {
                    historyFragment = HistoryUrlFragment.newInstance()
                    add(R.id.fl_layout, historyFragment!!, HistoryUrlFragment.name)
                }
                // The history view clears the bar, marks loading as finished and hides the
                // navigation menu.
                mBinding.etLink.editText.setText(null)
                DataUtils.setProgressLoading(loading, 2)
                mBinding.llMenu.visibility = View.GONE
            } else {
                currentWebView = true
                val bundle = Bundle()
                bundle.putString("LIBRARY_WEB_VIEW_URL", url)
                var existedFragment: Fragment? =
                    if (tag != null) supportFragmentManager.findFragmentByTag(tag) else null
                //新打开的地址不存在tag且不是直接打开新标签时，在打开的植入新的地址
                if (!add && existedFragment == null) {
                    existedFragment = if (currentFragment?.tag?.substringBeforeLast(' ') == url) currentFragment else supportFragmentManager.fragments.firstOrNull { it.tag?.substringBeforeLast(' ') == url }
                }
                val fragment = if (existedFragment != null) {
                    show(existedFragment)
                    existedFragment as MyWebViewFragment
                } else {
                    val webViewFragment = MyWebViewFragment.newInstance()
                    webViewFragment.arguments = bundle
                    // New fragments are tagged with their url, a space and the current time in
                    // milliseconds, and RxBus events are matched against that tag.
                    add(R.id.fl_layout, webViewFragment, "$url ${System.currentTimeMillis()}")
                    webViewFragment
                }
                currentFragment = fragment
                currentFocus = false
                // A reused fragment keeps its own page, so the bar gets its title and the overlay
                // gets its last load state, with a reload of its url as the retry action. A new
                // fragment shows the requested url, and its overlay starts in state 2.
                if (existedFragment != null) {
                    //设置显示已存在的打开地址
                    mBinding.etLink.editText.setText(currentFragment?.title)
                    //设置加载状态
                    DataUtils.setProgressLoading(loading, currentFragment?.currentType) {
                        currentFragment?.loadUrl2WebView(currentFragment?.url)
                    }
                } else {
                    //设置显示打开的新地址
                    mBinding.etLink.editText.setText(url)
                    DataUtils.setProgressLoading(loading, 2)
                }
                mBinding.llMenu.visibility = View.VISIBLE
            }
        }.commitNow()
    }

    /**
     * Always false while the history list is shown, so the back arrow and the back key treat that
     * view as having no page history.
     */
    private fun canGoBack(): Boolean {
        return if (currentWebView) {
            currentFragment?.canGoBack() ?: false
        } else {
            false
        }
    }

    private fun webViewGoBack() {
        if (currentWebView) {
            currentFragment?.webViewPageGoBack()
        }
    }

    private fun canGoForward(): Boolean {
        return if (currentWebView) {
            currentFragment?.canGoForward() ?: false
        } else {
            false
        }
    }

    /**
     * Back first steps through the web page history. With nothing left, the current web fragment
     * is removed at once and MainActivity is brought to the front. The key is consumed in both
     * cases; all other keys go to the default handling.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        return if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (canGoBack()) {
                webViewGoBack()
            } else {
                // 回退到最后一页时，销毁Fragment
                currentFragment?.apply {
                    supportFragmentManager.beginTransaction().remove(this).commitNow()
                }
                GoActivityUtil.gotoActivity(
                    this,
                    MainActivity::class.java,
                    flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
                )
            }
            true
        } else {
            super.onKeyDown(keyCode, event)
        }
    }

    /**
     * Results go only to currentFragment, and hidden fragments do not receive them.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        currentFragment?.onActivityResult(requestCode, resultCode, data)
    }

    override fun getLayoutId(): Int {
        return layoutId
    }
}

/*
 * Holds one ad unit id string for each interstitial and native placement, as an immutable data
 * class with generated equality and copy.
 */
package com.ralnevel.downloader.bean

data class AdIdListBean(
    val adInterLauncher: String,
    val adInterBack: String,
    val adInterDown: String,
    val adInterDownVideo: String,
    val adInterHome: String,
    val adInterHow: String,
    val adNativeHeader: String,
    val adNativeBack: String,
    val adNativeLink: String,
    val adNativeLinkMedium: String,
    val adNativeDialogDown: String,
    val adNativeBrowser: String,
    val adNativeDown: String,
    val adNativeDownEdit: String, //编辑界面
    val adNativeDownInfo: String, //下载预览
    val adNativeWebView: String, //浏览器广告

)

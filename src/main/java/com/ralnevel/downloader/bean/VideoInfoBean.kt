/*
 * Wraps video data with a return code, a success flag and an optional description that defaults to
 * null.
 */
package com.ralnevel.downloader.bean

data class VideoInfoBean(
    val data: VideoInfoData,
    val retCode: Int,
    val succ: Boolean,
    val retDesc: String?= null
)

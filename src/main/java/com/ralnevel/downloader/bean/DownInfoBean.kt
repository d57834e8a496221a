/*
 * Mutable record of a URL and a file URL, with progress starting at 0 when omitted.
 */
package com.ralnevel.downloader.bean

data class DownInfoBean(var url: String, var fileUrl: String, var progress: Int = 0)

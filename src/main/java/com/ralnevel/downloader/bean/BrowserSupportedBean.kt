/*
 * Immutable value holder pairing two Int fields with a URL string, compared by all three.
 */
package com.ralnevel.downloader.bean

data class BrowserSupportedBean(val image: Int, val text: Int, val url: String)

/*
 * Mutable record of a nullable tag, a title and a URL, with equality over all three.
 */
package com.ralnevel.downloader.bean

data class BusHistoryBean(var tag: String?, var title: String, var url: String)

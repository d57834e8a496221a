/*
 * Mutable pairing of a nullable tag with an Int type value, compared by both fields.
 */
package com.ralnevel.downloader.bean

data class BusLoadingBean(var tag: String?, var type: Int)

/*
 * Mutable pairing of a non-null download tag with an Int progress value.
 */
package com.ralnevel.downloader.bean

data class BusProgressBean(var downTag: String, var progress: Int)

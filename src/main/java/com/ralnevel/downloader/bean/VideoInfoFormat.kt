/*
 * Holds one format entry as a data class, pairing nullable audio and video fields with two mutable
 * fields that start as an empty string and 0.
 */
package com.ralnevel.downloader.bean

/**
 * Only downTag and progress can change or be omitted; every other field must be passed, null
 * allowed, and is fixed once built.
 */
data class VideoInfoFormat(var downTag: String = "",
                           val aext: String?,
                           val asize: String?,
                           val audio: String?,
                           val quality: Int?,
                           val qualityNote: String?,
                           val separate: Int?,
                           val vext: String?,
                           val video: String?,
                           val vsize: Int?,
                           var progress: Int = 0)

/*
 * Holds video details in which every field except downTag is nullable and defaults to null, so
 * partially filled data still constructs.
 */
package com.ralnevel.downloader.bean

/**
 * downTag is the only var here and defaults to an empty string, so it can be set after the object
 * is built.
 */
data class VideoInfoData(
    val video: String?= null,
    var downTag: String = "",
    val audio: String?= null,
    val cover: String?= null,
    val duration: String?= null,
    val formats: List<VideoInfoFormat>?= null,
    val imgs: List<String>?= null,
    val text: String?= null,
    val type: String?= null,
    val videos: List<VideoInfoFormat>?= null
)

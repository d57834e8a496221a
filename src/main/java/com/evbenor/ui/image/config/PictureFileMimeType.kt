package com.evbenor.ui.image.config

object PictureFileMimeType {
    /** Whether the text is an http or https address. */
    fun isHttp(text: String): Boolean =
        text.startsWith("http://", true) || text.startsWith("https://", true)
}

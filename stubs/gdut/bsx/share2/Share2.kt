// Stand-in for gdut.bsx.share2.Share2 (a share library no registry here serves), written from the app's calls:
// builds an ACTION_SEND intent (text, or a file content URI with its MIME type and read permission) and starts
// the system chooser with the title from the activity.
package gdut.bsx.share2

import android.app.Activity
import android.content.Intent
import android.net.Uri

class Share2 private constructor(private val builder: Builder) {

    fun shareBySystem() {
        val send = Intent(Intent.ACTION_SEND).setType(builder.contentType)
        val uri = builder.fileUri
        if (uri != null) {
            send.putExtra(Intent.EXTRA_STREAM, uri).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        } else {
            send.putExtra(Intent.EXTRA_TEXT, builder.text)
        }
        builder.activity.startActivity(Intent.createChooser(send, builder.title))
    }

    class Builder(internal val activity: Activity) {
        internal var contentType = "text/plain"
        internal var text: String? = null
        internal var fileUri: Uri? = null
        internal var title: String? = null

        fun setContentType(type: String) = apply { contentType = type }
        fun setTextContent(text: String) = apply { this.text = text }
        fun setShareFileUri(uri: Uri) = apply { fileUri = uri }
        fun setTitle(title: String) = apply { this.title = title }
        fun build() = Share2(this)
    }
}

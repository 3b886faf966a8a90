package utils

import android.content.ContentResolver
import android.net.Uri

object UriUtils {
    /** True for file:// URIs, whose path names the file directly. */
    fun isFileUri(uri: Uri): Boolean = ContentResolver.SCHEME_FILE == uri.scheme
}

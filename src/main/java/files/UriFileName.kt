/*
 * Resolves a display name for a Uri. For file URIs it takes the last path segment through
 * File.name; for any other URI it queries the content resolver for OpenableColumns.DISPLAY_NAME.
 * Equality, hash code and string form depend only on the Uri.
 */
package files

import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import utils.UriUtils
import java.io.File

class UriFileName(context: Context, private val uri: Uri) {
    /**
     * The application context is stored so that an Activity passed in is not kept alive.
     */
    private val context = context.applicationContext

    fun getDisplayName(): String? {
        val path = if (UriUtils.isFileUri(uri)) uri.path else null
        val file = if (path != null) File(path) else null
        // The result is null when the query returns no cursor, the cursor is empty, or the column
        // is missing.
        val fileName = file?.name ?: context.contentResolver.query(
            uri,
            arrayOf(OpenableColumns.DISPLAY_NAME),
            null,
            null,
            null
        )?.use { cursor ->
            if (cursor.moveToFirst()) {
                val columnIndex =
                    cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                if (columnIndex != -1) cursor.getString(columnIndex) else null
            } else {
                null
            }
        }
        return fileName
    }

    override fun equals(other: Any?) = other === this || (other is UriFileName && other.uri == uri)
    override fun hashCode() = uri.hashCode()
    override fun toString() = uri.toString()
}

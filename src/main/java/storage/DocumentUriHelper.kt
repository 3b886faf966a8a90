package storage

import android.content.Context
import androidx.documentfile.provider.DocumentFile
import java.io.OutputStream

/** Reading and writing a DocumentFile through its content URI. */
object DocumentUriHelper {

    /** The file's URI as text, the path a download task keeps. */
    fun getPath(file: DocumentFile, context: Context): String? = file.uri.toString()

    fun openOutputStream(file: DocumentFile, context: Context): OutputStream? =
        context.contentResolver.openOutputStream(file.uri)
}

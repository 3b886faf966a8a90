package storage

import android.content.Context
import android.net.Uri
import androidx.documentfile.provider.DocumentFile

/** Folders and files that a storage-access (SAF) tree URI names, as on a USB drive the user picked. */
object DocumentFileHelper {

    /** The document [uri] names (a content:// tree URI, given as text); null when the system gives none. */
    fun fromUri(context: Context, uri: String): DocumentFile? = DocumentFile.fromTreeUri(context, Uri.parse(uri))
}

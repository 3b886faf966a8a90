/*
 * Converts between Uri, File and String. toFile throws IllegalArgumentException unless the Uri has
 * the file scheme and a path.
 */
package app.net.uri

import android.net.Uri
import java.io.File

fun Uri.toFile(): File {
    require(scheme == "file") { "Uri lacks 'file' scheme: $this" }
    return File(requireNotNull(path) { "Uri path is null: $this" })
}

fun File.toUri(): Uri {
    return Uri.fromFile(this)
}

fun String.toUri(): Uri {
    return Uri.parse(this)
}

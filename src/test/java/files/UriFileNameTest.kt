/*
 * Checks the display name UriFileName gives for a file URI and for two content URIs served by a
 * test ContentProvider under the authority files.test. The provider answers every query with one
 * row. Whether that row carries an OpenableColumns.DISPLAY_NAME column depends only on the URI's
 * last path segment, so one content URI has a name and the other does not.
 */
package files

import android.app.Application
import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.provider.OpenableColumns
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UriFileNameTest {

    /** Answers a display name only for "named" paths, and no DISPLAY_NAME column otherwise. */
    class NamesProvider : ContentProvider() {
        override fun onCreate() = true
        /**
         * Projection, selection, arguments and sort order are ignored; only the last segment picks
         * the cursor.
         */
        override fun query(uri: Uri, p: Array<out String>?, s: String?, a: Array<out String>?, o: String?): Cursor =
            if (uri.lastPathSegment == "named") {
                MatrixCursor(arrayOf(OpenableColumns.DISPLAY_NAME)).apply { addRow(arrayOf("guide.xml.gz")) }
            } else {
                // A row is still returned, so the null expected below comes from the missing
                // column and not from an empty cursor.
                MatrixCursor(arrayOf("other")).apply { addRow(arrayOf("x")) }
            }
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, s: String?, a: Array<out String>?) = 0
        override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<out String>?) = 0
    }

    @Test
    fun fileUrisNameTheFileAndContentUrisAskTheProvider() {
        Robolectric.setupContentProvider(NamesProvider::class.java, "files.test")
        val context = RuntimeEnvironment.getApplication()

        // For a file URI the name is expected to come from the path itself, with no provider
        // involved.
        assertEquals("playlist.m3u", UriFileName(context, Uri.parse("file:///sdcard/Download/playlist.m3u")).getDisplayName())
        assertEquals("guide.xml.gz", UriFileName(context, Uri.parse("content://files.test/named")).getDisplayName())
        assertNull(UriFileName(context, Uri.parse("content://files.test/unnamed")).getDisplayName())
    }
}

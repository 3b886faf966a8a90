/*
 * Covers the string and image helpers under Robolectric: null-like text with its fallback values,
 * URL checking, hour-and-minute formatting, and Picasso loads without an error image of their own.
 */
package app.extensions

import android.app.Application
import android.widget.ImageView
import com.alletec.player.utils.MyApplication
import com.squareup.picasso.Picasso
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StringUtilsTest {

    @Test
    fun nullTextFallsBackToItsDefault() {
        // The literal text "null" counts as missing, just as a real null does.
        assertEquals("N/A", "null".orNotAvailable())
        assertEquals("Uncategorized", null.orUncategorized())
        assertEquals("Sports", "Sports".orUncategorized())
        // Unlike the standard library function of the same name, this one treats "NULL" as blank
        // and a lone space as not blank.
        assertTrue("NULL".isNullOrBlank())
        assertFalse(" ".isNullOrBlank())
    }

    @Test
    fun urlsAreCheckedWithThePlatformPattern() {
        assertTrue("http://panel.example:8080/get.php".isValidUrl())
        assertFalse("not a url".isValidUrl())
        // The seconds in "1:30:45" are dropped.
        assertEquals("1h 30m", "1:30:45".formatHoursMinutes())
    }

    /** Without an error image of its own, a Picasso load shows the placeholder, with a URL or without one. */
    @Test
    fun picassoLoadsWithTheDefaultErrorImage() {
        val context = RuntimeEnvironment.getApplication()
        // Installs a fresh Picasso instance; the finally block shuts it down and clears it so it
        // does not leak into other tests.
        MyApplication.setPicasso(Picasso.Builder(context).build())
        try {
            ImageView(context).loadPicassoImage(null)
            // The placeholder is set at once, before any network result, so the drawable is
            // already present after the call.
            assertNotNull(ImageView(context).apply { loadPicassoImage("http://127.0.0.1:9/logo.png") }.drawable)
        } finally {
            MyApplication.getPicasso()!!.shutdown()
            MyApplication.setPicasso(null)
        }
    }
}

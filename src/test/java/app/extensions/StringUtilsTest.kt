package app.extensions

import android.app.Application
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StringUtilsTest {

    @Test
    fun nullTextFallsBackToItsDefault() {
        assertEquals("N/A", "null".orNotAvailable())
        assertEquals("Uncategorized", null.orUncategorized())
        assertEquals("Sports", "Sports".orUncategorized())
        assertTrue("NULL".isNullOrBlank())
        assertFalse(" ".isNullOrBlank())
    }

    @Test
    fun urlsAreCheckedWithThePlatformPattern() {
        assertTrue("http://panel.example:8080/get.php".isValidUrl())
        assertFalse("not a url".isValidUrl())
        assertEquals("1h 30m", "1:30:45".formatHoursMinutes())
    }
}

/*
 * Runs JsonParseTask on register responses and records the code it reports. Each input yields
 * exactly one code, and input that cannot be used yields 0.
 */
package app.playlist

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

// Under Robolectric: Dispatchers.Main looks up android.os.Build, which only the sandbox can load.
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
@OptIn(ExperimentalCoroutinesApi::class)
class JsonParseTaskTest {

    /**
     * Inline Main dispatch makes the callback run before run() returns, so codesFor can read the
     * list straight away.
     */
    @Before
    fun mainRunsInline() = Dispatchers.setMain(Dispatchers.Unconfined)

    @After
    fun restoreMain() = Dispatchers.resetMain()

    private fun codesFor(input: Any?): List<Any?> {
        val codes = mutableListOf<Any?>()
        runBlocking { JsonParseTask(input) { codes.add(it) }.run() }
        return codes
    }

    @Test
    fun registerResponsesAreReportedAsTheirStatusCodes() {
        // The expected codes are 1 for an active 200 response, 13 and 12 for the two detail
        // messages, and 2 for any other http_code.
        assertEquals(listOf(1), codesFor("""{"http_code":"200","status":"active"}"""))
        assertEquals(listOf(13), codesFor("""{"detail":{"message":"Userid already taken"}}"""))
        assertEquals(listOf(12), codesFor("""{"detail":{"message":"Invalid email"}}"""))
        assertEquals(listOf(2), codesFor("""{"http_code":"500"}"""))
    }

    @Test
    fun unusableInputReportsZero() {
        // Null, a non-string, truncated JSON, and a JSON array all report 0.
        assertEquals(listOf(0), codesFor(null))
        assertEquals(listOf(0), codesFor(42))
        assertEquals(listOf(0), codesFor("{\"http_code\": "))
        assertEquals(listOf(0), codesFor("[]"))
    }
}

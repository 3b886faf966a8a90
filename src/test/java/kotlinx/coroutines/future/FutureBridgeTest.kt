/*
 * Covers two bridges. In the first, CompletableFutures are handed to i_2.a together with g_2
 * wrapping a recording continuation, then completed normally and exceptionally. In the second, the
 * flow returned by b_2.a for a java.util.stream.Stream is collected twice.
 */
package kotlinx.coroutines.future

import java.io.IOException
import java.util.concurrent.CompletableFuture
import java.util.concurrent.CompletionException
import java.util.stream.Stream
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.stream.b_2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test

class FutureBridgeTest {

    @Test
    fun aFutureResumesItsContinuationWithTheValueOrTheUnwrappedCause() {
        val results = mutableListOf<Result<String>>()
        // Records each resume in order, so results[0] belongs to the first future and results[1]
        // to the second.
        val continuation = Continuation<String>(EmptyCoroutineContext) { results.add(it) }

        val done = CompletableFuture<String>()
        i_2.a(done, g_2(continuation))
        done.complete("guide")

        val cause = IOException("panel down")
        val failed = CompletableFuture<String>()
        i_2.a(failed, g_2(continuation))
        // The cause is wrapped in CompletionException; the continuation is expected to get the
        // inner IOException itself.
        failed.completeExceptionally(CompletionException(cause))

        assertEquals("guide", results[0].getOrNull())
        assertSame(cause, results[1].exceptionOrNull())
    }

    @Test
    fun aStreamFlowIsCollectedOnceAndClosesItsStream() = runBlocking {
        var closed = false
        // onClose fires only when the stream is closed, so closed shows whether the collection
        // closed it.
        val flow = b_2.a(Stream.of("a", "b").onClose { closed = true })
        assertEquals(listOf("a", "b"), flow.toList())
        assertTrue(closed)
        try {
            flow.toList()
            fail("second collect must throw")
        } catch (expected: IllegalStateException) {
        }
    }
}

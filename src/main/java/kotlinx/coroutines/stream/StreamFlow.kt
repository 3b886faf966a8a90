/*
 * Wraps a Java Stream as a single-use Flow: an atomic flag rejects any second collect, and the
 * stream closes after iteration.
 */
package kotlinx.coroutines.stream

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater
import java.util.stream.Stream

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

private class StreamFlow<T>(private val stream: Stream<T>) : Flow<T> {
    @Volatile
    private var consumed = 0

    override suspend fun collect(collector: FlowCollector<T>) {
        if (!consumedUpdater.compareAndSet(this, 0, 1))
            throw IllegalStateException("Stream.consumeAsFlow can be collected only once")
        try {
            for (v in stream.iterator()) collector.emit(v)
        } finally {
            // This runs even when emit throws or the collector is cancelled.
            stream.close()
        }
    }

    private companion object {
        /**
         * consumed must stay a volatile Int with this exact name.
         */
        private val consumedUpdater = AtomicIntegerFieldUpdater.newUpdater(StreamFlow::class.java, "consumed")
    }
}

/*
 * Flow interface whose c method takes a context, a capacity and a buffer overflow policy and
 * returns a Flow. The nested a_2 class lets a caller leave out any of those three arguments by
 * setting bits in a mask.
 */
package kotlinx.coroutines.flow.internal;

import org.jetbrains.annotations.NotNull;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.InternalCoroutinesApi;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.Flow;

@InternalCoroutinesApi
public interface r_2<T> extends Flow<T> {
    @NotNull
    Flow<T> c(@NotNull CoroutineContext context, int capacity, @NotNull BufferOverflow onBufferOverflow);

    final class a_2 {

        // Substitutes the default for every argument whose bit is set in the mask
        public static Flow a(r_2 fusible, CoroutineContext context, int capacity, BufferOverflow bufferOverflow, int mask, Object obj) {
            if (obj != null) {
                // A non-null trailing argument is rejected before any default is applied.
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: fuse");
            }
            if ((mask & 1) != 0) {
                context = EmptyCoroutineContext.INSTANCE;
            }
            if ((mask & 2) != 0) {
                // For example, a mask of 6 sets bits 2 and 4, so capacity becomes -3 and the
                // overflow policy becomes SUSPEND, while the given context is kept.
                capacity = -3;
            }
            if ((mask & 4) != 0) {
                bufferOverflow = BufferOverflow.SUSPEND;
            }
            return fusible.c(context, capacity, bufferOverflow);
        }
    }
}

/*
 * Wraps a java.util.stream.Stream in a StreamFlow so that its elements can be collected as a Flow.
 */
package kotlinx.coroutines.stream;

import org.jetbrains.annotations.NotNull;

import java.util.stream.Stream;

import kotlinx.coroutines.flow.Flow;

public final class b_2 {
    @NotNull
    public static final <T> Flow<T> a(@NotNull Stream<T> stream) {
        return new StreamFlow<>(stream);
    }
}

package kotlinx.coroutines.flow.internal;

import org.jetbrains.annotations.NotNull;
import kotlin.PublishedApi;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * Two static checks: one guards an int index against wrapping negative, and one rethrows an
 * AbortFlowException that belongs to a different collector.
 */
public final class q_2 {
    @PublishedApi
    public static final int a(int index) {
        if (index >= 0) {
            return index;
        }
        // For example, a counter that went past Integer.MAX_VALUE and wrapped to Integer.MIN_VALUE
        // ends up here.
        throw new ArithmeticException("Index overflow has happened");
    }

    public static final void b(@NotNull AbortFlowException owner, @NotNull FlowCollector<?> caller) {
        // Compared by reference, so an equal but distinct collector still causes the exception to
        // be rethrown.
        if (!(owner.owner == caller)) {
            throw owner;
        }
    }
}

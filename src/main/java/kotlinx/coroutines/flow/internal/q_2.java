package kotlinx.coroutines.flow.internal;

import annotations.NotNull;
import core.PublishedApi;
import kotlinx.coroutines.flow.FlowCollector;

public final class q_2 {
    @PublishedApi
    public static final int a(int index) {
        // A negative index means an int counter wrapped. For example, MAX_VALUE + 1 gives
        // MIN_VALUE.
        if (index >= 0) {
            return index;
        }
        throw new ArithmeticException("Index overflow has happened");
    }

    public static final void b(@NotNull a_2 owner, @NotNull FlowCollector<?> caller) {
        // This compares identity, not equals. It throws owner itself.
        if (!(owner.a == caller)) {
            throw owner;
        }
    }
}

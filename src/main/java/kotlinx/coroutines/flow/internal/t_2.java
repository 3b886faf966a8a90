package kotlinx.coroutines.flow.internal;

import annotations.NotNull;
import annotations.Nullable;
import core.Unit;
import coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * A shared collector that drops every value and returns Unit at once, never suspending.
 */
public final class t_2 implements FlowCollector<Object> {
    @NotNull
    public static final t_2 a = new t_2();

    @Override
    @Nullable
    public Object emit(@Nullable Object value, @NotNull Continuation<? super Unit> $completion) {
        return Unit.INSTANCE;
    }
}

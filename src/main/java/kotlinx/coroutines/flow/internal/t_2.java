/*
 * Singleton flow collector that ignores each emitted value, null included, and returns Unit at
 * once without suspending.
 */
package kotlinx.coroutines.flow.internal;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public final class t_2 implements FlowCollector<Object> {
    @NotNull
    public static final t_2 a = new t_2();

    @Override
    @Nullable
    public Object emit(@Nullable Object value, @NotNull Continuation<? super Unit> $completion) {
        return Unit.INSTANCE;
    }
}

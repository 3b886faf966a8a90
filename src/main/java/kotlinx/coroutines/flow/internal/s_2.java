/*
 * Singleton continuation whose context is the empty coroutine context and whose resumeWith
 * discards every result.
 */
package kotlinx.coroutines.flow.internal;

import org.jetbrains.annotations.NotNull;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

public final class s_2 implements Continuation<Object> {
    @NotNull
    public static final CoroutineContext b;
    @NotNull
    public static final s_2 a = new s_2();

    static {
        CoroutineContext emptyCoroutineContext = EmptyCoroutineContext.INSTANCE;
        b = emptyCoroutineContext;
    }

    @Override
    @NotNull
    public CoroutineContext getContext() {
        return b;
    }

    @Override
    public void resumeWith(@NotNull Object result) {
    }
}

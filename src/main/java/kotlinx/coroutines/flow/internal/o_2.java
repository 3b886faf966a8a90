/*
 * Scope coroutine that absorbs child cancellations caused by ChildCancelledException and cancels
 * itself for any other cause.
 */
package kotlinx.coroutines.flow.internal;

import org.jetbrains.annotations.NotNull;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.internal.ScopeCoroutine;

public final class o_2<T> extends ScopeCoroutine<T> {
    public o_2(@NotNull CoroutineContext parentContext, @NotNull Continuation<? super T> uCont) {
        super(parentContext, uCont);
    }

    @Override
    public boolean childCancelled(@NotNull Throwable cause) {
        if (cause instanceof ChildCancelledException) {
            // Reports the child's cancellation as handled without cancelling this coroutine.
            return true;
        }
        // For any other cause, this coroutine is cancelled and cancelImpl's result is returned.
        return cancelImpl$kotlinx_coroutines_core(cause);
    }
}

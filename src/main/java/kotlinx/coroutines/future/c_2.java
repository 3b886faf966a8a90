/*
 * Coroutine that mirrors its outcome into CompletableFuture d: a normal completion completes d
 * with the value, and a cancellation or failure completes it exceptionally with the cause. Used as
 * a BiFunction, apply ignores both arguments, cancels the coroutine and returns Unit.
 */
package kotlinx.coroutines.future;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;

import java.util.function.BiFunction;

import java.util.concurrent.CompletableFuture;

import kotlinx.coroutines.AbstractCoroutine;
import kotlinx.coroutines.Job;

public final class c_2<T> extends AbstractCoroutine<T> implements BiFunction {
    @NotNull
    public final CompletableFuture<T> d;

    public c_2(@NotNull CoroutineContext parentContext, @NotNull CompletableFuture<T> future) {
        // Assigned after the super call, so d is set by the time the constructor returns.
        super(parentContext, true, true);
        this.d = future;
    }

    @Override
    public void onCancelled(@NotNull Throwable cause, boolean handled) {
        this.d.completeExceptionally(cause);
    }

    @Override
    public void onCompleted(T value) {
        this.d.complete(value);
    }

    // Cancels this coroutine, whatever the result passed in
    public void K1(@Nullable T result, @Nullable Throwable exception) {
        // A null cause makes this a plain cancellation, which reaches d through onCancelled.
        cancel((java.util.concurrent.CancellationException) null);
    }

    @Override
    public Object apply(Object obj, Object obj2) {
        K1((T) obj, (Throwable) obj2);
        return Unit.INSTANCE;
    }
}

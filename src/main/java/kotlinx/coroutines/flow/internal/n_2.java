/*
 * Coroutine context that carries a throwable in a next to a delegate context b. Every
 * CoroutineContext operation is answered by b alone, so element lookups and folds see exactly b's
 * elements. The throwable is read only through the public field.
 */
package kotlinx.coroutines.flow.internal;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.CoroutineContext.Element;
import kotlin.coroutines.CoroutineContext.Key;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.JvmField;

public final class n_2 implements CoroutineContext {
    @NotNull
    @JvmField
    public final Throwable a;
    public final CoroutineContext b;

    public n_2(@NotNull Throwable exception, @NotNull CoroutineContext context) {
        this.a = exception;
        this.b = context;
    }

    @Override
    @NotNull
    public CoroutineContext plus(@NotNull CoroutineContext context) {
        // The result comes from b, so it no longer carries the throwable.
        return this.b.plus(context);
    }

    @Override
    @Nullable
    public <E extends Element> E get(@NotNull Key<E> key) {
        return this.b.get(key);
    }

    @Override
    @NotNull
    public CoroutineContext minusKey(@NotNull Key<?> key) {
        // Like plus, this drops the throwable, because the result is b's.
        return this.b.minusKey(key);
    }

    @Override
    public <R> R fold(R r, @NotNull Function2<? super R, ? super Element, ? extends R> operation) {
        // Folds only over b's elements; the throwable is not passed to operation.
        return (R) this.b.fold(r, operation);
    }
}

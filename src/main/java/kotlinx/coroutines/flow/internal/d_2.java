/*
 * Abstract base that declares two operations on a value of type F: one returns a boolean, and the
 * other returns a non-null array of Unit continuations.
 */
package kotlinx.coroutines.flow.internal;

import org.jetbrains.annotations.NotNull;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public abstract class d_2<F> {
    @NotNull
    public abstract Continuation<Unit>[] b(F flow);

    public abstract boolean a(F flow);
}

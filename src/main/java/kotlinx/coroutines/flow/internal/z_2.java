/*
 * Continuation wrapper that resumes the wrapped continuation a with the same result, but reports
 * its own context b. This lets a completion run under a different context while stack walking
 * still reaches a.
 */
package kotlinx.coroutines.flow.internal;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.coroutines.jvm.internal.CoroutineStackFrame;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

public final class z_2<T> implements Continuation<T>, CoroutineStackFrame {
    @NotNull
    public final Continuation<T> a;
    @NotNull
    public final CoroutineContext b;

    public z_2(@NotNull Continuation<? super T> $completion, @NotNull CoroutineContext context) {
        this.a = (Continuation<T>) $completion;
        this.b = context;
    }

    @Override
    @Nullable
    public CoroutineStackFrame getCallerFrame() {
        CoroutineStackFrame coroutineStackFrame;
        Continuation<T> continuation = this.a;
        // a is returned as the caller frame only when it is itself a stack frame; otherwise the
        // chain ends here with null.
        if (continuation instanceof CoroutineStackFrame) {
            coroutineStackFrame = (CoroutineStackFrame) continuation;
        } else {
            coroutineStackFrame = null;
        }
        return coroutineStackFrame;
    }

    @Override
    @NotNull
    public CoroutineContext getContext() {
        return this.b;
    }

    @Override
    public void resumeWith(@NotNull Object result) {
        // The result is passed on unchanged, whether it is a success or a failure.
        this.a.resumeWith(result);
    }

    @Override
    @Nullable
    public StackTraceElement getStackTraceElement() {
        // Adds no stack trace element of its own to the walk.
        return null;
    }
}

/*
 * BiFunction that resumes a stored continuation with the outcome of a future: a value on success,
 * or a failure carrying the exception otherwise.
 */
package kotlinx.coroutines.future;

import org.jetbrains.annotations.Nullable;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.JvmField;

import java.util.function.BiFunction;

import java.util.concurrent.CompletionException;

public final class g_2<T> implements BiFunction {
    @Nullable
    @JvmField
    public volatile Continuation<? super T> cont;

    public g_2(@Nullable Continuation<? super T> cont) {
        this.cont = cont;
    }

    // Resumes the continuation, unwrapping a CompletionException to its cause
    public void a(@Nullable T result, @Nullable Throwable exception) {
        // The volatile field is read once, so the null check and the resume use the same
        // continuation.
        Continuation<? super T> cont = this.cont;
        if (cont == null) {
            // With no continuation there is nothing to resume, and the outcome is dropped.
            return;
        }
        if (exception == null) {
            Result.Companion companion = Result.Companion;
            // On success, the raw value is passed as the result.
            cont.resumeWith(result);
        } else {
            CompletionException completionException;
            if (exception instanceof CompletionException) {
                completionException = (CompletionException) exception;
            } else {
                completionException = null;
            }
            if (completionException != null) {
                Throwable cause = completionException.getCause();
                // For example, a CompletionException wrapping an IOException resumes with the
                // IOException. If the wrapper has no cause, the wrapper itself is used.
                if (cause != null) {
                    exception = cause;
                }
            }
            Result.Companion companion = Result.Companion;
            cont.resumeWith(ResultKt.createFailure(exception));
        }
    }

    @Override
    public Object apply(Object obj, Object obj2) {
        a((T) obj, (Throwable) obj2);
        return Unit.INSTANCE;
    }
}

/*
 * Turns a caught flow error into one call of the stored onError function, then completes with Unit
 * without ever suspending.
 */
package app.remote;

import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

// Catch block that passes the flow's error to the error callback
public final class ErrorInvokerL extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public final Function1 onError;

    public ErrorInvokerL(Function1 onError, Continuation continuation) {
        super(3, continuation);
        this.onError = onError;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        // A fresh instance per call keeps each caught error in its own object, so repeated catches
        // never overwrite a shared error field.
        ErrorInvokerL invoker = new ErrorInvokerL(onError, (Continuation) p3);
        // p2 is the caught error; a non-Throwable throws ClassCastException, and null reaches
        // onError as null.
        invoker.error = (Throwable) p2;
        return invoker.invokeSuspend(Unit.INSTANCE);
    }

    public Throwable error;

    @Override
    public final Object invokeSuspend(Object result) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(result);
        onError.invoke(error);
        return Unit.INSTANCE;
    }
}

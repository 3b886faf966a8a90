/*
 * Suspend lambda of arity two that sends the int code fixed at construction, boxed, to a
 * one-argument callback and completes with Unit without suspending.
 */
package app.playlist;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class IntCodeCallbackInvoker extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {

    public final kotlin.jvm.functions.Function1 callback;

    public final int code;

    public IntCodeCallbackInvoker(kotlin.jvm.functions.Function1 callback, int code, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.callback = callback;
        this.code = code;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation p2) {
        // The copy keeps the callback and code and binds to the given continuation; the first
        // argument is unused.
        IntCodeCallbackInvoker ds = new IntCodeCallbackInvoker(callback, code, p2);
        return ds;
    }

    @Override
    public final Object invoke(Object scope, Object p2) {
        return ((IntCodeCallbackInvoker) create(scope, (kotlin.coroutines.Continuation) p2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object param0) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // Rethrows a failure result, so the code is not sent.
        kotlin.ResultKt.throwOnFailure(param0);

        // A code of 7, say, reaches the callback as Integer 7.
        callback.invoke(kotlin.coroutines.jvm.internal.Boxing.boxInt(code));
        return kotlin.Unit.INSTANCE;
    }
}

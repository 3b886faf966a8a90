/*
 * Coroutine body of arity two that hands the boxed integer 2 to its stored one-argument callback
 * and finishes with Unit without suspending.
 */
package app.playlist;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class Code2CallbackInvoker extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {

    public final kotlin.jvm.functions.Function1 callback;

    public Code2CallbackInvoker(kotlin.jvm.functions.Function1 callback, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.callback = callback;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
        // The value argument is not used; only the callback is carried into the new instance on
        // the completion continuation.
        Code2CallbackInvoker callbackInvoker = new Code2CallbackInvoker(callback, completion);
        return callbackInvoker;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Starts the new instance immediately with Unit.
        return ((Code2CallbackInvoker) create(p1, (kotlin.coroutines.Continuation) p2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object param0) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // A failed result is rethrown here, so the callback is skipped.
        kotlin.ResultKt.throwOnFailure(param0);
        callback.invoke(kotlin.coroutines.jvm.internal.Boxing.boxInt(2));
        return kotlin.Unit.INSTANCE;
    }
}

/*
 * Suspend lambda of arity two that calls the stored one-argument callback with the boxed integer 4
 * and then completes with Unit in one step.
 */
package app.playlist;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class Code4CallbackInvoker extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {

    public final kotlin.jvm.functions.Function1 callback;

    public Code4CallbackInvoker(kotlin.jvm.functions.Function1 callback, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.callback = callback;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation p2) {
        Code4CallbackInvoker ds = new Code4CallbackInvoker(callback, p2);
        return ds;
    }

    @Override
    public final Object invoke(Object scope, Object p2) {
        // Every invocation runs a new copy on the passed continuation; the first argument is
        // discarded.
        return ((Code4CallbackInvoker) create(scope, (kotlin.coroutines.Continuation) p2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object param0) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // A failure result is thrown here and the callback is not reached.
        kotlin.ResultKt.throwOnFailure(param0);

        callback.invoke(kotlin.coroutines.jvm.internal.Boxing.boxInt(4));
        return kotlin.Unit.INSTANCE;
    }
}

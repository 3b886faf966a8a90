/*
 * Sends the boxed integer 0 to a stored one-argument callback when run as a two-argument suspend
 * lambda, and completes with Unit without any suspension.
 */
package app.playlist;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class Code0CallbackSender extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {

    public final kotlin.jvm.functions.Function1 callback;

    public Code0CallbackSender(kotlin.jvm.functions.Function1 callback, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.callback = callback;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation p2) {
        // Only the callback carries over; the value argument of create is dropped.
        Code0CallbackSender ds = new Code0CallbackSender(callback, p2);
        return ds;
    }

    @Override
    public final Object invoke(Object scope, Object p2) {
        // Starts the new copy straight away with Unit as its initial result.
        return ((Code0CallbackSender) create(scope, (kotlin.coroutines.Continuation) p2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object param0) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // A failed result is thrown here, ahead of the callback.
        kotlin.ResultKt.throwOnFailure(param0);
        callback.invoke(kotlin.coroutines.jvm.internal.Boxing.boxInt(0));
        return kotlin.Unit.INSTANCE;
    }
}

/*
 * Delivers the code 0 to a one-argument callback from inside a coroutine body, then completes with
 * Unit; nothing in the body suspends.
 */
package app.playlist;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class Code0CallbackNotifier extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {

    public final kotlin.jvm.functions.Function1 callback;

    public Code0CallbackNotifier(kotlin.jvm.functions.Function1 callback, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.callback = callback;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation p2) {
        Code0CallbackNotifier ds = new Code0CallbackNotifier(callback, p2);
        return ds;
    }

    @Override
    public final Object invoke(Object scope, Object p2) {
        // Each invocation builds a new instance on the passed continuation and runs it at once
        // with Unit as the starting result.
        return ((Code0CallbackNotifier) create(scope, (kotlin.coroutines.Continuation) p2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object param0) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // A failure result is rethrown before the callback is reached.
        kotlin.ResultKt.throwOnFailure(param0);
        callback.invoke(kotlin.coroutines.jvm.internal.Boxing.boxInt(0));
        return kotlin.Unit.INSTANCE;
    }
}

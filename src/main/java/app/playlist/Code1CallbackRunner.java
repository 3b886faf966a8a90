/*
 * Passes the fixed code 1, boxed as an Integer, to the callback supplied at construction and then
 * completes with Unit, all in one step.
 */
package app.playlist;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class Code1CallbackRunner extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {

    public final kotlin.jvm.functions.Function1 callback;

    public Code1CallbackRunner(kotlin.jvm.functions.Function1 callback, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.callback = callback;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation p2) {
        // The copy keeps the same callback and binds to the completion continuation.
        Code1CallbackRunner ds = new Code1CallbackRunner(callback, p2);
        return ds;
    }

    @Override
    public final Object invoke(Object scope, Object p2) {
        return ((Code1CallbackRunner) create(scope, (kotlin.coroutines.Continuation) p2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object param0) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // Throws the held exception if the value resumed with is a failure, before the callback
        // runs.
        kotlin.ResultKt.throwOnFailure(param0);
        callback.invoke(kotlin.coroutines.jvm.internal.Boxing.boxInt(1));
        return kotlin.Unit.INSTANCE;
    }
}

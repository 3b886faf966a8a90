/*
 * Coroutine body that forwards the fixed value 0, boxed as an Integer, to the callback given at
 * construction and yields Unit, finishing in a single step.
 */
package app.playlist;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class Code0CallbackRunner extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {

    public final kotlin.jvm.functions.Function1 callback;

    public Code0CallbackRunner(kotlin.jvm.functions.Function1 callback, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        // Arity 2 matches invoke, which takes a scope and a continuation.
        this.callback = callback;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation p2) {
        Code0CallbackRunner ds = new Code0CallbackRunner(callback, p2);
        return ds;
    }

    @Override
    public final Object invoke(Object scope, Object p2) {
        // Runs a fresh copy on the given continuation.
        return ((Code0CallbackRunner) create(scope, (kotlin.coroutines.Continuation) p2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object param0) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // Stops with the stored exception if the incoming result is a failure.
        kotlin.ResultKt.throwOnFailure(param0);
        callback.invoke(kotlin.coroutines.jvm.internal.Boxing.boxInt(0));
        return kotlin.Unit.INSTANCE;
    }
}

/*
 * Coroutine body that reports the boxed number 0 to its one-argument callback and finishes with
 * Unit. invoke builds a fresh copy through create and runs its invokeSuspend directly.
 */
package app.playlist;

public final class DeliverZeroLambdaB extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final kotlin.jvm.functions.Function1 intCallback;

    public DeliverZeroLambdaB(kotlin.jvm.functions.Function1 callback, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.intCallback = callback;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        // The value argument is dropped and the callback carried over, so each new instance
        // reports 0 as well.
        return new DeliverZeroLambdaB(this.intCallback, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((DeliverZeroLambdaB) create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) completion)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // With Unit from invoke this check passes; a failed Result would be rethrown before the
        // callback.
        kotlin.ResultKt.throwOnFailure(result);
        // The value is kotlin.coroutines.jvm.internal.Boxing.boxInt(0), not a raw int.
        this.intCallback.invoke(kotlin.coroutines.jvm.internal.Boxing.boxInt(0));
        return kotlin.Unit.INSTANCE;
    }
}

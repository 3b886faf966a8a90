/*
 * Coroutine body that hands one captured long value, boxed, to a one-argument callback and
 * completes with Unit. create copies the callback and the value into a fresh instance, and invoke
 * runs that instance immediately.
 */
package app.playlist;

public final class DeliverLongLambda extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final kotlin.jvm.functions.Function1 longCallback;
    public final long timeMillis;

    /**
     * Parameter order is callback, value, continuation; create below keeps the same order.
     */
    public DeliverLongLambda(kotlin.jvm.functions.Function1 callback, long timeMillis, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.longCallback = callback;
        this.timeMillis = timeMillis;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        // Both captured fields are copied, so a value of 1500 is still 1500 in each new instance.
        return new DeliverLongLambda(this.longCallback, this.timeMillis, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((DeliverLongLambda) create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) completion)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // Unit from invoke passes this check; a failed Result would throw before the callback is
        // reached.
        kotlin.ResultKt.throwOnFailure(result);
        // The long passes through Boxing.boxLong before reaching the callback.
        this.longCallback.invoke(kotlin.coroutines.jvm.internal.Boxing.boxLong(this.timeMillis));
        return kotlin.Unit.INSTANCE;
    }
}

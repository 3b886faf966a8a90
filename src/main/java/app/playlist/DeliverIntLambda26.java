/*
 * Coroutine body that hands the boxed number 26 to its one-argument callback and completes with
 * Unit. invoke builds a fresh copy through create and runs its invokeSuspend straight away.
 */
package app.playlist;

public final class DeliverIntLambda26 extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final kotlin.jvm.functions.Function1 intCallback;

    public DeliverIntLambda26(kotlin.jvm.functions.Function1 callback, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.intCallback = callback;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        // The value argument is ignored; only the callback moves to the new instance, so each run
        // reports 26.
        return new DeliverIntLambda26(this.intCallback, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((DeliverIntLambda26) create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) completion)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // invoke passes Unit here, so this check passes; a failed Result would throw and the
        // callback would be skipped.
        kotlin.ResultKt.throwOnFailure(result);
        // The callback gets kotlin.coroutines.jvm.internal.Boxing.boxInt(26), not a raw int.
        this.intCallback.invoke(kotlin.coroutines.jvm.internal.Boxing.boxInt(26));
        return kotlin.Unit.INSTANCE;
    }
}

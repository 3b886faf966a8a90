/*
 * Coroutine body that, once run in a CoroutineScope, reports an empty list through its
 * one-argument callback and finishes with Unit. create copies the callback into a fresh instance
 * tied to the given continuation, and invoke runs create and then invokeSuspend.
 */
package app.playlist;

/**
 * Calls listCallback with kotlin.collections.CollectionsKt.emptyList() rather than any captured data, so no list is
 * held by this object.
 */
public final class DeliverEmptyListLambda extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final kotlin.jvm.functions.Function1 listCallback;

    public DeliverEmptyListLambda(kotlin.jvm.functions.Function1 callback, kotlin.coroutines.Continuation continuation) {
        // Arity 2 matches Function2: the scope plus the continuation.
        super(2, continuation);
        this.listCallback = callback;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        return new DeliverEmptyListLambda(this.listCallback, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // A scope that is not a CoroutineScope fails this cast with ClassCastException before the
        // callback can run.
        return ((DeliverEmptyListLambda) create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) completion)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
        kotlin.ResultKt.throwOnFailure(result);
        // result is used only by the ResultKt.throwOnFailure call above.
        this.listCallback.invoke(kotlin.collections.CollectionsKt.emptyList());
        return kotlin.Unit.INSTANCE;
    }
}

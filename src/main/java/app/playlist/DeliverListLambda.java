/*
 * Coroutine body that passes one captured ArrayList to a one-argument callback and completes with
 * Unit. create rebuilds the lambda around the same list and callback, and invoke runs that new
 * copy at once.
 */
package app.playlist;

import java.util.ArrayList;

public final class DeliverListLambda extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final ArrayList items;
    public final kotlin.jvm.functions.Function1 listCallback;

    /**
     * Parameters come in the order list, continuation, callback, unlike the sibling lambdas where
     * the callback comes first.
     */
    public DeliverListLambda(ArrayList arrayList, kotlin.coroutines.Continuation continuation, kotlin.jvm.functions.Function1 callback) {
        super(2, continuation);
        this.listCallback = callback;
        this.items = arrayList;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        // The list reference is passed on as is, so every copy made here shares one ArrayList
        // object.
        return new DeliverListLambda(this.items, continuation, this.listCallback);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((DeliverListLambda) create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) completion)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
        kotlin.ResultKt.throwOnFailure(result);
        // The callback receives the very object held in items, not a copy, so changes it makes are
        // seen by anyone else holding that list.
        this.listCallback.invoke(this.items);
        return kotlin.Unit.INSTANCE;
    }
}

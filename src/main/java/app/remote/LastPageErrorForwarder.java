/*
 * Forwards a caught Throwable to onSdkError of the SdkCallback in $id, but only when $index is the
 * final position of $items. Errors at earlier positions are dropped.
 */
package app.remote;

import callback.SdkCallback;

import java.util.List;

public final class LastPageErrorForwarder extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function3<Object, Object, Object, Object> {
    public Throwable L$0;
    /**
     * $index and $items are fixed at construction and carried into each new instance that invoke
     * builds.
     */
    public final int $index;
    public final List $items;
    public final SdkCallback $id;

    public LastPageErrorForwarder(int index, List list, SdkCallback callback, kotlin.coroutines.Continuation continuation) {
        super(3, continuation);
        this.$index = index;
        this.$items = list;
        this.$id = callback;
    }

    @Override
    public final Object invoke(Object collector, Object error, Object continuation) {
        LastPageErrorForwarder forwarder = new LastPageErrorForwarder(this.$index, this.$items, this.$id, (kotlin.coroutines.Continuation) continuation);
        forwarder.L$0 = (Throwable) error;
        return forwarder.invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
        kotlin.ResultKt.throwOnFailure(result);
        Throwable error = this.L$0;
        // Report the error only for the last item of the list.
        if (this.$index == this.$items.size() - 1) {
            // With three items only $index 2 reaches this line; with an empty list the target is
            // -1.
            this.$id.onSdkError(error);
        }
        return kotlin.Unit.INSTANCE;
    }
}

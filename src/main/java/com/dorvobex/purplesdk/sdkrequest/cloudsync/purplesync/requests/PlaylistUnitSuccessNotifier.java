/*
 * Signals a finished playlist operation that has no payload to the owning PUPlaylistRequest's
 * success listener. It keeps the Unit result given at construction, passes it on through create,
 * and when run calls hSuccessListener, if set, with status 200 and that Unit value.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.purplesync.requests;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.Boxing;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class PlaylistUnitSuccessNotifier extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Unit $result;
    public final PUPlaylistRequest this$0;

    public PlaylistUnitSuccessNotifier(PUPlaylistRequest pUPlaylistRequest, Unit unit, Continuation continuation) {
        super(2, continuation);
        this.this$0 = pUPlaylistRequest;
        this.$result = unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new PlaylistUnitSuccessNotifier(this.this$0, this.$result, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((PlaylistUnitSuccessNotifier) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // throwOnFailure rethrows if the coroutine was resumed with a failed Result, so the
        // listener is not called in that case.
        ResultKt.throwOnFailure(obj);
        Function2 definitionBlock = this.this$0.hSuccessListener;
        // Without a listener nothing is reported.
        if (definitionBlock != null) {
            definitionBlock.invoke(Boxing.boxInt(200), this.$result);
        }
        return Unit.INSTANCE;
    }
}

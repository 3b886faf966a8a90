/*
 * Reports the cloud playlist limit to the owning PUPlaylistRequest's error listener from inside a
 * coroutine. When it runs, it reads hErrorListener from the request and, if one is set, passes it
 * a PSCloudError built from a Throwable saying five playlists are already in the cloud, with code
 * 32.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.purplesync.requests;

import com.dorvobex.purplesdk.sdkmodels.PSCloudError;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class PlaylistLimitErrorNotifier extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PUPlaylistRequest this$0;

    public PlaylistLimitErrorNotifier(PUPlaylistRequest pUPlaylistRequest, Continuation continuation) {
        super(2, continuation);
        this.this$0 = pUPlaylistRequest;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new PlaylistLimitErrorNotifier(this.this$0, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each invoke builds a fresh instance through create and runs it at once with Unit, so no
        // run state carries over between calls.
        return ((PlaylistLimitErrorNotifier) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(obj);
        Function1 errorCallback = this.this$0.hErrorListener;
        // A null listener makes the run a no-op that still completes with Unit.
        if (errorCallback != null) {
            errorCallback.invoke(new PSCloudError(new Throwable("Already 5 playlist are in cloud"), 32, null));
        }
        return Unit.INSTANCE;
    }
}

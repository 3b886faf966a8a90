/*
 * Delivers a loaded playlist list to the owning PUPlaylistRequest's success listener from inside a
 * coroutine. The list is captured at construction and copied into every instance that create
 * makes; invokeSuspend reads hSuccessListener and, when it is present, calls it with the fixed
 * status value 200 and that list.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.purplesync.requests;

import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.Boxing;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class PlaylistListSuccessNotifier extends SuspendLambda implements Function2<Object, Object, Object> {
    public final List $playlists;
    public final PUPlaylistRequest this$0;

    public PlaylistListSuccessNotifier(PUPlaylistRequest pUPlaylistRequest, List list, Continuation continuation) {
        super(2, continuation);
        this.this$0 = pUPlaylistRequest;
        this.$playlists = list;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new PlaylistListSuccessNotifier(this.this$0, this.$playlists, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((PlaylistListSuccessNotifier) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(obj);
        // The listener is read when the body runs, not when the lambda was built, so a listener
        // set or cleared in between is the one used.
        Function2 definitionBlock = this.this$0.hSuccessListener;
        if (definitionBlock != null) {
            definitionBlock.invoke(Boxing.boxInt(200), this.$playlists);
        }
        return Unit.INSTANCE;
    }
}

/*
 * Passes a captured PurpleAIModel with code 200 to a playlist request's sendSuccessResponse, from
 * a suspend lambda body that completes without suspending. Unlike the other success classes it
 * does not read the listener directly, so how a missing listener or a null model is handled is
 * left to sendSuccessResponse. create rebinds the request and the model to a new continuation, and
 * invoke runs the copy.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests;

import kotlin.Unit;
import kotlin.ResultKt;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlin.jvm.functions.Function2;

import com.dorvobex.purplesdk.sdkmodels.entity_models.PurpleAIModel;

public final class PlaylistModelSuccessCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PMediaMCloudPlaylistRequest request;
    public final PurpleAIModel $profile;

    public PlaylistModelSuccessCoroutine(PMediaMCloudPlaylistRequest request, PurpleAIModel purpleAIModel, Continuation $completion) {
        super(2, $completion);
        this.request = request;
        this.$profile = purpleAIModel;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // If resumed with a failure, this rethrows and no response is sent.
        ResultKt.throwOnFailure($result);
        this.request.sendSuccessResponse(200, this.$profile);
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object value, Continuation $completion) {
        return new PlaylistModelSuccessCoroutine(this.request, this.$profile, $completion);
    }

    @Override
    public final Object invoke(Object value, Object $completion) {
        return ((PlaylistModelSuccessCoroutine) create(value, (Continuation) $completion)).invokeSuspend(Unit.INSTANCE);
    }
}

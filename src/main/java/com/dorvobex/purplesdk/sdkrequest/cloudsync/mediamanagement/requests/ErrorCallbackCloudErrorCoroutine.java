/*
 * Delivers a Throwable to an error callback as a PSCloudError, inside a two-argument suspend
 * lambda that never suspends. The callback and the Throwable are captured at construction. create
 * rebuilds the lambda with the same captures on a new continuation, and invoke runs that copy
 * straight away with Unit as its result.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests;

import kotlin.Unit;
import kotlin.ResultKt;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import com.dorvobex.purplesdk.sdkmodels.PSCloudError;

public final class ErrorCallbackCloudErrorCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function1 $callback;
    public final Throwable $error;

    public ErrorCallbackCloudErrorCoroutine(Function1 errorCallback, Throwable th, Continuation $completion) {
        super(2, $completion);
        this.$callback = errorCallback;
        this.$error = th;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // A failed resume result is rethrown here, so the callback is not called in that case.
        ResultKt.throwOnFailure($result);
        // The code is the default, -1, and the message is the Throwable's own. That message is null if the
        // Throwable was built without one.
        this.$callback.invoke(new PSCloudError(this.$error, -1, this.$error.getMessage()));
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object value, Continuation $completion) {
        return new ErrorCallbackCloudErrorCoroutine(this.$callback, this.$error, $completion);
    }

    @Override
    public final Object invoke(Object value, Object $completion) {
        // The first argument is ignored, and only the continuation is used.
        return ((ErrorCallbackCloudErrorCoroutine) create(value, (Continuation) $completion)).invokeSuspend(Unit.INSTANCE);
    }
}

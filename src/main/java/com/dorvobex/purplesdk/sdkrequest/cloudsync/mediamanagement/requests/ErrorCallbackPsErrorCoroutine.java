/*
 * Converts a PSError into a PSCloudError and passes it to an error callback, as a suspend lambda
 * body that completes in one step. The callback and the PSError are captured at construction and
 * carried into each copy that create makes. invoke builds that copy and runs it.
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

import com.dorvobex.purplesdk.sdkmodels.PSError;

public final class ErrorCallbackPsErrorCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function1 $callback;
    public final PSError $it;

    public ErrorCallbackPsErrorCoroutine(Function1 errorCallback, PSError pSError, Continuation $completion) {
        super(2, $completion);
        this.$callback = errorCallback;
        this.$it = pSError;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // A failure result is rethrown before the conversion happens.
        ResultKt.throwOnFailure($result);
        Throwable cause;
        // The cause and code come from the PSError. The message is the cause's localized message,
        // or null when the PSError carries no cause, so getT is read twice and a null cause never
        // reaches getLocalizedMessage.
        this.$callback.invoke(new PSCloudError(this.$it.getT(), this.$it.getErrorCode(), (cause = this.$it.getT()) != null ? cause.getLocalizedMessage() : null));
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object value, Continuation $completion) {
        return new ErrorCallbackPsErrorCoroutine(this.$callback, this.$it, $completion);
    }

    @Override
    public final Object invoke(Object value, Object $completion) {
        return ((ErrorCallbackPsErrorCoroutine) create(value, (Continuation) $completion)).invokeSuspend(Unit.INSTANCE);
    }
}

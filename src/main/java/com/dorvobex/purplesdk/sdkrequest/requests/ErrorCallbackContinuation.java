/*
 * Suspend lambda of arity two. When run, it reads the error listener held by the stored
 * PSLoginRequest and, if one is set, passes it to SdkErrorDispatcher.notifyError with null and 2.
 * invoke creates a fresh copy for the same request through create and runs its body immediately,
 * with no suspension point.
 */
package com.dorvobex.purplesdk.sdkrequest.requests;

import kotlin.Unit;
import kotlin.ResultKt;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ErrorCallbackContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PSLoginRequest errorListener;

    public ErrorCallbackContinuation(
            PSLoginRequest sdkLoadingDataRequest,
            Continuation continuation
    ) {
        super(2, continuation);
        this.errorListener = sdkLoadingDataRequest;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(obj);
        // Read when the body runs, so a listener set after creation is still used; null makes this
        // a no-op.
        Function1 errorCallback = this.errorListener.hErrorListener;
        if (errorCallback != null) {
            SdkErrorDispatcher.notifyError(null, 2, errorCallback);
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return (Continuation) new ErrorCallbackContinuation(this.errorListener, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((ErrorCallbackContinuation) (Continuation) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }
}

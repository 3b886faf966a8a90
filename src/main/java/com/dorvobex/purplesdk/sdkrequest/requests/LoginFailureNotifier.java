/*
 * Sends the owning PSLoginRequest's error listener a PSError with a null Throwable and code 7,
 * using SdkErrorDispatcher.notifyError, when the coroutine runs; this is the same error path as
 * LoginErrorNotifier.
 */
package com.dorvobex.purplesdk.sdkrequest.requests;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class LoginFailureNotifier extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PSLoginRequest this$0;

    public LoginFailureNotifier(PSLoginRequest pSLoginRequest, Continuation continuation) {
        super(2, continuation);
        this.this$0 = pSLoginRequest;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new LoginFailureNotifier(this.this$0, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((LoginFailureNotifier) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(obj);
        // The listener is taken from the request when the body executes, not when the lambda was
        // created.
        Function1 errorCallback = this.this$0.hErrorListener;
        // notifyError calls the callback without a check of its own, so skipping a null listener
        // here keeps the run from throwing.
        if (errorCallback != null) {
            SdkErrorDispatcher.notifyError(null, 7, errorCallback);
        }
        return Unit.INSTANCE;
    }
}

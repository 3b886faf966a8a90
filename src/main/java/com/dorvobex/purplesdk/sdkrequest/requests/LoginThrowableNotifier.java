/*
 * Forwards a captured Throwable to the owning PSLoginRequest's error listener as a PSError with
 * code 1, from inside a coroutine. Unlike the two code-7 login notifiers, it builds the PSError
 * itself and keeps the original Throwable, so the listener gets the actual cause.
 */
package com.dorvobex.purplesdk.sdkrequest.requests;

import com.dorvobex.purplesdk.sdkmodels.PSError;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class LoginThrowableNotifier extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Throwable $throwable;
    public final PSLoginRequest this$0;

    public LoginThrowableNotifier(PSLoginRequest pSLoginRequest, Throwable th, Continuation continuation) {
        super(2, continuation);
        this.this$0 = pSLoginRequest;
        this.$throwable = th;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // create copies both the request and the Throwable, so each run reports the same error
        // object.
        return new LoginThrowableNotifier(this.this$0, this.$throwable, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((LoginThrowableNotifier) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(obj);
        Function1 errorCallback = this.this$0.hErrorListener;
        // With no listener the error is dropped silently.
        if (errorCallback != null) {
            errorCallback.invoke(new PSError(this.$throwable, 1));
        }
        return Unit.INSTANCE;
    }
}

/*
 * Reports a login error to the owning PSLoginRequest's error listener from inside a coroutine.
 * When it runs, it reads hErrorListener and, if one is set, hands it to
 * SdkErrorDispatcher.notifyError with no Throwable and code 7, which wraps them in a PSError.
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

public final class LoginErrorNotifier extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PSLoginRequest this$0;

    public LoginErrorNotifier(PSLoginRequest pSLoginRequest, Continuation continuation) {
        super(2, continuation);
        this.this$0 = pSLoginRequest;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new LoginErrorNotifier(this.this$0, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((LoginErrorNotifier) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(obj);
        // The listener is read at run time, so the one in place when the coroutine executes is the
        // one used.
        Function1 errorCallback = this.this$0.hErrorListener;
        // The null check is needed because notifyError invokes the callback directly and would
        // throw on null.
        if (errorCallback != null) {
            SdkErrorDispatcher.notifyError(null, 7, errorCallback);
        }
        return Unit.INSTANCE;
    }
}

/*
 * Calls the owning PSLoginRequest's addCloudSuccess with a captured PSConfigurations when the
 * coroutine runs, with the same behavior as LoginCloudSuccessAdder. create forwards both the
 * request and the configuration to each fresh instance, and the run finishes with Unit.
 */
package com.dorvobex.purplesdk.sdkrequest.requests;

import app.config2.PSConfigurations;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class LoginCloudSuccessNotifier extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PSConfigurations $configurations;
    public final PSLoginRequest this$0;

    public LoginCloudSuccessNotifier(PSLoginRequest pSLoginRequest, PSConfigurations pSConfigurations, Continuation continuation) {
        super(2, continuation);
        this.this$0 = pSLoginRequest;
        this.$configurations = pSConfigurations;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new LoginCloudSuccessNotifier(this.this$0, this.$configurations, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((LoginCloudSuccessNotifier) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(obj);
        // The call runs on the dispatcher of the scope that launched this lambda, and an exception
        // thrown by addCloudSuccess fails the coroutine.
        this.this$0.addCloudSuccess(this.$configurations);
        return Unit.INSTANCE;
    }
}

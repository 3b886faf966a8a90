/*
 * Hands a PSConfigurations to the owning PSLoginRequest's addCloudSuccess from inside a coroutine.
 * The configuration is fixed at construction and passed into each instance that create builds, so
 * every run reports the same object, and the coroutine completes with Unit once addCloudSuccess
 * returns.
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

public final class LoginCloudSuccessAdder extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PSConfigurations $configurations;
    public final PSLoginRequest this$0;

    public LoginCloudSuccessAdder(PSLoginRequest pSLoginRequest, PSConfigurations pSConfigurations, Continuation continuation) {
        super(2, continuation);
        this.this$0 = pSLoginRequest;
        this.$configurations = pSConfigurations;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new LoginCloudSuccessAdder(this.this$0, this.$configurations, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((LoginCloudSuccessAdder) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(obj);
        // Because throwOnFailure runs first, this call is skipped when the coroutine resumes with
        // a failure.
        this.this$0.addCloudSuccess(this.$configurations);
        return Unit.INSTANCE;
    }
}

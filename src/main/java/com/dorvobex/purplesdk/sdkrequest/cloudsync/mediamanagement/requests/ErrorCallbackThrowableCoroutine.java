/*
 * Hands a captured Throwable to an error callback unchanged, as a suspend lambda body that
 * finishes without suspending. Unlike the PSCloudError variants it does no wrapping, so the
 * callback gets the raw Throwable. create copies the captures onto a new continuation, and invoke
 * runs the copy.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests;

import kotlin.Unit;
import kotlin.ResultKt;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ErrorCallbackThrowableCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function1 $callback;
    public final Throwable $it;

    public ErrorCallbackThrowableCoroutine(Function1 errorCallback, Throwable th, Continuation $completion) {
        super(2, $completion);
        this.$callback = errorCallback;
        this.$it = th;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // A failed resume result is rethrown, and in that case the callback is skipped.
        ResultKt.throwOnFailure($result);
        this.$callback.invoke(this.$it);
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object value, Continuation $completion) {
        return new ErrorCallbackThrowableCoroutine(this.$callback, this.$it, $completion);
    }

    @Override
    public final Object invoke(Object value, Object $completion) {
        return ((ErrorCallbackThrowableCoroutine) create(value, (Continuation) $completion)).invokeSuspend(Unit.INSTANCE);
    }
}

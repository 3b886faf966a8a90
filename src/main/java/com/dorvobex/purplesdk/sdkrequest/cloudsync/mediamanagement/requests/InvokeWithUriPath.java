/*
 * Runs as a coroutine body that passes the path of a captured Uri to a one-argument callback and
 * returns Unit. create binds the same callback and Uri to a new continuation, and invoke builds
 * that copy from a scope and a continuation and runs it straight away.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests;

import kotlin.ResultKt;
import kotlin.Unit;

import android.net.Uri;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class InvokeWithUriPath extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function1 callback;
    public final Uri uri;

    public InvokeWithUriPath(Function1 callback, Uri uri, Continuation continuation) {
        super(2, continuation);
        this.callback = callback;
        this.uri = uri;
    }

    @Override
    public final Continuation create(Object object, Continuation continuation) {
        return new InvokeWithUriPath(this.callback, this.uri, continuation);
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        // Each call to invoke builds a new instance, so the captured callback and Uri are shared
        // across runs but the continuation is not.
        return ((InvokeWithUriPath) this.create((CoroutineScope) object, (Continuation) object2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // A failed resume result is rethrown here, before the callback can run.
        ResultKt.throwOnFailure(object);
        // getPath can return null, for example for an opaque URI such as mailto:x, and that null
        // goes to the callback unchanged.
        callback.invoke(uri.getPath());
        return Unit.INSTANCE;
    }
}

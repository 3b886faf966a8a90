/*
 * Starts one DeletePlaylistByIdCoroutine for a given id as a child of the scope the lambda runs
 * in, and returns a one-element list holding its Deferred. The scope arrives as the first argument
 * of invoke, is stored in L$0 by create, and is then used by invokeSuspend.
 */
package com.dorvobex.purplesdk.sdkrequest.requests;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

public final class DbRequestAsyncLauncher extends SuspendLambda implements Function2 {
    public Object L$0;
    public final long $id;
    public final PSDbRequest this$0;

    public DbRequestAsyncLauncher(PSDbRequest pSDbRequest, long j, Continuation continuation) {
        super(2, continuation);
        this.this$0 = pSDbRequest;
        this.$id = j;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        DbRequestAsyncLauncher dbRequestAsyncLauncher = new DbRequestAsyncLauncher(this.this$0, this.$id, continuation);
        // invokeSuspend casts L$0 to CoroutineScope, so it has to be set here before the body
        // runs.
        dbRequestAsyncLauncher.L$0 = obj;
        return dbRequestAsyncLauncher;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((DbRequestAsyncLauncher) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(obj);
        // The mask 3 leaves context and start mode at their defaults, so the child is scheduled
        // immediately in the scope's context; the list is returned without waiting for it.
        return CollectionsKt.listOf(BuildersKt.async$default((CoroutineScope) this.L$0, null, null, new DeletePlaylistByIdCoroutine(this.this$0, this.$id, null), 3, null));
    }
}

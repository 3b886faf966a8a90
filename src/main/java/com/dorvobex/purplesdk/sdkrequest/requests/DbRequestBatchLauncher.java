/*
 * Starts sixteen coroutines concurrently in the scope handed to invoke and returns their Deferred
 * handles as one list, in launch order. Each one is built with the same PSDbRequest. create saves
 * the scope in L$0 and invokeSuspend reads it once. invokeSuspend does not wait for any of them,
 * so the list comes back while the tasks may still be running, and the caller gets their results
 * or failures through the handles.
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
import kotlinx.coroutines.Deferred;

public final class DbRequestBatchLauncher extends SuspendLambda implements Function2 {
    public Object L$0;
    public final PSDbRequest this$0;

    public DbRequestBatchLauncher(PSDbRequest pSDbRequest, Continuation continuation) {
        super(2, continuation);
        this.this$0 = pSDbRequest;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        DbRequestBatchLauncher dbRequestBatchLauncher = new DbRequestBatchLauncher(this.this$0, continuation);
        // The body has no scope parameter of its own, so the scope given to invoke is kept here
        // for invokeSuspend to launch children into.
        dbRequestBatchLauncher.L$0 = obj;
        return dbRequestBatchLauncher;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((DbRequestBatchLauncher) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.L$0;
        // All sixteen share one parent scope, so by structured concurrency a failure in one can
        // cancel the scope and its other children unless that scope uses a SupervisorJob. Mask 3
        // keeps the default context and start mode for each, so all are scheduled at once rather
        // than one after another. Position in the list matches the order of the constructor calls,
        // so a result's index identifies its task.
        return CollectionsKt.listOf(new Deferred[]{BuildersKt.async$default(coroutineScope, null, null, new DbQueryTwoCoroutine(this.this$0, null), 3, null), BuildersKt.async$default(coroutineScope, null, null, new ClearDatabaseCoroutine(this.this$0, null), 3, null), BuildersKt.async$default(coroutineScope, null, null, new ClearTableCoroutine(this.this$0, null), 3, null), BuildersKt.async$default(coroutineScope, null, null, new ClearVodTableCoroutine(this.this$0, null), 3, null), BuildersKt.async$default(coroutineScope, null, null, new PsDbFetchCoroutine(this.this$0, null), 3, null), BuildersKt.async$default(coroutineScope, null, null, new ClearAllCoroutine(this.this$0, null), 3, null), BuildersKt.async$default(coroutineScope, null, null, new PSDbClearCoroutine(this.this$0, null), 3, null), BuildersKt.async$default(coroutineScope, null, null, new DeleteTableCoroutine(this.this$0, null), 3, null), BuildersKt.async$default(coroutineScope, null, null, new DeleteDatabaseCoroutine(this.this$0, null), 3, null), BuildersKt.async$default(coroutineScope, null, null, new PsDbSelectCoroutine(this.this$0, null), 3, null), BuildersKt.async$default(coroutineScope, null, null, new RunDatabaseTransaction(this.this$0, null), 3, null), BuildersKt.async$default(coroutineScope, null, null, new ClearItemsCoroutine(this.this$0, null), 3, null), BuildersKt.async$default(coroutineScope, null, null, new PSDbTableLoadCoroutine(this.this$0, null), 3, null), BuildersKt.async$default(coroutineScope, null, null, new DbFlowCollectCoroutine(this.this$0, null), 3, null), BuildersKt.async$default(coroutineScope, null, null, new PSDbQueryCoroutine(this.this$0, null), 3, null), BuildersKt.async$default(coroutineScope, null, null, new ResetCoroutine(this.this$0, null), 3, null)});
    }
}

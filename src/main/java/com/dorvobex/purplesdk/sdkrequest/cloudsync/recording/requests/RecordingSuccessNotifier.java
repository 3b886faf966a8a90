/*
 * Passes a result object of any type to the owning PSRecordingRequest's success listener from
 * inside a coroutine. The object is captured at construction and carried into each copy that
 * create makes; invokeSuspend reads hSuccessListener at run time and, if it is set, invokes it
 * with 200 and the object.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.recording.requests;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class RecordingSuccessNotifier extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Object $any;
    public final PSRecordingRequest this$0;

    public RecordingSuccessNotifier(PSRecordingRequest pSRecordingRequest, Object obj, Continuation continuation) {
        super(2, continuation);
        this.this$0 = pSRecordingRequest;
        this.$any = obj;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new RecordingSuccessNotifier(this.this$0, this.$any, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((RecordingSuccessNotifier) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(obj);
        Function2 definitionBlock = this.this$0.hSuccessListener;
        if (definitionBlock != null) {
            Object obj2 = this.$any;
            // Here the 200 is autoboxed to an Integer, which gives the listener the same kind of
            // first argument the playlist notifiers pass through Boxing.boxInt.
            definitionBlock.invoke(200, obj2);
        }
        return Unit.INSTANCE;
    }
}

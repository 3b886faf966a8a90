/*
 * Hands a caught flow error to the stored SdkResponseCallback's onSdkError and ends with Unit,
 * never suspending.
 */
package app.remote;

import kotlin.Unit;
import kotlin.ResultKt;
import callback.SdkResponseCallback;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function3;

// Catch block that forwards the flow's error to the callback
public final class SdkErrorForwarderD5 extends SuspendLambda
        implements Function3<Object, Object, Object, Object> {
    public final SdkResponseCallback handler;

    public SdkErrorForwarderD5(SdkResponseCallback handler, Continuation continuation) {
        super(3, continuation);
        this.handler = handler;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        // Every catch gets its own forwarder on continuation p3, with p1 ignored, so the error
        // written next is private to that call.
        SdkErrorForwarderD5 forwarder = new SdkErrorForwarderD5(handler, (Continuation) p3);
        forwarder.error = (Throwable) p2;
        return forwarder.invokeSuspend(Unit.INSTANCE);
    }

    public Throwable error;

    @Override
    public final Object invokeSuspend(Object objResult) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // With the Unit from invoke nothing is thrown; a failure result would surface here before
        // onSdkError.
        ResultKt.throwOnFailure(objResult);
        handler.onSdkError(error);
        return Unit.INSTANCE;
    }
}

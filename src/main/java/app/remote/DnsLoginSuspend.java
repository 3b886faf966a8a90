/*
 * A two-argument suspend lambda: invoke uses create to build a fresh copy bound to the given
 * continuation, then runs its body at once. The body checks the value it was resumed with. It then
 * hands the stored response text and DNS model to the callback, and finally cancels the job of the
 * repository's scope.
 */
package app.remote;

import java.util.concurrent.CancellationException;

/**
 * Coroutine that delivers a DNS login response and then cancels the repository scope.
 */
public final class DnsLoginSuspend extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final callback.SdkCallback callback;
    public final DnsInfoModel dns;
    public final String responseText;
    public final SdkRepository session;

    public DnsLoginSuspend(callback.SdkCallback cb, DnsInfoModel model, SdkRepository repository, String responseText, kotlin.coroutines.Continuation cont) {
        super(2, cont);
        this.callback = cb;
        this.responseText = responseText;
        this.dns = model;
        this.session = repository;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation cont) {
        return new DnsLoginSuspend(callback, dns, session, responseText, cont);
    }

    @Override
    public final Object invoke(Object scope, Object cont) {
        return ((DnsLoginSuspend) create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) cont)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // If obj is a failed Result, its exception is thrown here and the callback is never
        // reached.
        kotlin.ResultKt.throwOnFailure(obj);
        callback.onSdkResponseWithDns(responseText, dns);
        // The callback runs before this line, so the response is delivered first. Cancelling the
        // Job in the scope's context also cancels its child coroutines, with this exception as the
        // reason.
        kotlinx.coroutines.JobKt.cancel(session.getScope().getCoroutineContext(), new CancellationException("cancel scope manually when DNS login via GET"));
        return kotlin.Unit.INSTANCE;
    }

}

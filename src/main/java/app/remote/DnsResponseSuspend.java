/*
 * A suspend lambda that reads a Retrofit response's body as text and passes it, with the DNS
 * model, to the SDK callback. invoke copies the lambda through create and runs it once. The body
 * is closed on every path, and a missing body reaches the callback as null text rather than as an
 * error.
 */
package app.remote;

import java.io.Closeable;

public final class DnsResponseSuspend extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final retrofit2.Response call;
    public final callback.SdkCallback callback;
    public final DnsInfoModel dns;

    public DnsResponseSuspend(retrofit2.Response call, callback.SdkCallback cb, DnsInfoModel model, kotlin.coroutines.Continuation cont) {
        super(2, cont);
        this.call = call;
        this.callback = cb;
        this.dns = model;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation cont) {
        return new DnsResponseSuspend(call, callback, dns, cont);
    }

    @Override
    public final Object invoke(Object scope, Object cont) {
        return ((DnsResponseSuspend) create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) cont)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
            kotlin.ResultKt.throwOnFailure(obj);
            // body() may return null; closeFinally then has nothing to close.
            final Closeable closeable = (Closeable) call.body();
            Throwable thr = null;
            try {
                okhttp3.ResponseBody resBody = (okhttp3.ResponseBody) closeable;
                // string() reads the whole body into memory. An IOException from it is caught, the
                // body is closed, and the exception leaves through rethrow.
                callback.onSdkResponseWithDns(resBody != null ? resBody.string() : null, dns);
                return kotlin.Unit.INSTANCE;
            } catch (Throwable t) {
                thr = t;
                throw t;
            } finally {
                // Closes the body. If a throwable was caught, a failure while closing is attached
                // to it as suppressed instead of replacing it.
                kotlin.io.CloseableKt.closeFinally(closeable, thr);
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    // Rethrows checked exceptions from reading the body without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast to T lets a checked exception pass without a throws clause; the
        // RuntimeException return type is never actually produced.
        throw (T) thrown;
    }
}

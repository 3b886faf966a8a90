/*
 * Coroutine body that reads the body of a Retrofit response as a string, hands it to an
 * SdkCallback and then closes the body. create copies the captured response and callback into a
 * fresh instance bound to the given completion. invoke builds that instance and runs invokeSuspend
 * at once with Unit as its input, so the whole delivery happens in one step without suspending.
 */
package app.remote;

import callback.SdkCallback;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.io.CloseableKt;

import java.io.Closeable;

import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.CoroutineScope;
import okhttp3.ResponseBody;
import retrofit2.Response;

public final class ResponseDeliveryLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Response call;
    public final SdkCallback callback;

    public ResponseDeliveryLambda(Response call, SdkCallback callback2, Continuation $completion) {
        super(2, $completion);
        this.call = call;
        this.callback = callback2;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // The value argument is ignored; only the captured response and callback travel to the new
        // instance.
        return new ResponseDeliveryLambda(this.call, this.callback, completion);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((ResponseDeliveryLambda) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            IntrinsicsKt.getCOROUTINE_SUSPENDED();
            // A failed input is rethrown here, before the body is touched.
            ResultKt.throwOnFailure(obj);
            // The value from call.body() is cast to Closeable and closed on both the success path and
            // the failure path below.
            Closeable closeable = (Closeable) this.call.body();
            SdkCallback callback = this.callback;
            Unit unit;
            try {
                ResponseBody body = (ResponseBody) closeable;
                // A missing body is still reported, as a null string. string() reads the whole
                // body into memory.
                callback.onSdkResponse(body != null ? body.string() : null);
                unit = Unit.INSTANCE;
            } catch (Throwable th) {
                try {
                    throw th;
                } finally {
                    // The body is closed with the caught throwable as the primary one, so an error
                    // from close is added to it as suppressed and the original still propagates.
                    CloseableKt.closeFinally(closeable, th);
                }
            }
            // Reached only when the callback returned normally.
            CloseableKt.closeFinally(closeable, null);
            return unit;
        } catch (Throwable undeclared) {
            // Lets checked exceptions, such as an IOException from string(), leave invokeSuspend
            // without a throws clause.
            throw rethrowUnchecked(undeclared);
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

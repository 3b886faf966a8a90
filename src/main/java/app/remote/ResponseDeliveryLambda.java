package app.remote;

import callbacks.SdkCallback;
import continuations.CoroutineLambda;
import core.ResultKt;
import core.Unit;
import coroutines.Continuation;
import functions.DefinitionBlock;
import io.CloseableUtils;

import java.io.Closeable;

import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.CoroutineScope;
import okhttp3.G_2;
import retrofit2.B_2;

public final class ResponseDeliveryLambda extends CoroutineLambda implements DefinitionBlock {
    public final B_2 call;
    public final SdkCallback callback;

    public ResponseDeliveryLambda(B_2 call, SdkCallback callback2, Continuation $completion) {
        super(2, $completion);
        this.call = call;
        this.callback = callback2;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new ResponseDeliveryLambda(this.call, this.callback, completion);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        // Each call builds a fresh instance through create, so runs do not share state.
        return ((ResponseDeliveryLambda) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            IntrinsicsKt.getCOROUTINE_SUSPENDED();
            ResultKt.throwOnFailure(obj);
            // The value from call.a() is cast to Closeable and closed on both the success path and
            // the failure path below.
            Closeable closeable = (Closeable) this.call.a();
            SdkCallback callback = this.callback;
            Unit unit;
            try {
                G_2 body = (G_2) closeable;
                // A null body gives the callback a null response instead of a dereference.
                callback.onSdkResponse(body != null ? body.U() : null);
                unit = Unit.INSTANCE;
            } catch (Throwable th) {
                // Rethrows the original failure after closing, passing that throwable to
                // closeFinally.
                try {
                    throw th;
                } finally {
                    CloseableUtils.closeFinally(closeable, th);
                }
            }
            // This is reached only when the callback returned normally, so no pending throwable is
            // passed.
            CloseableUtils.closeFinally(closeable, null);
            return unit;
        } catch (Throwable undeclared) {
            // Every throwable, checked ones included, leaves this method unchanged and unwrapped.
            throw rethrowUnchecked(undeclared);
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

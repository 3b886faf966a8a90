package app.remote;

import kotlin.Unit;
import callback.SdkCallback;
import com.dorvobex.purplesdk.sdkcore.PurpleSDKKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.flow.FlowCollector;
import retrofit2.Response;

// Collector that hands each response to the callback via launchOnMain
public final class RetrofitResponseCollector implements FlowCollector {
    public final SdkCallback handler;

    public RetrofitResponseCollector(SdkCallback handler) {
        this.handler = handler;
    }

    @Override
    public final Object emit(Object response, Continuation continuation) {
        // Any element that is not a Response throws ClassCastException here.
        Response resp = (Response) response;
        Object result = PurpleSDKKt.launchOnMain(new ResponseDeliveryLambda(resp, handler, null), continuation);
        // The object from IntrinsicsKt.getCOROUTINE_SUSPENDED() is passed through unchanged; any other result becomes Unit.INSTANCE.
        return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
    }
}

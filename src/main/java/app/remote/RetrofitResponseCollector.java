package app.remote;

import Z9.T0_2;
import callbacks.SdkCallback;
import com.dorvobex.purplesdk.sdkcore.PurpleSDKKt;
import ha.f_2;
import kotlin.coroutines.intrinsics.b_2;
import kotlinx.coroutines.flow.j_2;
import retrofit2.B_2;

// Collector that hands each response to the callback via launchOnMain
public final class RetrofitResponseCollector implements j_2 {
    public final SdkCallback handler;

    public RetrofitResponseCollector(SdkCallback handler) {
        this.handler = handler;
    }

    @Override
    public final Object a(Object response, f_2 continuation) {
        // Any element that is not a B_2 throws ClassCastException here.
        B_2 resp = (B_2) response;
        Object result = PurpleSDKKt.launchOnMain(new ResponseDeliveryBlock(resp, handler, null), continuation);
        // The object from b_2.l() is passed through unchanged; any other result becomes T0_2.a.
        return result == b_2.l() ? result : T0_2.a;
    }
}

/*
 * Flow collector that, for each emitted value, wraps the Retrofit response together with the
 * stored callback and DNS info in a DnsResponseSuspend. It then hands that to
 * PurpleSDKKt.launchOnMain using the caller's continuation.
 */
package app.remote;

import callback.SdkCallback;
import com.dorvobex.purplesdk.sdkcore.PurpleSDKKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.flow.FlowCollector;
import retrofit2.Response;

public final class SdkResponseCollector implements FlowCollector {
    public final SdkCallback callback;
    public final DnsInfoModel dnsInfo;

    public SdkResponseCollector(SdkCallback callback, DnsInfoModel dnsInfo) {
        this.callback = callback;
        this.dnsInfo = dnsInfo;
    }

    @Override
    public final Object emit(Object value, Continuation $completion) {
        // Every emitted value must be a Response. Any other type throws ClassCastException.
        Response call = (Response) value;
        // The last DnsResponseSuspend argument is null.
        Object result = PurpleSDKKt.launchOnMain(new DnsResponseSuspend(call, this.callback, this.dnsInfo, null), $completion);
        // The suspension marker is passed through so that the emitter suspends; any other result
        // is replaced by Unit.
        return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
    }
}

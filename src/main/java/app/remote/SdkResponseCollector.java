package app.remote;

import callbacks.SdkCallback;
import com.dorvobex.purplesdk.sdkcore.PurpleSDKKt;
import core.Unit;
import coroutines.Continuation;

import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.flow.FlowCollector;
import retrofit2.B_2;

public final class SdkResponseCollector implements FlowCollector {
    public final SdkCallback callback;
    public final DnsInfoModel dnsInfo;

    public SdkResponseCollector(SdkCallback callback, DnsInfoModel dnsInfo) {
        this.callback = callback;
        this.dnsInfo = dnsInfo;
    }

    @Override
    public final Object emit(Object value, Continuation $completion) {
        // Every emitted value must be a B_2. Any other type throws ClassCastException.
        B_2 call = (B_2) value;
        Object result = PurpleSDKKt.launchOnMain(new DnsResponseSuspend(call, this.callback, this.dnsInfo, null), $completion);
        // The suspension marker is passed up so the collector suspends. Any finished result is
        // replaced by Unit.
        return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
    }
}

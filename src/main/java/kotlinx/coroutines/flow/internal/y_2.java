package kotlinx.coroutines.flow.internal;

import annotations.NotNull;
import annotations.Nullable;
import core.Unit;
import coroutines.Continuation;

import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.H0_2;
import kotlinx.coroutines.channels.SendChannel;
import kotlinx.coroutines.flow.FlowCollector;

@H0_2
public final class y_2<T> implements FlowCollector<T> {
    @NotNull
    public final SendChannel<T> a;

    public y_2(@NotNull SendChannel<? super T> channel) {
        this.a = (SendChannel<T>) channel;
    }

    @Override
    @Nullable
    public Object emit(T value, @NotNull Continuation<? super Unit> $completion) {
        Object send = this.a.send(value, $completion);
        // The suspension marker is passed up so the caller suspends. Any other send result becomes
        // Unit.
        if (send == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return send;
        }
        return Unit.INSTANCE;
    }
}

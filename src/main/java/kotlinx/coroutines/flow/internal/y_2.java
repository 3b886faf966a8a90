/*
 * Flow collector that sends each emitted value into a SendChannel. It suspends whenever send
 * suspends and otherwise returns Unit.
 */
package kotlinx.coroutines.flow.internal;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.InternalCoroutinesApi;
import kotlinx.coroutines.channels.SendChannel;
import kotlinx.coroutines.flow.FlowCollector;

@InternalCoroutinesApi
public final class y_2<T> implements FlowCollector<T> {
    @NotNull
    public final SendChannel<T> a;

    public y_2(@NotNull SendChannel<? super T> channel) {
        // A channel that accepts a supertype of T can take any T, so the unchecked cast only
        // narrows the declared type.
        this.a = (SendChannel<T>) channel;
    }

    @Override
    @Nullable
    public Object emit(T value, @NotNull Continuation<? super Unit> $completion) {
        Object send = this.a.send(value, $completion);
        // Only the suspension marker is passed up; any other return value from send becomes Unit.
        if (send == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return send;
        }
        return Unit.INSTANCE;
    }
}

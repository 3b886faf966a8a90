package kotlinx.coroutines.future;

import j$.util.function.BiFunction;
import j$.util.function.BiFunction$Wrapper;

import java.util.concurrent.CompletableFuture;

public final class i_2 {
    public static CompletableFuture a(CompletableFuture future, BiFunction function) {
        // Converts the j$ function to the platform type that handle accepts.
        return future.handle(BiFunction$Wrapper.convert(function));
    }
}

/*
 * Registers function through handle on the given future and returns the new future, which
 * completes with whatever function returns.
 */
package kotlinx.coroutines.future;

import java.util.function.BiFunction;

import java.util.concurrent.CompletableFuture;

public final class i_2 {
    public static CompletableFuture a(CompletableFuture future, BiFunction function) {
        return future.handle(function);
    }
}

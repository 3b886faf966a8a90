/*
 * Registers function through handle on the given stage and returns the new stage, which completes
 * with whatever function returns.
 */
package kotlinx.coroutines.future;

import java.util.function.BiFunction;

import java.util.concurrent.CompletionStage;

public final class h_2 {
    public static CompletionStage a(CompletionStage stage, BiFunction function) {
        return stage.handle(function);
    }
}

package kotlinx.coroutines.future;

import j$.util.function.BiFunction;
import j$.util.function.BiFunction$Wrapper;

import java.util.concurrent.CompletionStage;

public final class h_2 {
    public static CompletionStage a(CompletionStage stage, BiFunction function) {
        // Converts the j$ function to the platform type that handle accepts.
        return stage.handle(BiFunction$Wrapper.convert(function));
    }
}

/*
 * Holds one shared zero-length array of Unit continuations, created once when the class loads.
 */
package kotlinx.coroutines.flow.internal;

import org.jetbrains.annotations.NotNull;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.JvmField;

/**
 * Because the array has no elements, the same instance can be handed out without copying.
 */
public final class c_2 {
    @NotNull
    @JvmField
    public static final Continuation<Unit>[] a;

    static {
        Continuation<Unit>[] contInArr = new Continuation[0];
        a = contInArr;
    }
}

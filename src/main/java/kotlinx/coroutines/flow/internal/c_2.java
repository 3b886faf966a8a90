package kotlinx.coroutines.flow.internal;

import annotations.NotNull;
import core.Unit;
import coroutines.Continuation;
import jvm.JvmField;

public final class c_2 {
    @NotNull
    @JvmField
    public static final Continuation<Unit>[] a;

    static {
        // One zero-length array shared by all readers. It has no slots, so it holds nothing that
        // could be changed.
        Continuation<Unit>[] contInArr = new Continuation[0];
        a = contInArr;
    }
}

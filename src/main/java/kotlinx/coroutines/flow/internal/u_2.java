/*
 * Three distinct Symbol markers, labelled NULL, UNINITIALIZED and DONE.
 */
package kotlinx.coroutines.flow.internal;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.JvmField;
import kotlinx.coroutines.internal.Symbol;

/**
 * Each marker is a separate object, so code can tell them apart by identity.
 */
public final class u_2 {
    @NotNull
    @JvmField
    public static final Symbol a = new Symbol("NULL");
    @NotNull
    @JvmField
    public static final Symbol b = new Symbol("UNINITIALIZED");
    @NotNull
    @JvmField
    public static final Symbol c = new Symbol("DONE");
}

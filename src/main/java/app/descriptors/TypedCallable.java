/*
 * Extends Typed with getUpperBound, a second non-null G_2 value.
 */
package app.descriptors;

import org.jetbrains.annotations.NotNull;

import kotlin.reflect.jvm.internal.impl.types.G_2;

public interface TypedCallable extends Typed {
    @NotNull
    G_2 getUpperBound();
}

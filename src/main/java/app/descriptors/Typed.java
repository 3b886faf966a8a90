package app.descriptors;

import org.jetbrains.annotations.NotNull;

import kotlin.reflect.jvm.internal.impl.types.G_2;

/**
 * Base interface for the descriptors which have a type.
 */
public interface Typed {
    /**
     * Never null by contract; every implementation must always supply a type.
     */
    @NotNull
    G_2 getType();
}

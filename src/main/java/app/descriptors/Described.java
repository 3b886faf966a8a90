/*
 * Extends Typed with a non-null accessor for an e_2 declaration descriptor.
 */
package app.descriptors;

import org.jetbrains.annotations.NotNull;

import kotlin.reflect.jvm.internal.impl.descriptors.e_2;

public interface Described extends Typed {
    @NotNull
    e_2 getDeclarationDescriptor();
}

/*
 * Extends Resolvable with resolve, which may return null instead of an f_2.
 */
package app.descriptors;

import org.jetbrains.annotations.Nullable;

import Wa.f_2;

public interface ValueHolder extends Resolvable {
    @Nullable
    f_2 resolve();
}

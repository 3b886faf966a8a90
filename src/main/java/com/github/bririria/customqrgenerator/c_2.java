/*
 * Declares three accessors that return non-null HighlightingType values and one that returns a
 * float.
 */
package com.github.bririria.customqrgenerator;

import org.jetbrains.annotations.NotNull;

public interface c_2 {

    @NotNull
    HighlightingType b();

    @NotNull
    HighlightingType c();

    @NotNull
    HighlightingType d();

    float a();

}

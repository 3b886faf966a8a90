package com.github.bririria.customqrgenerator;

import org.jetbrains.annotations.NotNull;

/**
 * Implementations must return non-null values from b, c and d.
 */
public interface c_2 {

    @NotNull
    b_2 b();

    @NotNull
    b_2 c();

    @NotNull
    b_2 d();

    float a();

}

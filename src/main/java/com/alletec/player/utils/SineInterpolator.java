/*
 * Eases out with sin(input·π/2): 0 gives 0, 0.5 gives about 0.707 and 1 gives 1, so motion slows
 * near the end.
 */
package com.alletec.player.utils;

import android.animation.TimeInterpolator;
import android.view.animation.Interpolator;

public final class SineInterpolator implements TimeInterpolator, Interpolator {
    @Override
    public float getInterpolation(float input) {
        return (float) Math.sin(input * Math.PI / 2);
    }
}

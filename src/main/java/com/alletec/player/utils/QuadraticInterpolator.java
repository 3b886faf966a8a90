/*
 * Eases in by squaring progress: 0.5 maps to 0.25 and 1 maps to 1, so motion starts slowly.
 */
package com.alletec.player.utils;

import android.animation.TimeInterpolator;
import android.view.animation.Interpolator;

public final class QuadraticInterpolator implements TimeInterpolator, Interpolator {
    @Override
    public float getInterpolation(float input) {
        return input * input;
    }
}

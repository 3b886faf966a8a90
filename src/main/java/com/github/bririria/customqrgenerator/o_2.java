/*
 * Provides a stateless singleton whose single method mixes two ARGB colors. Each of the four 8-bit
 * channels is blended linearly, with weight alpha on the first color and 1 - alpha on the second.
 */
package com.github.bririria.customqrgenerator;

import static kotlin.math.MathKt.roundToInt;
import static kotlin.ranges.RangesKt.coerceIn;

import android.graphics.Color;

import androidx.annotation.ColorInt;
import androidx.annotation.FloatRange;

import org.jetbrains.annotations.NotNull;

public final class o_2 {
    @NotNull
    public static final o_2 a = new o_2();

    // Blends two ARGB colors channel by channel, weighting the first by alpha;
    // if either color is fully transparent, the other one is returned.
    @ColorInt
    public final int a(@ColorInt int foreground, @ColorInt int background, @FloatRange(from = 0.0,to = 1.0) float alpha) {
        int result;
        // The shift sign-extends negative colors, so the 0xff mask is what isolates the alpha
        // byte. An opaque color such as 0xFF000000 yields 255, not -1.
        if ((foreground >> 24 & 0xff) == 0) {
            result = background;
        } else if ((background >> 24 & 0xff) == 0) {
            result = foreground;
        } else {
            // Worked example: with alpha 0.25, a foreground channel of 200 and a background
            // channel of 100 give 200*0.25 + 100*0.75 = 125. Rounding and clamping keep each
            // channel within 0..255 even when alpha lies outside 0..1.
            int a = coerceIn(roundToInt((float)(foreground >> 24 & 0xff) * alpha + (float)(background >> 24 & 0xff) * (1.0F - alpha)), 0, 255);
            int r = coerceIn(roundToInt((float)(foreground >> 16 & 0xff) * alpha + (float)(background >> 16 & 0xff) * (1.0F - alpha)), 0, 255);
            int g = coerceIn(roundToInt((float)(foreground >> 8 & 0xff) * alpha + (float)(background >> 8 & 0xff) * (1.0F - alpha)), 0, 255);
            int b = coerceIn(roundToInt((float)(foreground & 0xff) * alpha + (float)(background & 0xff) * (1.0F - alpha)), 0, 255);
            result = Color.argb(a, r, g, b);
        }

        return result;
    }
}

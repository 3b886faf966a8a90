/*
 * Pairs each of five correction choices with a ZXing ErrorCorrectionLevel exposed through a
 * getter. Auto and Low share level L, so the level alone cannot tell them apart.
 */
package com.github.bririria.customqrgenerator;

import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import org.jetbrains.annotations.NotNull;

public enum j_2 {
    Auto(ErrorCorrectionLevel.L),
    Low(ErrorCorrectionLevel.L),
    Medium(ErrorCorrectionLevel.M),
    MediumHigh(ErrorCorrectionLevel.Q),
    High(ErrorCorrectionLevel.H);

    @NotNull
    private final ErrorCorrectionLevel lvl;

    private j_2(ErrorCorrectionLevel lvl) {
        this.lvl = lvl;
    }

    @NotNull
    public final ErrorCorrectionLevel getLvl$custom_qr_generator_release() {
        return this.lvl;
    }
}

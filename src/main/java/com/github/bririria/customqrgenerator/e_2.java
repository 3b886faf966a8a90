/*
 * Generates a QR Bitmap from QrData and QrOptions with an optional charset, either as a blocking
 * call or in Kotlin continuation-passing form. The nested a_2 class holds static bridges for both
 * forms. Each bridge fills in the omitted default, a null charset, and then delegates to the
 * instance method.
 */
package com.github.bririria.customqrgenerator;

import android.graphics.Bitmap;

import java.nio.charset.Charset;

import kotlin.Deprecated;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Deprecated(message = "Use QrCodeDrawable instead")
public interface e_2 {

    /**
     * This is the blocking form, and it declares InterruptedException, so a caller on an
     * interruptible thread must handle it.
     */
    @NotNull
    public Bitmap b(
        @NotNull QrData data,
        @NotNull QrOptions variant,
        @Nullable Charset charset
    ) throws InterruptedException;

    /**
     * This is the continuation-passing counterpart of b. It returns Object because a Kotlin
     * suspend function yields either the Bitmap or a suspension marker.
     */
    @Nullable
    public Object a(
        @NotNull QrData data,
        @NotNull QrOptions variant,
        @Nullable Charset charset,
        @NotNull Continuation<? super Bitmap> continuation
    );

    // Default-argument bridges: bit 4 of the mask means the charset was omitted.
    static final class a_2 {

        public static Bitmap a(e_2 qrCodeGenerator, QrData qrData, QrOptions qrVariant, Charset charset, int mask, Object superCallMarker) throws InterruptedException {
            // Any non-null marker is rejected outright, so these bridges only serve plain calls,
            // never super calls.
            if (superCallMarker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: generateQrCode");
            } else {
                // Example: with mask 4, whatever charset was passed is replaced by null; with mask
                // 0 it is forwarded unchanged. Other mask bits have no effect here.
                if ((mask & 4) != 0) {
                    charset = (Charset) null;
                }
                return qrCodeGenerator.b(qrData, qrVariant, charset);
            }
        }

        public static Object b(e_2 qrCodeGenerator, QrData qrData, QrOptions qrVariant, Charset charset, Continuation continuation, int mask, Object superCallMarker) {
            if (superCallMarker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: generateQrCodeSuspend");
            } else {
                // This applies the same mask test as the blocking bridge, so both forms treat an
                // omitted charset identically.
                if ((mask & 4) != 0) {
                    charset = null;
                }
                return qrCodeGenerator.a(qrData, qrVariant, charset, continuation);
            }
        }
    }
}

/*
 * Renders a QR code drawable with padding, a centred logo and black modules into a bitmap, then
 * decodes it with ZXing to check that this styling still reads back as the original text.
 */
package com.github.bririria.customqrgenerator

import android.app.Application
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import com.github.bririria.customqrgenerator.vector.QrCodeDrawable
import com.github.bririria.customqrgenerator.vector.QrVectorOptions
import com.github.bririria.customqrgenerator.vector.style.QrVectorColor
import com.github.bririria.customqrgenerator.vector.style.QrVectorColors
import com.github.bririria.customqrgenerator.vector.style.QrVectorLogo
import com.github.bririria.customqrgenerator.vector.style.QrVectorLogoPadding
import com.github.bririria.customqrgenerator.vector.style.QrVectorLogoShape
import com.google.zxing.BinaryBitmap
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * NATIVE graphics mode makes Robolectric draw real pixels onto a Canvas; without it the bitmap
 * would hold no code to decode.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class QrCodeDrawableTest {

    /** The QR screen's code (AddDeviceQRCodeActivity: padding, centre logo, black modules) reads back as its text. */
    @Test
    fun qrScreenCodeDecodesToItsText() {
        val text = "https://example.test/activate?code=483920&device=tv-01"
        // The red logo on a black backing takes 0.25 of the code's size at its centre, so the
        // decode passes only if enough modules survive around it.
        val drawable = QrVectorOptions.Builder()
            .setPadding(.1f)
            .setLogo(
                QrVectorLogo(
                    drawable = ColorDrawable(Color.RED),
                    size = 0.25f,
                    padding = QrVectorLogoPadding.Natural(.2f),
                    shape = QrVectorLogoShape.Default,
                    backgroundColor = QrVectorColor.Solid(Color.BLACK)
                )
            )
            .setColors(
                QrVectorColors(
                    dark = QrVectorColor.Solid(Color.BLACK),
                    ball = QrVectorColor.Solid(Color.BLACK)
                )
            )
            .build().let { QrCodeDrawable(QrData.Text(text), it) }

        val bitmap = Bitmap.createBitmap(600, 600, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        // A new ARGB_8888 bitmap starts fully transparent, so it is filled white first to make the
        // padding and light modules read as light rather than dark.
        canvas.drawColor(Color.WHITE)
        drawable.setBounds(0, 0, 600, 600)
        drawable.draw(canvas)

        val pixels = IntArray(600 * 600)
        // Pixels are read row by row with a stride of 600, the packed ARGB layout that
        // RGBLuminanceSource takes.
        bitmap.getPixels(pixels, 0, 600, 0, 0, 600, 600)
        // decode throws if it finds no code, which fails the test before the text comparison.
        val result = QRCodeReader().decode(BinaryBitmap(HybridBinarizer(RGBLuminanceSource(600, 600, pixels))))
        assertEquals(text, result.text)
    }
}

// Stand-in for the QR-code library's drawable (library not served here): draws [data] as a QR
// code with the given options; the encoding is zxing's (com.google.zxing:core). Light modules stay
// transparent. With a logo the code uses error correction level H, so that it still reads with the
// middle covered; without one, level L.
package com.github.bririria.customqrgenerator.vector

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.RectF
import android.graphics.drawable.Drawable
import com.github.bririria.customqrgenerator.QrData
import com.github.bririria.customqrgenerator.vector.style.QrVectorColor
import com.github.bririria.customqrgenerator.vector.style.QrVectorLogoPadding
import com.google.zxing.EncodeHintType
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel
import com.google.zxing.qrcode.encoder.ByteMatrix
import com.google.zxing.qrcode.encoder.Encoder
import java.nio.charset.Charset

class QrCodeDrawable @JvmOverloads constructor(
    data: QrData,
    private val options: QrVectorOptions = QrVectorOptions.Builder().build(),
    charset: Charset? = null
) : Drawable() {

    private val matrix: ByteMatrix = Encoder.encode(
        data.encode(),
        if (options.logo?.drawable != null) ErrorCorrectionLevel.H else ErrorCorrectionLevel.L,
        charset?.let { mapOf(EncodeHintType.CHARACTER_SET to it.name()) } ?: emptyMap<EncodeHintType, Any>()
    ).matrix

    private val paint = Paint()
    private var alphaLevel = 255

    private fun paintWith(argb: Int) {
        paint.color = argb
        paint.alpha = Color.alpha(argb) * alphaLevel / 255
    }

    private fun QrVectorColor.argb() = when (this) {
        is QrVectorColor.Solid -> color
    }

    /** The 3x3 centres of the corner eyes (top left, top right, bottom left). */
    private fun isBall(x: Int, y: Int): Boolean {
        val n = matrix.width
        val inX = x in 2..4 || x in n - 5..n - 3
        val inY = y in 2..4 || y in n - 5..n - 3
        return inX && inY && !(x >= n - 5 && y >= n - 5)
    }

    /**
     * Only the dark modules and the logo are drawn, each as a plain square. The library's drawable
     * also paints the background set in the options and a shape chosen for pixels, frames and
     * balls, options these classes do not carry.
     */
    override fun draw(canvas: Canvas) {
        val side = minOf(bounds.width(), bounds.height()).toFloat()
        val pad = side * options.padding
        val codeSide = side - 2 * pad
        val cell = codeSide / matrix.width
        val left = bounds.left + pad
        val top = bounds.top + pad
        val middleX = left + codeSide / 2
        val middleY = top + codeSide / 2

        val logo = options.logo?.takeIf { it.drawable != null }
        val logoSide = (logo?.size ?: 0f) * codeSide
        val border = (logo?.padding as? QrVectorLogoPadding.Natural)?.value ?: 0f
        val clearHalf = logoSide * (1 + 2 * border) / 2
        val clear = RectF(middleX - clearHalf, middleY - clearHalf, middleX + clearHalf, middleY + clearHalf)

        val module = RectF()
        for (y in 0 until matrix.height) for (x in 0 until matrix.width) {
            if (matrix.get(x, y).toInt() != 1) continue
            module.set(left + x * cell, top + y * cell, left + (x + 1) * cell, top + (y + 1) * cell)
            if (logo != null && RectF.intersects(module, clear)) continue
            paintWith(if (isBall(x, y)) options.colors.ball.argb() else options.colors.dark.argb())
            canvas.drawRect(module, paint)
        }

        if (logo != null) {
            val half = logoSide / 2
            paintWith(logo.backgroundColor.argb())
            canvas.drawRect(middleX - half, middleY - half, middleX + half, middleY + half, paint)
            logo.drawable!!.setBounds(
                (middleX - half).toInt(), (middleY - half).toInt(), (middleX + half).toInt(), (middleY + half).toInt()
            )
            logo.drawable.draw(canvas)
        }
    }

    override fun setAlpha(alpha: Int) {
        alphaLevel = alpha
        invalidateSelf()
    }

    override fun getAlpha(): Int = alphaLevel

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}

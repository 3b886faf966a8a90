// Stand-in for the QR-code library's styles (library not served here): the colours and the centre
// logo the QR screen gives QrVectorOptions.
package com.github.bririria.customqrgenerator.vector.style

import android.graphics.Color
import android.graphics.drawable.Drawable
import androidx.annotation.ColorInt

sealed interface QrVectorColor {
    class Solid(@ColorInt val color: Int) : QrVectorColor
}

/** [dark]: the code's modules; [ball]: the centres of the three corner eyes. */
class QrVectorColors(
    val dark: QrVectorColor = QrVectorColor.Solid(Color.BLACK),
    val ball: QrVectorColor = dark
)

sealed interface QrVectorLogoPadding {
    /** Modules under the logo and a border of [value] times the logo's size around it are left out. */
    class Natural(val value: Float) : QrVectorLogoPadding
}

sealed interface QrVectorLogoShape {
    /** A square. */
    object Default : QrVectorLogoShape
}

/** A logo in the middle of the code, [size] a fraction of the code's side. */
class QrVectorLogo(
    val drawable: Drawable?,
    val size: Float,
    val padding: QrVectorLogoPadding,
    val shape: QrVectorLogoShape,
    val backgroundColor: QrVectorColor
)

// Stand-in for the QR-code library's drawing options (library not served here): what the QR screen
// sets (padding, logo, colours), read by QrCodeDrawable.
package com.github.bririria.customqrgenerator.vector

import com.github.bririria.customqrgenerator.vector.style.QrVectorColors
import com.github.bririria.customqrgenerator.vector.style.QrVectorLogo

class QrVectorOptions(
    /** Empty border around the code, as a fraction of the drawable's side. */
    val padding: Float,
    val logo: QrVectorLogo?,
    val colors: QrVectorColors
) {
    class Builder {
        private var padding = 0f
        private var logo: QrVectorLogo? = null
        private var colors = QrVectorColors()

        fun setPadding(padding: Float) = apply { this.padding = padding }
        fun setLogo(logo: QrVectorLogo) = apply { this.logo = logo }
        fun setColors(colors: QrVectorColors) = apply { this.colors = colors }
        fun build() = QrVectorOptions(padding, logo, colors)
    }
}

// Stand-in for the QR-code drawing library the app ships under com.github.bririria.customqrgenerator
// (not served here; its encoding is done by zxing, com.google.zxing:core). What a QR code holds:
// the QR screen (AddDeviceQRCodeActivity) shows a text, QrCodeGenerator (e_2) takes one.
package com.github.bririria.customqrgenerator

interface QrData {
    /** The text the QR code encodes. */
    fun encode(): String

    data class Text(val value: String) : QrData {
        override fun encode(): String = value
    }
}

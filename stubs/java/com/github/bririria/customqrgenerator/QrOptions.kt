// Stand-in for the QR-code library's raster options (library not served here): the type the
// deprecated QrCodeGenerator (e_2) takes; no caller sets any of them.
package com.github.bririria.customqrgenerator

class QrOptions

// Stand-in for the QR-code library's highlighting type (library not served here): how the corner
// eyes, timing lines and version eyes are set off; c_2 returns one for each. No caller reads it.
package com.github.bririria.customqrgenerator

interface HighlightingType

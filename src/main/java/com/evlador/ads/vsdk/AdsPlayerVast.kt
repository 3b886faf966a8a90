/*
 * Declares string constants for playback modes and method keys, with @Keep marking each so
 * shrinking keeps it.
 */
package com.evlador.ads.vsdk

import androidx.annotation.Keep

// modes
@Keep
const val MODE_MOVIES = "movie"

@Keep
const val MODE_SHOWS = "shows"

@Keep
const val MODE_GN = "gn"

@Keep
const val MODE_INFO = "info"

@Keep
const val MODE_LIVE = "live"

// methods
@Keep
const val METHODS_HD = "hd"


@Keep
const val METHODS_BLUEPLAYER = "bp"

@Keep
const val METHODS_VB = "lv"

package com.alletec.player.utils

// The movie and series grids' size.

/** The large grid (fewer, bigger cards: 4 columns instead of 5) on the TV layout. */
fun AppPreferences.isLargeGrid(): Boolean = isTvLayout()

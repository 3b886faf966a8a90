package com.dorvobex.purplesdk.sdknums

/**
 * Enum representing the supported media player types.
 */
enum class PSPlayerType{

    /** Default player. */
    DEFAULT,

    /** ExoPlayer. */
    EXO,

    /** VLC Player. */
    VLC,

    /**
     * Declared last, so inserting players above it changes its ordinal.
     */
    PURPLE
}

package com.dorvobex.purplesdk.sdknums

/**
 * Enum representing various events in the application.
 */
enum class PSEventName {
    /** Dashboard screen event. */
    DASHBOARD,

    /** Settings event. */
    SETTING,

    /** Playlist event. */
    PLAYLIST,

    /** Data refresh event. */
    REFRESH_DATA,

    /** Media player event. */
    PLAYER
}

package com.dorvobex.purplesdk.sdknums

// Playlist source type
enum class PSConnectionType {
    /**
     * Declared order fixes ordinals: DEFAULT is 0 and ONESTREAM is 3.
     */
    DEFAULT,
    PORTAL,
    PLAYLIST,
    ONESTREAM
}

/*
 * Four playlist kinds as plain constants, without the string codes AddPlaylistType carries.
 */
package com.dorvobex.purplesdk.sdknums

// Playlist types
enum class PSPlaylistType{
    DEFAULT,
    XSTREAM,
    M3U,
    ONESTREAM
}

/*
 * Wraps a status, a message and an optional list of playlists, all nullable.
 */
package com.dorvobex.purplesdk.sdkmodels.cloudsync

data class PlaylistResponse(
    val status: String? = null,
    val message: String? = null,
    val data: List<Playlist>? = null
)

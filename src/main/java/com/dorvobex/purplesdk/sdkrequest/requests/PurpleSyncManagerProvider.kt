/*
 * Resolves the PurpleSyncManager from Koin through the playlist-switch request each time it is
 * invoked.
 */
package com.dorvobex.purplesdk.sdkrequest.requests

import app.playlist.PurpleSyncManager
import org.koin.core.component.get

internal class PurpleSyncManagerProvider(private val request: PSSwitchPlaylistRequest) : () -> PurpleSyncManager {
    override fun invoke(): PurpleSyncManager = request.get()
}

/*
 * Returns a PsApiRepository resolved through Koin from the playlist request each time it is
 * invoked.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.purplesync.requests

import org.koin.core.component.get
import app.remote.PsApiRepository

class PlaylistCloudApiProvider(private val request: PUPlaylistRequest): () -> PsApiRepository {
    override fun invoke(): PsApiRepository {
        return request.get<PsApiRepository>()
    }
}

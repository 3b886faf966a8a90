/*
 * Resolves ApiRepository from Koin on each call through the playlist request.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests

import org.koin.core.component.get
import app.remote.ApiRepository

class `ResolvePlaylistApiLambda`(
    private val receiver: PMediaMCloudPlaylistRequest,
) : () -> ApiRepository {
    override fun invoke(): ApiRepository = receiver.get<ApiRepository>()
}

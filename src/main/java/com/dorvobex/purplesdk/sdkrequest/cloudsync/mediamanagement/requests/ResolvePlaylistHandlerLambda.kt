/*
 * Resolves DeviceSession from Koin on each call through the playlist request.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests

import app.config2.DeviceSession
import org.koin.core.component.get

class `ResolvePlaylistHandlerLambda`(
    private val receiver: PMediaMCloudPlaylistRequest,
) : () -> DeviceSession {
    override fun invoke(): DeviceSession = receiver.get<DeviceSession>()
}

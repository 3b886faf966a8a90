/*
 * Resolves the PurpleSyncManager instance from Koin, using the auth request as the Koin component.
 */
package com.dorvobex.purplesdk.sdkrequest.requests

import app.playlist.PurpleSyncManager
import org.koin.core.component.get

internal class ResolveAuthService(private val authRequest: PSAuthRequest) : () -> PurpleSyncManager {
    override fun invoke(): PurpleSyncManager {
        return authRequest.get<PurpleSyncManager>()
    }
}

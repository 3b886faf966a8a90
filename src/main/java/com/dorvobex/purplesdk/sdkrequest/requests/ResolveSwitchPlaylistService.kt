/*
 * Resolves the SdkRepository instance from Koin, using the switch request as the Koin component.
 */
package com.dorvobex.purplesdk.sdkrequest.requests

import app.remote.SdkRepository
import org.koin.core.component.get

internal class ResolveSwitchPlaylistService(private val switchRequest: PSSwitchPlaylistRequest) : () -> SdkRepository {
    override fun invoke(): SdkRepository {
        return switchRequest.get<SdkRepository>()
    }
}

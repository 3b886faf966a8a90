/*
 * Supplies an SdkRepository on each call by resolving it through Koin from the held
 * PSLoginRequest.
 */
package com.dorvobex.purplesdk.sdkrequest.requests

import app.remote.SdkRepository
import org.koin.core.component.get

private class LoginServiceProvider(
    private val loginRequest: PSLoginRequest
) : () -> SdkRepository {
    override fun invoke(): SdkRepository {
        return loginRequest.get<SdkRepository>()
    }
}

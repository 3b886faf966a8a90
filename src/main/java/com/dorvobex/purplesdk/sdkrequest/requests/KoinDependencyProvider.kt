/*
 * Resolves a DeviceSession from Koin on every call, using the request as the KoinComponent.
 */
package com.dorvobex.purplesdk.sdkrequest.requests

import app.config2.DeviceSession
import org.koin.core.component.get

internal class KoinDependencyProvider(
    private val request: PSDbRequest
) : () -> DeviceSession {
    override fun invoke(): DeviceSession {
        return request.get<DeviceSession>()
    }
}

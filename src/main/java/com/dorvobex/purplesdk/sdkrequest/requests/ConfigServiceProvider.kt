/*
 * Supplies a DeviceSession on each call by resolving it through Koin from the held
 * PSConfigRequest.
 */
package com.dorvobex.purplesdk.sdkrequest.requests

import app.config2.DeviceSession
import org.koin.core.component.get

private class ConfigServiceProvider(
    private val configRequest: PSConfigRequest
) : () -> DeviceSession {
    override fun invoke(): DeviceSession {
        return configRequest.get<DeviceSession>()
    }
}

/*
 * Resolves the DeviceSession instance from Koin, using the fetch request as the Koin component.
 */
package com.dorvobex.purplesdk.sdkrequest.requests

import app.config2.DeviceSession
import org.koin.core.component.get

internal class ResolveDataServiceProvider(private val fetchRequest: PSFetchDataRequest) : () -> DeviceSession {
    override fun invoke(): DeviceSession {
        return fetchRequest.get<DeviceSession>()
    }
}

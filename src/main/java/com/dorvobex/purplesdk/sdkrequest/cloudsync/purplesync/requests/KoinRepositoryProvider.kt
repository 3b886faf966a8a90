/*
 * Resolves a UserSessionRepository from Koin through the device request each time it is invoked.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.purplesync.requests

import app.remote.UserSessionRepository

import org.koin.core.component.get

class KoinRepositoryProvider(private val deviceRequest: PUDeviceRequest) :
    () -> UserSessionRepository {
    override fun invoke(): UserSessionRepository {
        return deviceRequest.get()
    }
}

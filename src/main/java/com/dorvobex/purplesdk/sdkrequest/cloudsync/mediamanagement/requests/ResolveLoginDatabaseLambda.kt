/*
 * Resolves PSDatabase from Koin on each call, with the login request acting as the KoinComponent.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase
import org.koin.core.component.get

class `ResolveLoginDatabaseLambda`(
    private val receiver: PMediaMCloudLoginRequest,
) : () -> PSDatabase {
    override fun invoke(): PSDatabase = receiver.get<PSDatabase>()
}

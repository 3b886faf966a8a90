/*
 * Resolves PSDatabase from Koin on each call, with the parental-control request acting as the
 * KoinComponent.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase
import org.koin.core.component.get

class `ResolveParentalControlDatabaseLambda`(
    private val receiver: PMMParentalControlRequest,
) : () -> PSDatabase {
    override fun invoke(): PSDatabase = receiver.get<PSDatabase>()
}

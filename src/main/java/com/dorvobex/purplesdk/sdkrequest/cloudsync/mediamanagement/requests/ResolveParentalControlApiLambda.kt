/*
 * Resolves ApiRepository from Koin on each call through the parental-control request.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests

import org.koin.core.component.get
import app.remote.ApiRepository

class `ResolveParentalControlApiLambda`(
    private val receiver: PMMParentalControlRequest,
) : () -> ApiRepository {
    override fun invoke(): ApiRepository = receiver.get<ApiRepository>()
}

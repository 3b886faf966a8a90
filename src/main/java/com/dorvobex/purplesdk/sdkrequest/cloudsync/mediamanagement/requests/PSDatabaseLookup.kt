package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase
import org.koin.core.component.KoinScopeComponent

/**
 * Being a function type, it resolves the database afresh on each invoke, not when this object is
 * built.
 */
@OptIn(org.koin.core.annotation.KoinInternalApi::class)
internal class PSDatabaseLookup(
    private val request: PMediaMCloudPlaylistRequest,
) : () -> PSDatabase {

    // Resolved from the component's own scope when it has one, otherwise from Koin's root scope.
    override operator fun invoke(): PSDatabase =
        (request as? KoinScopeComponent)?.scope?.get<PSDatabase>(PSDatabase::class, null, null)
            ?: request.getKoin().scopeRegistry.rootScope
                .get<PSDatabase>(PSDatabase::class, null, null)
}

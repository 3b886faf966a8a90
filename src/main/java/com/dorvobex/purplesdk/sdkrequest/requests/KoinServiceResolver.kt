/*
 * Returns the PurpleSyncManager from Koin each time it is invoked. When the request is a
 * KoinScopeComponent, the instance comes from the request's own scope; otherwise it comes from the
 * root scope of the request's Koin instance.
 */
package com.dorvobex.purplesdk.sdkrequest.requests

import org.koin.core.component.KoinScopeComponent
import app.playlist.PurpleSyncManager

/**
 * Resolves the sync manager from Koin for PSFetchDataRequest
 */
@OptIn(org.koin.core.annotation.KoinInternalApi::class)
class KoinServiceResolver(private val request: PSFetchDataRequest) : () -> PurpleSyncManager {
    override fun invoke(): PurpleSyncManager {
        return when (request) {
            is KoinScopeComponent -> request.scope.get<PurpleSyncManager>(PurpleSyncManager::class, null, null)
            else -> request.getKoin().scopeRegistry.rootScope.get<PurpleSyncManager>(PurpleSyncManager::class, null, null)
        }
    }
}

package com.dorvobex.purplesdk.sdkrequest.requests

import org.koin.core.component.KoinScopeComponent
import sync.SyncManager

/**
 * Resolves the sync manager from Koin for PSFetchDataRequest
 */
class KoinServiceResolver(private val request: PSFetchDataRequest) : () -> SyncManager {
    override fun invoke(): SyncManager {
        // Uses the request's own Koin scope when it has one, otherwise the root scope.
        return when (request) {
            is KoinScopeComponent -> request.scope.get<SyncManager>(SyncManager::class, null, null)
            else -> request.getKoin().scopeRegistry.rootScope.get<SyncManager>(SyncManager::class, null, null)
        }
    }
}

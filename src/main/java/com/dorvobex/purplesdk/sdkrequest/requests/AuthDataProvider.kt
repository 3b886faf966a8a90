/*
 * Resolves the PurpleSyncManager for a parse request from Koin. It uses the request's own scope
 * when the request is a KoinScopeComponent, and otherwise the root scope of its Koin instance,
 * with no qualifier and no parameters.
 */
package com.dorvobex.purplesdk.sdkrequest.requests

import app.playlist.PurpleSyncManager
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent

@OptIn(org.koin.core.annotation.KoinInternalApi::class)
internal class AuthDataProvider(private val request: PSParseDataRequest) : () -> PurpleSyncManager {
    override fun invoke(): PurpleSyncManager {
        val component: KoinComponent = request
        return if (component is KoinScopeComponent) component.scope.get<PurpleSyncManager>(PurpleSyncManager::class, null, null) else
            component.getKoin().scopeRegistry.rootScope.get<PurpleSyncManager>(PurpleSyncManager::class, null, null)
    }
}

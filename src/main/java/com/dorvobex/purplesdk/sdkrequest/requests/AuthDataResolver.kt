/*
 * Looks up the sync manager, imported here as AuthDataManager, from Koin on behalf of a login
 * request.
 */
package com.dorvobex.purplesdk.sdkrequest.requests

import app.playlist.PurpleSyncManager as AuthDataManager
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent

/**
 * Resolves auth data from Koin.
 */
class AuthDataResolver(private val request: PSLoginRequest) : () -> AuthDataManager {
    @OptIn(KoinInternalApi::class)
    override fun invoke(): AuthDataManager {
        val component: KoinComponent = request
        // A scope component resolves from its own scope. Any other component resolves from the
        // root scope of its Koin instance. Both use no qualifier and no parameters.
        return if (component is KoinScopeComponent) {
            component.scope.get(AuthDataManager::class, null, null)
        } else {
            component.getKoin().scopeRegistry.rootScope.get(AuthDataManager::class, null, null)
        }
    }
}

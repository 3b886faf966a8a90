package com.dorvobex.purplesdk.sdkrequest.requests

import auth.AuthDataManager
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent

/**
 * Resolves auth data from Koin.
 */
class AuthDataResolver(private val request: PSLoginRequest) : () -> AuthDataManager {
    override fun invoke(): AuthDataManager {
        val component: KoinComponent = request
        // Uses the request's own Koin scope when it has one, otherwise the root scope.
        return if (component is KoinScopeComponent) {
            component.scope.get(AuthDataManager::class, null, null)
        } else {
            component.getKoin().scopeRegistry.rootScope.get(AuthDataManager::class, null, null)
        }
    }
}

/*
 * Supplies an ApiRepository from Koin for a login request, as a function object that takes no
 * arguments and is looked up fresh on each call.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import app.remote.ApiRepository

/**
 * The opt-in is needed because the fallback branch reaches the root scope through Koin's
 * scopeRegistry.
 */
@OptIn(org.koin.core.annotation.KoinInternalApi::class)
internal class CloudApiRepositoryProvider(
    private val request: PMediaMCloudLoginRequest
) : () -> ApiRepository {
    override fun invoke(): ApiRepository {
        // Resolve from the component's own scope when it has one, else from the root scope
        val component: KoinComponent = request
        return if (component is KoinScopeComponent) {
            // A null qualifier and null parameters ask for the plain, unqualified ApiRepository
            // definition, and the lookup fails if that scope cannot provide one.
            component.scope.get(
                ApiRepository::class,
                null,
                null
            )
        } else {
            component.getKoin().scopeRegistry.rootScope
                .get(ApiRepository::class, null, null)
        }
    }
}

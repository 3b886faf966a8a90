/*
 * Resolves the SdkRepository for a fetch request from Koin. It uses the request's own scope when
 * the request is a KoinScopeComponent, and otherwise the root scope of its Koin instance, with no
 * qualifier and no parameters.
 */
package com.dorvobex.purplesdk.sdkrequest.requests

import app.remote.SdkRepository
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent

@OptIn(org.koin.core.annotation.KoinInternalApi::class)
internal class ApiRepositoryProvider2(private val request: PSFetchDataRequest) : () -> SdkRepository {
    override fun invoke(): SdkRepository {
        val component: KoinComponent = request
        return if (component is KoinScopeComponent) component.scope.get<SdkRepository>(SdkRepository::class, null, null) else
            component.getKoin().scopeRegistry.rootScope.get<SdkRepository>(SdkRepository::class, null, null)
    }
}

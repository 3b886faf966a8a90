/*
 * Builds the ClientApi through RefreshHeadersServiceFactory from the scoped UserAgentProvider and
 * ApiConfig, the same pair ApiClientProvider hands to its factory for ApiService.
 */
package app.di

import app.network.RefreshHeadersServiceFactory
import app.api.ApiConfig
import app.api.ClientApi
import com.dorvobex.purplesdk.sdkretrofit.UserAgentProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class UserAgentClientProvider: (Scope, ParametersHolder) -> ClientApi {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ClientApi {
        // ConfigStoreProvider resolves this ClientApi type, so building an ApiRepository also
        // needs both of these definitions.
        return RefreshHeadersServiceFactory.createRefreshHeadersService(
            scope.get<UserAgentProvider>(UserAgentProvider::class, null, null),
            scope.get<ApiConfig>(ApiConfig::class, null, null)
        )
    }

}

/*
 * Builds the ApiService through RefreshServiceFactory and passes it the UserAgentProvider and
 * ApiConfig from the scope, so both must be registered before ApiService is first requested.
 */
package app.di

import app.network.RefreshServiceFactory
import app.api.ApiConfig
import app.api.ApiService
import com.dorvobex.purplesdk.sdkretrofit.UserAgentProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ApiClientProvider: (Scope, ParametersHolder) -> ApiService {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ApiService {
        // With no qualifier, the default definition of each type is used.
        return RefreshServiceFactory.createRefreshService(
            scope.get<UserAgentProvider>(UserAgentProvider::class, null, null),
            scope.get<ApiConfig>(ApiConfig::class, null, null)
        )
    }

}

package app.di

import app.network.RefreshServiceFactory
import app.api.ApiConfig
import com.dorvobex.purplesdk.sdkretrofit.UserAgentProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ApiClientProvider: (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        // UserAgentProvider is resolved before ApiConfig, and a failed lookup skips the factory
        // call.
        return RefreshServiceFactory.createRefreshService(
            scope.get<UserAgentProvider>(UserAgentProvider::class, null, null),
            scope.get<ApiConfig>(ApiConfig::class, null, null)
        )
    }

}

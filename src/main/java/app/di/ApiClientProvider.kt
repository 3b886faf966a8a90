package app.di

import app.network.RefreshServiceFactory
import app.api.ApiConfig
import com.dorvobex.purplesdk.sdkretrofit.UserAgentProvider
import app.scope.ScopeContext
import org.koin.core.scope.Scope

object ApiClientProvider: (Scope, ScopeContext) -> Any {
    override fun invoke(scope: Scope, parameters: ScopeContext): Any {
        // UserAgentProvider is resolved before ApiConfig, and a failed lookup skips the factory
        // call.
        return RefreshServiceFactory.createRefreshService(
            scope.get<UserAgentProvider>(UserAgentProvider::class, null, null),
            scope.get<ApiConfig>(ApiConfig::class, null, null)
        )
    }

}

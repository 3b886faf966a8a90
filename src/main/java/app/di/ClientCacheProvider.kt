package app.di

import app.network.BodyLoggingServiceFactory
import com.dorvobex.purplesdk.sdkretrofit.UserAgentProvider
import app.scope.ScopeContext
import org.koin.core.scope.Scope

object ClientCacheProvider: (Scope, ScopeContext) -> Any {
    override fun invoke(scope: Scope, parameters: ScopeContext): Any {
        // Needs only UserAgentProvider; unlike ApiClientProvider, no ApiConfig is resolved here.
        return BodyLoggingServiceFactory.createBodyLoggingService(
            scope.get<UserAgentProvider>(UserAgentProvider::class, null, null))
    }

}

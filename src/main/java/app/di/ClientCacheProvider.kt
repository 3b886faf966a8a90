package app.di

import app.network.BodyLoggingServiceFactory
import com.dorvobex.purplesdk.sdkretrofit.UserAgentProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ClientCacheProvider: (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        // Needs only UserAgentProvider; unlike ApiClientProvider, no ApiConfig is resolved here.
        return BodyLoggingServiceFactory.createBodyLoggingService(
            scope.get<UserAgentProvider>(UserAgentProvider::class, null, null))
    }

}

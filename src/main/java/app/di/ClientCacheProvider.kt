/*
 * Produces the CacheStore by delegating to BodyLoggingServiceFactory with the scope's
 * UserAgentProvider, and the service it returns is what callers receive as CacheStore.
 */
package app.di

import app.api.CacheStore
import app.network.BodyLoggingServiceFactory
import com.dorvobex.purplesdk.sdkretrofit.UserAgentProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ClientCacheProvider: (Scope, ParametersHolder) -> CacheStore {
    override fun invoke(scope: Scope, parameters: ParametersHolder): CacheStore {
        return BodyLoggingServiceFactory.createBodyLoggingService(
            scope.get<UserAgentProvider>(UserAgentProvider::class, null, null))
    }

}

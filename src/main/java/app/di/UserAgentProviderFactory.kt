/*
 * Provides a fresh UserAgentProvider, the type that the network factories in ApiClientProvider,
 * ClientCacheProvider and UserAgentClientProvider resolve from the scope.
 */
package app.di

import com.dorvobex.purplesdk.sdkretrofit.UserAgentProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class UserAgentProviderFactory: (Scope, ParametersHolder) -> UserAgentProvider {
    override fun invoke(scope: Scope, parameters: ParametersHolder): UserAgentProvider {
        return UserAgentProvider()
    }

}

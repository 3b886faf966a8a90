package app.di

import com.dorvobex.purplesdk.sdkretrofit.UserAgentProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object UserAgentProviderFactory: (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        // Each call constructs a new UserAgentProvider, and scope and parameters are unused.
        return UserAgentProvider()
    }

}

package app.di

import com.dorvobex.purplesdk.sdkretrofit.UserAgentProvider
import app.scope.ScopeContext
import org.koin.core.scope.Scope

object UserAgentProviderFactory: (Scope, ScopeContext) -> Any {
    override fun invoke(scope: Scope, parameters: ScopeContext): Any {
        // Each call constructs a new UserAgentProvider, and scope and parameters are unused.
        return UserAgentProvider()
    }

}

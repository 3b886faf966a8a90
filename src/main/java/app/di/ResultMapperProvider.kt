package app.di

import app.remote.LoginTokenRefresher
import app.scope.ScopeContext
import org.koin.core.scope.Scope

object ResultMapperProvider : (Scope, ScopeContext) -> Any {
    override fun invoke(scope: Scope, parameters: ScopeContext): Any {
        // Each call constructs a new LoginTokenRefresher, and scope and parameters are unused.
        return LoginTokenRefresher()
    }

}

package app.di

import app.remote.LoginTokenRefresher
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ResultMapperProvider : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        // Each call constructs a new LoginTokenRefresher, and scope and parameters are unused.
        return LoginTokenRefresher()
    }

}

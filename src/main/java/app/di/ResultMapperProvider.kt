/*
 * Answers ApiConfig requests with a new LoginTokenRefresher, which must therefore be a subtype of
 * ApiConfig.
 */
package app.di

import app.api.ApiConfig
import app.remote.LoginTokenRefresher
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ResultMapperProvider: (Scope, ParametersHolder) -> ApiConfig {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ApiConfig {
        return LoginTokenRefresher()
    }

}

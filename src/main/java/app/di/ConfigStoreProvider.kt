/*
 * Wraps the scope's ClientApi in a new ApiRepository on each call, leaving the passed parameters
 * unread.
 */
package app.di

import app.remote.ApiRepository
import app.api.ClientApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ConfigStoreProvider: (Scope, ParametersHolder) -> ApiRepository {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ApiRepository {
        return ApiRepository(
            scope.get<ClientApi>(ClientApi::class, null, null))
    }

}

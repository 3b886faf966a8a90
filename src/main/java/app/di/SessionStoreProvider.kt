/*
 * Creates a PsApiRepository from the scoped ApiService, the same dependency type
 * PSRepositoryProvider uses, looked up with no qualifier or parameters.
 */
package app.di

import app.remote.PsApiRepository
import app.api.ApiService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class SessionStoreProvider: (Scope, ParametersHolder) -> PsApiRepository {
    override fun invoke(scope: Scope, parameters: ParametersHolder): PsApiRepository {
        return PsApiRepository(
            scope.get<ApiService>(ApiService::class, null, null))
    }

}

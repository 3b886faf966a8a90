/*
 * Builds a UserSessionRepository from the scope's ApiService and PSDatabase; SessionStoreProvider
 * takes the same ApiService type from the scope.
 */
package app.di

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase
import app.api.ApiService
import app.remote.UserSessionRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class PSRepositoryProvider: (Scope, ParametersHolder) -> UserSessionRepository {
    override fun invoke(scope: Scope, parameters: ParametersHolder): UserSessionRepository {
        return UserSessionRepository(
            scope.get<ApiService>(ApiService::class, null, null),
            scope.get<PSDatabase>(PSDatabase::class, null, null))
    }

}

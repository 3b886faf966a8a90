package app.di

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase
import app.api.ApiService
import app.remote.AuthRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object PSRepositoryProvider: (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        // Parameters are unused; ApiService and PSDatabase are resolved from scope in constructor
        // order.
        return AuthRepository(
            scope.get<ApiService>(ApiService::class, null, null),
            scope.get<PSDatabase>(PSDatabase::class, null, null))
    }

}

package app.di

import app.remote.ProfileRepository2
import app.api.ApiService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object SessionStoreProvider: (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        // Parameters are unused; only ApiService is resolved from the given scope.
        return ProfileRepository2(
            scope.get<ApiService>(ApiService::class, null, null))
    }

}

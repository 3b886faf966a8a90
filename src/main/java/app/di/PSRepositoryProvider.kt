package app.di

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase
import app.api.ApiService
import app.remote.AuthRepository
import app.scope.ScopeContext
import org.koin.core.scope.Scope

object PSRepositoryProvider: (Scope, ScopeContext) -> Any {
    override fun invoke(scope: Scope, parameters: ScopeContext): Any {
        // Parameters are unused; ApiService and PSDatabase are resolved from scope in constructor
        // order.
        return AuthRepository(
            scope.get<ApiService>(ApiService::class, null, null),
            scope.get<PSDatabase>(PSDatabase::class, null, null))
    }

}

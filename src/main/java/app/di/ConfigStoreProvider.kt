package app.di

import app.remote.ApiRepository
import app.api.ClientApi
import app.scope.ScopeContext
import org.koin.core.scope.Scope

object ConfigStoreProvider: (Scope, ScopeContext) -> Any {
    override fun invoke(scope: Scope, parameters: ScopeContext): Any {
        // Parameters are unused; only ClientApi is resolved from the given scope.
        return ApiRepository(
            scope.get<ClientApi>(ClientApi::class, null, null))
    }

}

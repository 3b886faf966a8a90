package app.di

import app.remote.RecordingRepository
import app.api.ConfigApi
import app.scope.ScopeContext
import org.koin.core.scope.Scope

object ReportingServiceProvider: (Scope, ScopeContext) -> Any {
    override fun invoke(scope: Scope, parameters: ScopeContext): Any {
        // Parameters are unused; only ConfigApi is resolved from the given scope.
        return RecordingRepository(
            scope.get<ConfigApi>(ConfigApi::class, null, null))
    }

}

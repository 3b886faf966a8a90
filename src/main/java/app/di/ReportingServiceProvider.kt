/*
 * Creates a RecordingRepository around the ConfigApi resolved from the scope, with no qualifier or
 * parameters, and never reads the caller's ParametersHolder.
 */
package app.di

import app.remote.RecordingRepository
import app.api.ConfigApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ReportingServiceProvider: (Scope, ParametersHolder) -> RecordingRepository {
    override fun invoke(scope: Scope, parameters: ParametersHolder): RecordingRepository {
        return RecordingRepository(
            scope.get<ConfigApi>(ConfigApi::class, null, null))
    }

}

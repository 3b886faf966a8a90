/*
 * Koin-style factory function that builds a fresh AdService with its no-argument constructor,
 * ignoring both scope and parameters.
 */
package app.di

import app.ads.AdService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class AdServiceProvider: (Scope, ParametersHolder) -> AdService {
    override fun invoke(scope: Scope, parameters: ParametersHolder): AdService {
        return AdService()
    }

}

package app.di

import app.ads.AdService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object AdServiceProvider: (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        // Each call constructs a new AdService, and scope and parameters are unused.
        return AdService()
    }

}

package app.di

import app.config2.CountlyEventHelper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object FbServiceProvider: (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        // Each call constructs a new CountlyEventHelper, and scope and parameters are unused.
        return CountlyEventHelper()
    }

}

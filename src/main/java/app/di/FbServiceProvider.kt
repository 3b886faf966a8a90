/*
 * Creates a CountlyEventHelper with its no-argument constructor and does not read the scope or the
 * parameters it receives.
 */
package app.di

import app.config2.CountlyEventHelper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class FbServiceProvider: (Scope, ParametersHolder) -> CountlyEventHelper {
    override fun invoke(scope: Scope, parameters: ParametersHolder): CountlyEventHelper {
        return CountlyEventHelper()
    }

}

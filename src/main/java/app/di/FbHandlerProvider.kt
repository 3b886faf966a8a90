/*
 * Returns a new DeviceSession that needs no dependencies; several other providers here resolve
 * DeviceSession from the scope.
 */
package app.di

import app.config2.DeviceSession
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class FbHandlerProvider: (Scope, ParametersHolder) -> DeviceSession {
    override fun invoke(scope: Scope, parameters: ParametersHolder): DeviceSession {
        return DeviceSession()
    }

}

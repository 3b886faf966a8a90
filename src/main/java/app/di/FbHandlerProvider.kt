package app.di

import app.config2.DeviceSession
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object FbHandlerProvider: (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        // Each call constructs a new DeviceSession, and scope and parameters are unused.
        return DeviceSession()
    }

}

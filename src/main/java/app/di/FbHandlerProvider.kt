package app.di

import app.config2.DeviceSession
import app.scope.ScopeContext
import org.koin.core.scope.Scope

object FbHandlerProvider: (Scope, ScopeContext) -> Any {
    override fun invoke(scope: Scope, parameters: ScopeContext): Any {
        // Each call constructs a new DeviceSession, and scope and parameters are unused.
        return DeviceSession()
    }

}

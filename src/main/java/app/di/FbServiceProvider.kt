package app.di

import app.config2.CountlyEventHelper
import app.scope.ScopeContext
import org.koin.core.scope.Scope

object FbServiceProvider: (Scope, ScopeContext) -> Any {
    override fun invoke(scope: Scope, parameters: ScopeContext): Any {
        // Each call constructs a new CountlyEventHelper, and scope and parameters are unused.
        return CountlyEventHelper()
    }

}

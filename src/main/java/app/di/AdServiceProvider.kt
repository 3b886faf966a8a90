package app.di

import app.ads.AdService
import app.scope.ScopeContext
import org.koin.core.scope.Scope

object AdServiceProvider: (Scope, ScopeContext) -> Any {
    override fun invoke(scope: Scope, parameters: ScopeContext): Any {
        // Each call constructs a new AdService, and scope and parameters are unused.
        return AdService()
    }

}

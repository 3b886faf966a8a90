package com.dorvobex.purplesdk.sdkrequest.requests

import app.config2.DeviceSession

class DeviceSessionProvider(private val request: PSCodeModeConfigurationsRequest) : () -> DeviceSession {

    /**
     * Prefers the request's own Koin scope when it has one.
     */
    override fun invoke(): DeviceSession {
        (request as? org.koin.core.component.KoinScopeComponent)?.scope?.let { sc ->
            return sc.get()
        }
        // Otherwise resolves from the root scope.
        return request.getKoin().scopeRegistry.rootScope.get()
    }
}

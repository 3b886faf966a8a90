package com.dorvobex.purplesdk.sdkrequest.requests

import app.config2.DeviceSession
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent

/**
 * Resolves the DeviceSession for a request (PSLoginRequest, PSCodeModeConfigurationsRequest) from
 * Koin on every call; fails if no DeviceSession is registered.
 */
internal class DeviceSessionProvider(private val request: KoinComponent) : () -> DeviceSession {

    /**
     * Prefers the request's own Koin scope when it has one.
     */
    @OptIn(KoinInternalApi::class)
    override fun invoke(): DeviceSession {
        (request as? KoinScopeComponent)?.scope?.let { sc ->
            return sc.get()
        }
        // Otherwise resolves from the root scope.
        return request.getKoin().scopeRegistry.rootScope.get()
    }
}

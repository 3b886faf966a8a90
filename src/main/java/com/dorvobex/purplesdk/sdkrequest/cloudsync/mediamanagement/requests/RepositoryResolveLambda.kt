/*
 * Resolves a DeviceSession from Koin on behalf of the parental control request.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests

import app.config2.DeviceSession
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent

@OptIn(org.koin.core.annotation.KoinInternalApi::class)
class RepositoryResolveLambda(val request: PMMParentalControlRequest) : () -> DeviceSession {

    override fun invoke(): DeviceSession {
        val component: KoinComponent = request
        // A request with its own Koin scope resolves from that scope; otherwise the root scope of
        // its Koin instance is used.
        return if (component is KoinScopeComponent) {
            component.scope.get<DeviceSession>(DeviceSession::class, null, null)
        } else {
            component.getKoin().scopeRegistry.rootScope.get<DeviceSession>(DeviceSession::class, null, null)
        }
    }
}

/*
 * Resolves the DeviceSession from Koin for a login request. It uses the request's own scope when
 * the request is a KoinScopeComponent, and the Koin root scope otherwise.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests

import app.config2.DeviceSession
import org.koin.core.component.KoinScopeComponent

@OptIn(org.koin.core.annotation.KoinInternalApi::class)
class ResolveKoinServiceLambda(
    private val request: PMediaMCloudLoginRequest
) : () -> DeviceSession {
    override fun invoke(): DeviceSession {
        return request.run {
            if (this is KoinScopeComponent)
                scope.get()
            else
                getKoin().scopeRegistry.rootScope.get()
        }
    }
}

package com.dorvobex.purplesdk.sdkrequest.requests

import app.config2.DeviceSession
import org.koin.core.component.get

internal class DeviceSessionProvider(private val request: PSLoginRequest) : () -> DeviceSession {
    /**
     * Resolved from Koin on every call; fails if no DeviceSession is registered.
     */
    override fun invoke(): DeviceSession = request.get()
}

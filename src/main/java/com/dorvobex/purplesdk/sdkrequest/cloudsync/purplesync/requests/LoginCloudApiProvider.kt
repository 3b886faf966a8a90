/*
 * Supplies a UserSessionRepository on each call by resolving it through Koin from the login
 * request.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.purplesync.requests

import org.koin.core.component.get
import app.remote.UserSessionRepository

class LoginCloudApiProvider(private val request: PULoginRequest): () -> UserSessionRepository {
    override fun invoke(): UserSessionRepository {
        return request.get<UserSessionRepository>()
    }
}

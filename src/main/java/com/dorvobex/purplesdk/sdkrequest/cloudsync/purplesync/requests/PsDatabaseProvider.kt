/*
 * Supplies the PSDatabase for a playlist request through Koin. It takes it from the request's own
 * scope when the request is a KoinScopeComponent, and otherwise from the global Koin container.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.purplesync.requests

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent

@OptIn(org.koin.core.annotation.KoinInternalApi::class)
internal class PsDatabaseProvider(val playlistRequest: PUPlaylistRequest) : () -> PSDatabase {
    override fun invoke(): PSDatabase {
        val component: KoinComponent = playlistRequest
        return when (component) {
            is KoinScopeComponent -> component.scope.get()
            else -> component.getKoin().get()
        }
    }
}

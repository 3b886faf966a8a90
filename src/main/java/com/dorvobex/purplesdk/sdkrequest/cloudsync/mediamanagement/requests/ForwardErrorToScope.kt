/*
 * Adapts an error callback so that each error is handled in a new coroutine on the request's
 * database scope. invoke returns before the callback runs.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests

import com.dorvobex.purplesdk.sdkmodels.PSError
import kotlinx.coroutines.launch

class ForwardErrorToScope(
    private val request: PMediaMCloudPlaylistRequest,
    private val callback: (PSError) -> Unit
) : (PSError) -> Unit {
    override fun invoke(error: PSError) {
        request.dbScope.launch {
            NotifyErrorCoroutine(callback, error).invoke()
        }
    }
}

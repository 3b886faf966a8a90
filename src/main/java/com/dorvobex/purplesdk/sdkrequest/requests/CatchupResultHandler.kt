package com.dorvobex.purplesdk.sdkrequest.requests

import callbacks.ErrorCallback

class CatchupResultHandler(private val request: PSFetchDataRequest) : ErrorCallback<List<*>, Unit> {
    override fun invoke(catchups: List<*>) {
        // Passes the catchup list on; ignored when no listener is registered.
        request.hCatchupListener?.invoke(catchups)
    }
}

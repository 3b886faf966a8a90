package com.dorvobex.purplesdk.sdkrequest.requests


class CatchupResultHandler(private val request: PSFetchDataRequest) : (List<*>) -> Unit {
    override fun invoke(catchups: List<*>) {
        // Passes the catchup list on; ignored when no listener is registered.
        request.hCatchupListener?.invoke(catchups)
    }
}

package com.dorvobex.purplesdk.sdkrequest.requests

internal class NotifyCatchupList(private val request: PSFetchDataRequest) : (List<*>) -> Unit {
    override fun invoke(catchupList: List<*>) {
        // Does nothing when no catchup listener is set; the list is passed on as given.
        request.hCatchupListener?.invoke(catchupList)
    }
}
